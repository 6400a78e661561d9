/*
 * Connects the daily-sales fragment's six annotated view fields to views in its inflated layout
 * and later clears them. The constructor finds each id in the source view and casts it to the
 * field's type. unbind nulls every field and the stored target, so a second unbind throws
 * IllegalStateException.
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

public class ReportDailySalesFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private ReportDailySalesFragment target;

  @UiThread
  public ReportDailySalesFragment_ViewBinding(ReportDailySalesFragment target, View source) {
    this.target = target;

    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.listRecyclerView, "field 'listRecyclerView'", RecyclerView.class);
    target.noDataArea = Utils.findRequiredViewAsType(source, R.id.noDataArea, "field 'noDataArea'", RelativeLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbarLayout'", RelativeLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    // The pageName field maps to the tab_name id.
    target.pageName = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'pageName'", TextView.class);
    target.logoArea = Utils.findRequiredViewAsType(source, R.id.logoArea, "field 'logoArea'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportDailySalesFragment target = this.target;
    // Rejects a repeated unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRecyclerView = null;
    target.noDataArea = null;
    target.toolbarLayout = null;
    target.backBtn = null;
    target.pageName = null;
    target.logoArea = null;
  }
}
