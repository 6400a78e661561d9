/*
 * Binds a MenuIntermPaymentScreen's fields to views under a source view and routes the cancel and
 * select buttons to the screen's click methods. These two are looked up as required, because
 * methods are bound to them, so a missing one throws. Every other field is optional and left null
 * when its id is absent. The screen calls ButterKnife.bind with its inflated layout, which reaches
 * the two-argument constructor with that layout as source. unbind nulls all fields and detaches
 * the two listeners, and a second call throws.
 */
package com.belveren.CustomDesigns;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class MenuIntermPaymentScreen_ViewBinding implements Unbinder {
  private MenuIntermPaymentScreen target;

  private View cancelBtnView;

  private View selectBtnView;

  @UiThread
  public MenuIntermPaymentScreen_ViewBinding(MenuIntermPaymentScreen target) {
    // Uses the target itself as the lookup root.
    this(target, target);
  }

  @UiThread
  public MenuIntermPaymentScreen_ViewBinding(final MenuIntermPaymentScreen target, View source) {
    this.target = target;

    View view;
    // Optional, yet the screen sets its own click listener on this view in its constructor, so the
    // layout must provide it.
    target.closeBtn = Utils.findOptionalViewAsType(source, R.id.closeBtn, "field 'closeBtn'", RelativeLayout.class);
    // Required because cancelBtnClick is bound; the exception message names that method if the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.cancelBtn, "method 'cancelBtnClick'");
    target.cancelBtn = Utils.castView(view, R.id.cancelBtn, "field 'cancelBtn'", TextView.class);
    cancelBtnView = view;
    // Debounced, so a burst of taps arriving before the first is handled calls cancelBtnClick
    // once.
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
    // These optional fields stay null when the layout has no matching id.
    target.rightLayout = Utils.findOptionalViewAsType(source, R.id.rightLayout, "field 'rightLayout'", LinearLayout.class);
    target.leftLayout = Utils.findOptionalViewAsType(source, R.id.leftLayout, "field 'leftLayout'", LinearLayout.class);
    target.edtInterimPayment = Utils.findOptionalViewAsType(source, R.id.edtInterimPayment, "field 'edtInterimPayment'", EditText.class);
    target.paymentMethodRecyclerView = Utils.findOptionalViewAsType(source, R.id.paymentMethodRecyclerView, "field 'paymentMethodRecyclerView'", RecyclerView.class);
    target.priceType = Utils.findOptionalViewAsType(source, R.id.priceType, "field 'priceType'", TextView.class);
    target.priceTitleTxt = Utils.findOptionalViewAsType(source, R.id.priceTitleTxt, "field 'priceTitleTxt'", TextView.class);
    target.orderParentTotalRemainingTxt = Utils.findOptionalViewAsType(source, R.id.orderParentTotalRemainingTxt, "field 'orderParentTotalRemainingTxt'", TextView.class);
    target.remainingTitleTxt = Utils.findOptionalViewAsType(source, R.id.remainingTitleTxt, "field 'remainingTitleTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuIntermPaymentScreen target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeBtn = null;
    target.cancelBtn = null;
    target.selectBtn = null;
    target.rightLayout = null;
    target.leftLayout = null;
    target.edtInterimPayment = null;
    target.paymentMethodRecyclerView = null;
    target.priceType = null;
    target.priceTitleTxt = null;
    target.orderParentTotalRemainingTxt = null;
    target.remainingTitleTxt = null;

    // Only the two listeners set here are removed; closeBtn's listener belongs to the screen and
    // is left in place.
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    selectBtnView.setOnClickListener(null);
    selectBtnView = null;
  }
}
