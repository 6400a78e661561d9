/*
 * Wires the six views of ReportStaffOrderSalesFragment's layout into its fields at construction
 * and sets them to null in unbind. Lookups use Utils.findRequiredViewAsType, which fails at bind
 * time if an id is missing or a view has another type.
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

public class ReportStaffOrderSalesFragment_ViewBinding implements Unbinder {
  /**
   * Kept until the first unbind; once it is null, any further unbind throws IllegalStateException.
   */
  private ReportStaffOrderSalesFragment target;

  @UiThread
  public ReportStaffOrderSalesFragment_ViewBinding(ReportStaffOrderSalesFragment target,
      View source) {
    this.target = target;

    target.salesRecyclerView = Utils.findRequiredViewAsType(source, R.id.salesRecyclerView, "field 'salesRecyclerView'", RecyclerView.class);
    target.noDataArea = Utils.findRequiredViewAsType(source, R.id.noDataArea, "field 'noDataArea'", RelativeLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbarLayout'", RelativeLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    // The pageName field takes the view with the tab_name id.
    target.pageName = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'pageName'", TextView.class);
    target.logoArea = Utils.findRequiredViewAsType(source, R.id.logoArea, "field 'logoArea'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportStaffOrderSalesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views of the discarded layout.
    target.salesRecyclerView = null;
    target.noDataArea = null;
    target.toolbarLayout = null;
    target.backBtn = null;
    target.pageName = null;
    target.logoArea = null;
  }
}
