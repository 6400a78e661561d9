/*
 * Wires the eight views of ReportPaymentMethodFragment's layout, including the PieChart, the
 * RecyclerView and the NestedScrollView, into the fragment's fields, and clears them again in
 * unbind. Every lookup uses Utils.findRequiredViewAsType, which fails at bind time if an id is
 * missing or the view has another type, so the layout and field types must agree. The target
 * reference is the only state, and it allows exactly one unbind.
 */
package com.belveren.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.adisyon.posa.R;
import com.github.mikephil.charting.charts.PieChart;

public class ReportPaymentMethodFragment_ViewBinding implements Unbinder {
  /**
   * Held until the first unbind; its null value afterwards is what makes a second unbind throw.
   */
  private ReportPaymentMethodFragment target;

  @UiThread
  public ReportPaymentMethodFragment_ViewBinding(ReportPaymentMethodFragment target, View source) {
    this.target = target;

    target.dailyPaymentReport = Utils.findRequiredViewAsType(source, R.id.dailyPaymentReport, "field 'dailyPaymentReport'", PieChart.class);
    target.graphList = Utils.findRequiredViewAsType(source, R.id.graphList, "field 'graphList'", RecyclerView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.dataLayout, "field 'dataLayout'", NestedScrollView.class);
    target.noDataArea = Utils.findRequiredViewAsType(source, R.id.noDataArea, "field 'noDataArea'", RelativeLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbarLayout'", RelativeLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    // pageName is bound from the tab_name id rather than from an id of the same name.
    target.pageName = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'pageName'", TextView.class);
    target.logoArea = Utils.findRequiredViewAsType(source, R.id.logoArea, "field 'logoArea'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportPaymentMethodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields cleared, the fragment no longer holds views of the released layout, and
    // they stay null until the next bind.
    target.dailyPaymentReport = null;
    target.graphList = null;
    target.dataLayout = null;
    target.noDataArea = null;
    target.toolbarLayout = null;
    target.backBtn = null;
    target.pageName = null;
    target.logoArea = null;
  }
}
