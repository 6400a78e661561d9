/*
 * Connects PaymentMethodFragment to its layout: the constructor finds each required view by id in
 * source, stores it in the fragment's field, and attaches click listeners that call the fragment's
 * refresh, add and full-screen handlers. unbind reverses this by clearing the fields and detaching
 * the listeners, and may run only once per instance.
 */
package com.belveren.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adisyon.posa.R;
import com.github.mikephil.charting.charts.PieChart;

public class PaymentMethodFragment_ViewBinding implements Unbinder {
  private PaymentMethodFragment target;

  /**
   * Kept so unbind can detach the click listeners from these views.
   */
  private View refreshBtnView;
  private View addPaymentBtnView;
  private View fullScreenBtnView;

  @UiThread
  public PaymentMethodFragment_ViewBinding(final PaymentMethodFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the given field description when the id is missing or the view has a
    // different type.
    target.paymentRecyclerView = Utils.findRequiredViewAsType(source, R.id.paymentRecyclerView, "field 'paymentRecyclerView'", RecyclerView.class);
    target.dailyPaymentReport = Utils.findRequiredViewAsType(source, R.id.dailyPaymentReport, "field 'dailyPaymentReport'", PieChart.class);
    target.edtPaymentTitle = Utils.findRequiredViewAsType(source, R.id.edtPaymentTitle, "field 'edtPaymentTitle'", EditText.class);
    target.noDataArea = Utils.findRequiredViewAsType(source, R.id.noDataArea, "field 'noDataArea'", RelativeLayout.class);
    target.graphList = Utils.findRequiredViewAsType(source, R.id.graphList, "field 'graphList'", RecyclerView.class);
    target.paymentChartLayout = Utils.findRequiredViewAsType(source, R.id.paymentChartLayout, "field 'paymentChartLayout'", RelativeLayout.class);
    target.graphicsLayout = Utils.findRequiredViewAsType(source, R.id.graphicsLayout, "field 'graphicsLayout'", RelativeLayout.class);
    target.noGraphicsLayout = Utils.findRequiredViewAsType(source, R.id.noGraphicsLayout, "field 'noGraphicsLayout'", RelativeLayout.class);
    // refreshBtn is both a bound field and a click target, so one lookup serves both and the view
    // is then cast for the field.
    view = Utils.findRequiredView(source, R.id.refreshBtn, "field 'refreshBtn' and method 'refreshBtnOnClick'");
    target.refreshBtn = Utils.castView(view, R.id.refreshBtn, "field 'refreshBtn'", RelativeLayout.class);
    refreshBtnView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshBtnOnClick();
      }
    });
    // AddPaymentBtn has no field in the fragment; it is looked up only to receive its click
    // handler.
    view = Utils.findRequiredView(source, R.id.AddPaymentBtn, "method 'AddPaymentBtnOnClick'");
    addPaymentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.AddPaymentBtnOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fullScreenBtn, "method 'fullScreenBtnOnClick'");
    fullScreenBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fullScreenBtnOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentMethodFragment target = this.target;
    // A second unbind throws, since the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentRecyclerView = null;
    target.dailyPaymentReport = null;
    target.edtPaymentTitle = null;
    target.noDataArea = null;
    target.graphList = null;
    target.paymentChartLayout = null;
    target.graphicsLayout = null;
    target.noGraphicsLayout = null;
    target.refreshBtn = null;

    // Detaching the listeners stops the views from keeping the fragment reachable through them.
    refreshBtnView.setOnClickListener(null);
    refreshBtnView = null;
    addPaymentBtnView.setOnClickListener(null);
    addPaymentBtnView = null;
    fullScreenBtnView.setOnClickListener(null);
    fullScreenBtnView = null;
  }
}
