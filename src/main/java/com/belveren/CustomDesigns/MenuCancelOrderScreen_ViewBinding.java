/*
 * Binds the views of a MenuCancelOrderScreen and its select-button click, and releases them in
 * unbind. Only selectBtn is a required lookup, so a layout without that id makes the constructor
 * throw; the other fields are optional and may be null. unbind clears the target first, so a
 * second call throws. It then nulls the six fields and removes the button's listener.
 */
package com.belveren.CustomDesigns;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class MenuCancelOrderScreen_ViewBinding implements Unbinder {
  private MenuCancelOrderScreen target;

  private View selectBtnView;

  /**
   * Searches the screen itself. MenuCancelOrderScreen instead calls ButterKnife.bind with its
   * inflated view, which uses the two-argument constructor.
   */
  @UiThread
  public MenuCancelOrderScreen_ViewBinding(MenuCancelOrderScreen target) {
    this(target, target);
  }

  @UiThread
  public MenuCancelOrderScreen_ViewBinding(final MenuCancelOrderScreen target, View source) {
    this.target = target;

    View view;
    target.closeBtn = Utils.findOptionalViewAsType(source, R.id.closeBtn, "field 'closeBtn'", RelativeLayout.class);
    target.cancelOrderDescriptionTxt = Utils.findOptionalViewAsType(source, R.id.cancelOrderDescriptionTxt, "field 'cancelOrderDescriptionTxt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.selectBtn, "method 'selectBtnClick'");
    target.selectBtn = Utils.castView(view, R.id.selectBtn, "field 'selectBtn'", TextView.class);
    selectBtnView = view;
    // Debounced so that a rapid double tap calls selectBtnClick, and so sends the cancel request,
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectBtnClick();
      }
    });
    target.rightLayout = Utils.findOptionalViewAsType(source, R.id.rightLayout, "field 'rightLayout'", LinearLayout.class);
    target.leftLayout = Utils.findOptionalViewAsType(source, R.id.leftLayout, "field 'leftLayout'", LinearLayout.class);
    target.paidTxt = Utils.findOptionalViewAsType(source, R.id.paidTxt, "field 'paidTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuCancelOrderScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeBtn = null;
    target.cancelOrderDescriptionTxt = null;
    target.selectBtn = null;
    target.rightLayout = null;
    target.leftLayout = null;
    target.paidTxt = null;

    // Detaching the listener stops the button from referencing the screen through the anonymous
    // class.
    selectBtnView.setOnClickListener(null);
    selectBtnView = null;
  }
}
