/*
 * Looks up ReportBestSellerPCSFragment's seven view fields by id in the inflated root and assigns
 * them, including the loading indicator and the phone toolbar pieces. Each lookup is required and
 * type-checked, so a missing view or a view of the wrong class throws when binding. No click
 * listeners are attached here, because this fragment sets its back-button listener itself. unbind
 * sets every field back to null.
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

public class ReportBestSellerPCSFragment_ViewBinding implements Unbinder {
  private ReportBestSellerPCSFragment target;

  @UiThread
  public ReportBestSellerPCSFragment_ViewBinding(ReportBestSellerPCSFragment target,
      View source) {
    this.target = target;

    target.sellerRecyclerView = Utils.findRequiredViewAsType(source, R.id.sellerRecyclerView, "field 'sellerRecyclerView'", RecyclerView.class);
    target.noDataArea = Utils.findRequiredViewAsType(source, R.id.noDataArea, "field 'noDataArea'", RelativeLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbarLayout'", RelativeLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.pageName = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'pageName'", TextView.class);
    target.logoArea = Utils.findRequiredViewAsType(source, R.id.logoArea, "field 'logoArea'", RelativeLayout.class);
    target.indicatorLayout = Utils.findRequiredViewAsType(source, R.id.indicatorLayout, "field 'indicatorLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportBestSellerPCSFragment target = this.target;
    // unbind may be called only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sellerRecyclerView = null;
    target.noDataArea = null;
    target.toolbarLayout = null;
    target.backBtn = null;
    target.pageName = null;
    target.logoArea = null;
    target.indicatorLayout = null;
  }
}
