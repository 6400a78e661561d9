/*
 * Binds a CheckOutFragment to its layout. It fills the fragment's table and order lists, the
 * layout containers, the table name and date, the order totals and the not-found views, and hooks
 * thirteen buttons to handler methods on the fragment. Every lookup is required, so binding throws
 * if the layout lacks any listed id. A view that is both a field and a button is looked up once
 * and cast for the field, while button-only views are kept just in private holders. unbind nulls
 * all these fields and removes every listener it set.
 */
package com.belveren.Fragment;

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
import com.airbnb.lottie.LottieAnimationView;

public class CheckOutFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind; null here means the bindings are
   * already cleared.
   */
  private CheckOutFragment target;

  /**
   * Each of the thirteen private holders stores a view whose click listener was set, so that
   * unbind can remove that listener later.
   */
  private View cancelOrderBtnView;

  private View cancelOrderListBtnView;

  private View pendingCashierSalesBtnView;

  private View addNewOrderBtnView;

  private View orderMoveTableBtnView;

  private View closeBtnView;

  private View completeOrderBtnView;

  private View partitionOrderBtnView;

  private View intermPaymentBtnView;

  private View orderDiscountBtnView;

  private View directSalesBtnView;

  private View rollTotalPriceBtnView;

  private View discountPriceBtnView;

  /**
   * Must run on the UI thread, as the annotation marks; source is the view tree searched for every
   * id below.
   */
  @UiThread
  public CheckOutFragment_ViewBinding(final CheckOutFragment target, View source) {
    this.target = target;

    View view;
    // The list and container lookups only assign fields; their content and visibility are left to
    // the fragment.
    target.fieldGridView = Utils.findRequiredViewAsType(source, R.id.fieldGridView, "field 'fieldGridView'", RecyclerView.class);
    target.tablesRecyclerView = Utils.findRequiredViewAsType(source, R.id.tablesRecyclerView, "field 'tablesRecyclerView'", RecyclerView.class);
    target.homeLayout = Utils.findRequiredViewAsType(source, R.id.homeLayout, "field 'homeLayout'", RelativeLayout.class);
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.orderLayout, "field 'orderLayout'", LinearLayout.class);
    target.tableName = Utils.findRequiredViewAsType(source, R.id.tableName, "field 'tableName'", TextView.class);
    target.tableDateTxt = Utils.findRequiredViewAsType(source, R.id.tableDateTxt, "field 'tableDateTxt'", TextView.class);
    // The total price, totalKdvTxt, paid, remaining, discount and gift text views are plain field
    // assignments; the binding sets no values on them.
    target.orderParentTotalPriceTxt = Utils.findRequiredViewAsType(source, R.id.orderParentTotalPriceTxt, "field 'orderParentTotalPriceTxt'", TextView.class);
    target.totalKdvTxt = Utils.findRequiredViewAsType(source, R.id.totalKdvTxt, "field 'totalKdvTxt'", TextView.class);
    target.orderParentTotalPaidTxt = Utils.findRequiredViewAsType(source, R.id.orderParentTotalPaidTxt, "field 'orderParentTotalPaidTxt'", TextView.class);
    target.orderParentTotalRemainingTxt = Utils.findRequiredViewAsType(source, R.id.orderParentTotalRemainingTxt, "field 'orderParentTotalRemainingTxt'", TextView.class);
    target.orderParentTotalDiscountTxt = Utils.findRequiredViewAsType(source, R.id.orderParentTotalDiscountTxt, "field 'orderParentTotalDiscountTxt'", TextView.class);
    target.orderParentTotalGiftTxt = Utils.findRequiredViewAsType(source, R.id.orderParentTotalGiftTxt, "field 'orderParentTotalGiftTxt'", TextView.class);
    target.orderRecyclerView = Utils.findRequiredViewAsType(source, R.id.orderRecyclerView, "field 'orderRecyclerView'", RecyclerView.class);
    // The description string names both the field and the method, and it appears in the exception
    // message when the id is missing.
    view = Utils.findRequiredView(source, R.id.cancelOrderBtn, "field 'cancelOrderBtn' and method 'cancelOrderBtnOnClick'");
    // castView checks the found view against TextView and throws with the field name if the layout
    // uses another type.
    target.cancelOrderBtn = Utils.castView(view, R.id.cancelOrderBtn, "field 'cancelOrderBtn'", TextView.class);
    cancelOrderBtnView = view;
    // Clicks are debounced: a fast second tap is ignored until the listener re-enables after its
    // posted callback runs, so cancelOrderBtnOnClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelOrderBtnOnClick();
      }
    });
    // The three not-found views, the LottieAnimationView among them, are field assignments with no
    // click handler.
    target.notFound = Utils.findRequiredViewAsType(source, R.id.notFound, "field 'notFound'", LottieAnimationView.class);
    target.notFoundTxt = Utils.findRequiredViewAsType(source, R.id.notFoundTxt, "field 'notFoundTxt'", TextView.class);
    target.notFoundArea = Utils.findRequiredViewAsType(source, R.id.notFoundArea, "field 'notFoundArea'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cancelOrderListBtn, "field 'cancelOrderListBtn' and method 'cancelOrderListBtnClick'");
    // cancelOrderListBtn and pendingCashierSalesBtn are cast to RelativeLayout, unlike the
    // TextView buttons around them, so their layout views must be of that type.
    target.cancelOrderListBtn = Utils.castView(view, R.id.cancelOrderListBtn, "field 'cancelOrderListBtn'", RelativeLayout.class);
    cancelOrderListBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelOrderListBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.pendingCashierSalesBtn, "field 'pendingCashierSalesBtn' and method 'pendingCashierSalesBtnClick'");
    target.pendingCashierSalesBtn = Utils.castView(view, R.id.pendingCashierSalesBtn, "field 'pendingCashierSalesBtn'", RelativeLayout.class);
    pendingCashierSalesBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pendingCashierSalesBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.addNewOrderBtn, "field 'addNewOrderBtn' and method 'addNewOrderBtnClick'");
    target.addNewOrderBtn = Utils.castView(view, R.id.addNewOrderBtn, "field 'addNewOrderBtn'", TextView.class);
    addNewOrderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewOrderBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.orderMoveTableBtn, "field 'orderMoveTableBtn' and method 'orderMoveTableBtnClick'");
    target.orderMoveTableBtn = Utils.castView(view, R.id.orderMoveTableBtn, "field 'orderMoveTableBtn'", TextView.class);
    orderMoveTableBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderMoveTableBtnClick();
      }
    });
    target.indicatorLayout = Utils.findRequiredViewAsType(source, R.id.indicatorLayout, "field 'indicatorLayout'", RelativeLayout.class);
    target.indicatorOrderLayout = Utils.findRequiredViewAsType(source, R.id.indicatorOrderLayout, "field 'indicatorOrderLayout'", RelativeLayout.class);
    // From closeBtn on, buttons are bound by method only; the fragment gets no field for them, so
    // the saved holder is the only reference the binding keeps.
    view = Utils.findRequiredView(source, R.id.closeBtn, "method 'closeBtnOnClick'");
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBtnOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.completeOrderBtn, "method 'completeOrderBtnOnClick'");
    completeOrderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.completeOrderBtnOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.partitionOrderBtn, "method 'partitionOrderBtnOnClick'");
    partitionOrderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.partitionOrderBtnOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.intermPaymentBtn, "method 'intermPaymentBtnOnClick'");
    intermPaymentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intermPaymentBtnOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.orderDiscountBtn, "method 'orderDiscountBtnOnClick'");
    orderDiscountBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderDiscountBtnOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.directSalesBtn, "method 'directSalesBtnClick'");
    directSalesBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.directSalesBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rollTotalPriceBtn, "method 'rollTotalPriceBtnClick'");
    rollTotalPriceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rollTotalPriceBtnClick();
      }
    });
    // Last handler; each one above is wired the same way, with the listener calling exactly one
    // fragment method.
    view = Utils.findRequiredView(source, R.id.discountPriceBtn, "method 'discountPriceBtnClick'");
    discountPriceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.discountPriceBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckOutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second call throws before any field is touched.
    this.target = null;

    // After these assignments the fragment holds no reference to the bound views.
    target.fieldGridView = null;
    target.tablesRecyclerView = null;
    target.homeLayout = null;
    target.orderLayout = null;
    target.tableName = null;
    target.tableDateTxt = null;
    target.orderParentTotalPriceTxt = null;
    target.totalKdvTxt = null;
    target.orderParentTotalPaidTxt = null;
    target.orderParentTotalRemainingTxt = null;
    target.orderParentTotalDiscountTxt = null;
    target.orderParentTotalGiftTxt = null;
    target.orderRecyclerView = null;
    target.cancelOrderBtn = null;
    target.notFound = null;
    target.notFoundTxt = null;
    target.notFoundArea = null;
    target.cancelOrderListBtn = null;
    target.pendingCashierSalesBtn = null;
    target.addNewOrderBtn = null;
    target.orderMoveTableBtn = null;
    target.indicatorLayout = null;
    target.indicatorOrderLayout = null;

    // Each listener is removed before its holder is nulled; in the reverse order the listener,
    // with its reference to the fragment, would stay on the view.
    cancelOrderBtnView.setOnClickListener(null);
    cancelOrderBtnView = null;
    cancelOrderListBtnView.setOnClickListener(null);
    cancelOrderListBtnView = null;
    pendingCashierSalesBtnView.setOnClickListener(null);
    pendingCashierSalesBtnView = null;
    addNewOrderBtnView.setOnClickListener(null);
    addNewOrderBtnView = null;
    orderMoveTableBtnView.setOnClickListener(null);
    orderMoveTableBtnView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    completeOrderBtnView.setOnClickListener(null);
    completeOrderBtnView = null;
    partitionOrderBtnView.setOnClickListener(null);
    partitionOrderBtnView = null;
    intermPaymentBtnView.setOnClickListener(null);
    intermPaymentBtnView = null;
    orderDiscountBtnView.setOnClickListener(null);
    orderDiscountBtnView = null;
    directSalesBtnView.setOnClickListener(null);
    directSalesBtnView = null;
    rollTotalPriceBtnView.setOnClickListener(null);
    rollTotalPriceBtnView = null;
    discountPriceBtnView.setOnClickListener(null);
    discountPriceBtnView = null;
  }
}
