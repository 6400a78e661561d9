/*
 * Wires the six views of ReportOrderSalesGramFragment's layout into the fragment's fields when
 * constructed, and sets them back to null in unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails at bind time if an id is missing from the layout or
 * the view has a different type, so the layout and field types must agree.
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

public class ReportOrderSalesGramFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; the first unbind sets it to null, and that null is how a
   * second unbind is detected and rejected.
   */
  private ReportOrderSalesGramFragment target;

  @UiThread
  public ReportOrderSalesGramFragment_ViewBinding(ReportOrderSalesGramFragment target,
      View source) {
    this.target = target;

    target.salesRecyclerView = Utils.findRequiredViewAsType(source, R.id.salesRecyclerView, "field 'salesRecyclerView'", RecyclerView.class);
    target.noDataArea = Utils.findRequiredViewAsType(source, R.id.noDataArea, "field 'noDataArea'", RelativeLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbarLayout'", RelativeLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    // The pageName field is bound to the tab_name id, so the two names differ and must be kept in
    // step by hand.
    target.pageName = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'pageName'", TextView.class);
    target.logoArea = Utils.findRequiredViewAsType(source, R.id.logoArea, "field 'logoArea'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportOrderSalesGramFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.salesRecyclerView = null;
    target.noDataArea = null;
    target.toolbarLayout = null;
    target.backBtn = null;
    target.pageName = null;
    target.logoArea = null;
  }
}
