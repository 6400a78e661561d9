/*
 * Binds a TodayFragment's view fields to views found in an inflated layout, and later clears them.
 * The constructor resolves each field by resource id through ButterKnife's Utils. unbind must then
 * run once to drop those references, and a second call throws.
 */
package com.belveren.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class TodayFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only until unbind; null means the bindings have already been cleared.
   */
  private TodayFragment target;

  /**
   * Must run on the main thread, with source as a root view that contains all thirteen ids.
   * findRequiredViewAsType throws if an id is absent or its view cannot be cast, and the quoted
   * string names the field in that error.
   */
  @UiThread
  public TodayFragment_ViewBinding(TodayFragment target, View source) {
    this.target = target;

    target.totalPaidTxt = Utils.findRequiredViewAsType(source, R.id.totalPaidTxt, "field 'totalPaidTxt'", TextView.class);
    target.totalSalesCountTxt = Utils.findRequiredViewAsType(source, R.id.totalSalesCountTxt, "field 'totalSalesCountTxt'", TextView.class);
    target.hourRecyclerView = Utils.findRequiredViewAsType(source, R.id.hourRecyclerView, "field 'hourRecyclerView'", RecyclerView.class);
    target.hourlySalesLayout = Utils.findRequiredViewAsType(source, R.id.hourlySalesLayout, "field 'hourlySalesLayout'", RelativeLayout.class);
    target.hourlyNoData = Utils.findRequiredViewAsType(source, R.id.hourlyNoData, "field 'hourlyNoData'", RelativeLayout.class);
    target.totalCancelCountTxt = Utils.findRequiredViewAsType(source, R.id.totalCancelCountTxt, "field 'totalCancelCountTxt'", TextView.class);
    target.averagePercentTxt = Utils.findRequiredViewAsType(source, R.id.averagePercentTxt, "field 'averagePercentTxt'", TextView.class);
    target.averageTxt = Utils.findRequiredViewAsType(source, R.id.averageTxt, "field 'averageTxt'", TextView.class);
    target.averagePercentDescription = Utils.findRequiredViewAsType(source, R.id.averagePercentDescription, "field 'averagePercentDescription'", TextView.class);
    target.paymentRecyclerView = Utils.findRequiredViewAsType(source, R.id.paymentRecyclerView, "field 'paymentRecyclerView'", RecyclerView.class);
    target.paymentLayout = Utils.findRequiredViewAsType(source, R.id.paymentLayout, "field 'paymentLayout'", RelativeLayout.class);
    target.staffRecyclerView = Utils.findRequiredViewAsType(source, R.id.staffRecyclerView, "field 'staffRecyclerView'", RecyclerView.class);
    target.staffOrderSalesLayout = Utils.findRequiredViewAsType(source, R.id.staffOrderSalesLayout, "field 'staffOrderSalesLayout'", RelativeLayout.class);
  }

  /**
   * CallSuper obliges any subclass overriding unbind to call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    TodayFragment target = this.target;
    // The null check makes a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first leaves this binder holding no fragment reference afterward.
    this.target = null;

    // Nulling each field lets the discarded view hierarchy be freed while the fragment lives on;
    // this list must match the fields set in the constructor.
    target.totalPaidTxt = null;
    target.totalSalesCountTxt = null;
    target.hourRecyclerView = null;
    target.hourlySalesLayout = null;
    target.hourlyNoData = null;
    target.totalCancelCountTxt = null;
    target.averagePercentTxt = null;
    target.averageTxt = null;
    target.averagePercentDescription = null;
    target.paymentRecyclerView = null;
    target.paymentLayout = null;
    target.staffRecyclerView = null;
    target.staffOrderSalesLayout = null;
  }
}
