/*
 * Connects a MenuDiscountOrderScreen to the views of a source layout for ButterKnife. It assigns
 * each @BindView field and attaches click listeners that call the matching @OnClick methods. The
 * cancel, select, quantity and percent views are looked up as required because they carry click
 * methods, while the other views are optional and may be left null. unbind undoes this once,
 * clearing the fields and detaching the four listeners it keeps references to.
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

public class MenuDiscountOrderScreen_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  private MenuDiscountOrderScreen target;

  /**
   * These view references are kept only so that unbind can remove each click listener.
   */
  private View cancelBtnView;

  private View selectBtnView;

  private View quantityBtnView;

  private View percentBtnView;

  @UiThread
  public MenuDiscountOrderScreen_ViewBinding(MenuDiscountOrderScreen target) {
    // Uses the screen itself as the source; the screen's own ButterKnife.bind call passes its
    // inflated layout instead and so goes through the two-argument form.
    this(target, target);
  }

  @UiThread
  public MenuDiscountOrderScreen_ViewBinding(final MenuDiscountOrderScreen target, View source) {
    this.target = target;

    View view;
    // closeBtn has no click method here, so its lookup is optional; its listener is set in the
    // screen's constructor.
    target.closeBtn = Utils.findOptionalViewAsType(source, R.id.closeBtn, "field 'closeBtn'", RelativeLayout.class);
    // findRequiredView throws if the id is missing from the source, so the layout must contain all
    // four clickable views.
    view = Utils.findRequiredView(source, R.id.cancelBtn, "method 'cancelBtnClick'");
    target.cancelBtn = Utils.castView(view, R.id.cancelBtn, "field 'cancelBtn'", TextView.class);
    cancelBtnView = view;
    // ButterKnife's debouncing listener suppresses clicks that arrive in quick succession.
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
    view = Utils.findRequiredView(source, R.id.quantityBtn, "method 'quantityBtnClick'");
    target.quantityBtn = Utils.castView(view, R.id.quantityBtn, "field 'quantityBtn'", RelativeLayout.class);
    quantityBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quantityBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.percentBtn, "method 'percentBtnClick'");
    target.percentBtn = Utils.castView(view, R.id.percentBtn, "field 'percentBtn'", RelativeLayout.class);
    percentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.percentBtnClick();
      }
    });
    // The remaining views are optional and get no listeners here; the screen uses them directly,
    // for example edtPrice for its text watcher.
    target.edtPrice = Utils.findOptionalViewAsType(source, R.id.edtPrice, "field 'edtPrice'", EditText.class);
    target.discountQuantityTxt = Utils.findOptionalViewAsType(source, R.id.discountQuantityTxt, "field 'discountQuantityTxt'", TextView.class);
    target.discountRemainingTxt = Utils.findOptionalViewAsType(source, R.id.discountRemainingTxt, "field 'discountRemainingTxt'", TextView.class);
    target.priceType = Utils.findOptionalViewAsType(source, R.id.priceType, "field 'priceType'", TextView.class);
    target.discountTotalPriceTxt = Utils.findOptionalViewAsType(source, R.id.discountTotalPriceTxt, "field 'discountTotalPriceTxt'", TextView.class);
    target.rightLayout = Utils.findOptionalViewAsType(source, R.id.rightLayout, "field 'rightLayout'", LinearLayout.class);
    target.leftLayout = Utils.findOptionalViewAsType(source, R.id.leftLayout, "field 'leftLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuDiscountOrderScreen target = this.target;
    // A second call throws IllegalStateException because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the screen no longer holds the views.
    target.closeBtn = null;
    target.cancelBtn = null;
    target.selectBtn = null;
    target.quantityBtn = null;
    target.percentBtn = null;
    target.edtPrice = null;
    target.discountQuantityTxt = null;
    target.discountRemainingTxt = null;
    target.priceType = null;
    target.discountTotalPriceTxt = null;
    target.rightLayout = null;
    target.leftLayout = null;

    // Detaching the listeners removes the views' references back to the screen.
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    selectBtnView.setOnClickListener(null);
    selectBtnView = null;
    quantityBtnView.setOnClickListener(null);
    quantityBtnView = null;
    percentBtnView.setOnClickListener(null);
    percentBtnView = null;
  }
}
