/*
 * Binds the add-order screen's lists, areas and total label to views found under a source view. It
 * sends taps on three required buttons to clearOrderDataBtnOnClick, giveOrderBtnOnClick and
 * closeOrderScreenBtnOnClick, and unbind reverses both steps. The display views use optional
 * lookups, which leave a field null when its id is missing. The three buttons are never stored on
 * the screen itself, only in this binding, which keeps them so it can later detach their
 * listeners.
 */
package com.belveren.CustomDesigns;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class MenuAddOrderScreen_ViewBinding implements Unbinder {
  private MenuAddOrderScreen target;

  private View clearOrderDataBtnView;

  private View giveOrderBtnView;

  private View closeOrderScreenBtnView;

  @UiThread
  public MenuAddOrderScreen_ViewBinding(MenuAddOrderScreen target) {
    // Searches the target's own view tree.
    this(target, target);
  }

  @UiThread
  public MenuAddOrderScreen_ViewBinding(final MenuAddOrderScreen target, View source) {
    this.target = target;

    View view;
    target.searchBg = Utils.findOptionalViewAsType(source, R.id.searchBg, "field 'searchBg'", RelativeLayout.class);
    target.pluginsMenuView = Utils.findOptionalViewAsType(source, R.id.pluginsMenuView, "field 'pluginsMenuView'", RelativeLayout.class);
    target.menuCategoryGridView = Utils.findOptionalViewAsType(source, R.id.menuCategoryGridView, "field 'menuCategoryGridView'", RecyclerView.class);
    target.foodListView = Utils.findOptionalViewAsType(source, R.id.foodListView, "field 'foodListView'", RecyclerView.class);
    target.noDataArea = Utils.findOptionalViewAsType(source, R.id.noDataArea, "field 'noDataArea'", RelativeLayout.class);
    target.orderRecyclerView = Utils.findOptionalViewAsType(source, R.id.orderRecyclerView, "field 'orderRecyclerView'", RecyclerView.class);
    target.totalPriceArea = Utils.findOptionalViewAsType(source, R.id.totalPriceArea, "field 'totalPriceArea'", RelativeLayout.class);
    target.noOrderArea = Utils.findOptionalViewAsType(source, R.id.noOrderArea, "field 'noOrderArea'", RelativeLayout.class);
    target.totalPriceTxt = Utils.findOptionalViewAsType(source, R.id.totalPriceTxt, "field 'totalPriceTxt'", TextView.class);
    // closeBtn is only looked up here; closing is wired to the separate closeOrderScreenBtn view
    // below.
    target.closeBtn = Utils.findOptionalViewAsType(source, R.id.closeBtn, "field 'closeBtn'", RelativeLayout.class);
    // A missing id makes binding fail here, unlike the optional lookups above.
    view = Utils.findRequiredView(source, R.id.clearOrderDataBtn, "method 'clearOrderDataBtnOnClick'");
    clearOrderDataBtnView = view;
    // Debounced, so a rapid second tap is suppressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearOrderDataBtnOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.giveOrderBtn, "method 'giveOrderBtnOnClick'");
    giveOrderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.giveOrderBtnOnClick();
      }
    });
    // The close-screen button gets a handler but no field, so the screen has no direct reference
    // to this view.
    view = Utils.findRequiredView(source, R.id.closeOrderScreenBtn, "method 'closeOrderScreenBtnOnClick'");
    closeOrderScreenBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeOrderScreenBtnOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuAddOrderScreen target = this.target;
    // A second unbind throws because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the display fields are nulled here; the button views live in this binding and are
    // handled below.
    target.searchBg = null;
    target.pluginsMenuView = null;
    target.menuCategoryGridView = null;
    target.foodListView = null;
    target.noDataArea = null;
    target.orderRecyclerView = null;
    target.totalPriceArea = null;
    target.noOrderArea = null;
    target.totalPriceTxt = null;
    target.closeBtn = null;

    // Detaching the listeners drops the anonymous handlers, each of which holds the target.
    clearOrderDataBtnView.setOnClickListener(null);
    clearOrderDataBtnView = null;
    giveOrderBtnView.setOnClickListener(null);
    giveOrderBtnView = null;
    closeOrderScreenBtnView.setOnClickListener(null);
    closeOrderScreenBtnView = null;
  }
}
