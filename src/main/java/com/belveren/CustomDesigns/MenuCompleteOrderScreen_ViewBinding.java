/*
 * Links MenuCompleteOrderScreen's annotated fields and click methods to views found under a source
 * view, and undoes those links on unbind. The constructor looks up each id and assigns the field.
 * For cancelBtn, selectBtn and selectCustomerCardBtn, it also keeps the view and sets a
 * DebouncingOnClickListener that calls the matching method. Those three lookups are required, and
 * the other five are optional. unbind nulls every field and detaches the three listeners.
 */
package com.belveren.CustomDesigns;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class MenuCompleteOrderScreen_ViewBinding implements Unbinder {
  private MenuCompleteOrderScreen target;

  private View cancelBtnView;

  private View selectBtnView;

  private View selectCustomerCardBtnView;

  @UiThread
  public MenuCompleteOrderScreen_ViewBinding(MenuCompleteOrderScreen target) {
    // Uses the target view itself as the root for the lookups.
    this(target, target);
  }

  @UiThread
  public MenuCompleteOrderScreen_ViewBinding(final MenuCompleteOrderScreen target, View source) {
    this.target = target;

    View view;
    // Optional lookups leave the field null when the id is absent, while the required lookups for
    // the click targets fail instead.
    target.closeBtn = Utils.findOptionalViewAsType(source, R.id.closeBtn, "field 'closeBtn'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cancelBtn, "method 'cancelBtnClick'");
    target.cancelBtn = Utils.castView(view, R.id.cancelBtn, "field 'cancelBtn'", TextView.class);
    cancelBtnView = view;
    // Each click target calls its method through a debouncing listener that filters out rapid
    // repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.selectBtn, "method 'selectBtnClick'");
    target.selectBtn = Utils.castView(view, R.id.selectBtn, "field 'selectBtn'", TextView.class);
    selectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectBtnClick();
      }
    });
    target.rightLayout = Utils.findOptionalViewAsType(source, R.id.rightLayout, "field 'rightLayout'", LinearLayout.class);
    target.leftLayout = Utils.findOptionalViewAsType(source, R.id.leftLayout, "field 'leftLayout'", LinearLayout.class);
    target.txtTotalRemaining = Utils.findOptionalViewAsType(source, R.id.txtTotalRemaining, "field 'txtTotalRemaining'", TextView.class);
    target.paymentMethodRecyclerView = Utils.findOptionalViewAsType(source, R.id.paymentMethodRecyclerView, "field 'paymentMethodRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.selectCustomerCardBtn, "method 'selectCustomerCardBtnClick'");
    target.selectCustomerCardBtn = Utils.castView(view, R.id.selectCustomerCardBtn, "field 'selectCustomerCardBtn'", TextView.class);
    selectCustomerCardBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCustomerCardBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuCompleteOrderScreen target = this.target;
    // Only one unbind is allowed: the first nulls target, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeBtn = null;
    target.cancelBtn = null;
    target.selectBtn = null;
    target.rightLayout = null;
    target.leftLayout = null;
    target.txtTotalRemaining = null;
    target.paymentMethodRecyclerView = null;
    target.selectCustomerCardBtn = null;

    // Removing the listeners drops their references to the target.
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    selectBtnView.setOnClickListener(null);
    selectBtnView = null;
    selectCustomerCardBtnView.setOnClickListener(null);
    selectCustomerCardBtnView = null;
  }
}
