/*
 * Binds the report screen's twelve view fields to views looked up by id in the inflated layout,
 * and clears them again on unbind. The constructor must run before the fragment uses any of these
 * fields. unbind may run only once, because it drops its target.
 */
package com.belveren.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class ReportGeneralFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  private ReportGeneralFragment target;

  @UiThread
  public ReportGeneralFragment_ViewBinding(ReportGeneralFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so a layout missing any of these ids cannot be bound.
    target.oneMonthRecyclerView = Utils.findRequiredViewAsType(source, R.id.oneMonthRecyclerView, "field 'oneMonthRecyclerView'", RecyclerView.class);
    target.oneMonthSalesLayout = Utils.findRequiredViewAsType(source, R.id.oneMonthSalesLayout, "field 'oneMonthSalesLayout'", RelativeLayout.class);
    target.hourlyNoData = Utils.findRequiredViewAsType(source, R.id.hourlyNoData, "field 'hourlyNoData'", RelativeLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbarLayout'", RelativeLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.pageName = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'pageName'", TextView.class);
    target.logoArea = Utils.findRequiredViewAsType(source, R.id.logoArea, "field 'logoArea'", RelativeLayout.class);
    target.monthRecyclerView = Utils.findRequiredViewAsType(source, R.id.monthRecyclerView, "field 'monthRecyclerView'", RecyclerView.class);
    target.monthSalesLayout = Utils.findRequiredViewAsType(source, R.id.monthSalesLayout, "field 'monthSalesLayout'", RelativeLayout.class);
    target.incomeValueTxt = Utils.findRequiredViewAsType(source, R.id.incomeValueTxt, "field 'incomeValueTxt'", TextView.class);
    target.expenseValueTxt = Utils.findRequiredViewAsType(source, R.id.expenseValueTxt, "field 'expenseValueTxt'", TextView.class);
    target.monthTxt = Utils.findRequiredViewAsType(source, R.id.monthTxt, "field 'monthTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportGeneralFragment target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the fragment release its views.
    target.oneMonthRecyclerView = null;
    target.oneMonthSalesLayout = null;
    target.hourlyNoData = null;
    target.toolbarLayout = null;
    target.backBtn = null;
    target.pageName = null;
    target.logoArea = null;
    target.monthRecyclerView = null;
    target.monthSalesLayout = null;
    target.incomeValueTxt = null;
    target.expenseValueTxt = null;
    target.monthTxt = null;
  }
}
