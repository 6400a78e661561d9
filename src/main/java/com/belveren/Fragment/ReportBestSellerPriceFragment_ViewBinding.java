/*
 * Connects the best-seller fragment's annotated view fields to views in its inflated layout and
 * later clears them. The constructor looks up each id in the source view and casts it to the
 * field's type. findRequiredViewAsType fails if a view is absent. unbind nulls every field and the
 * stored target, so calling unbind a second time throws IllegalStateException.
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

public class ReportBestSellerPriceFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as already cleared.
   */
  private ReportBestSellerPriceFragment target;

  @UiThread
  public ReportBestSellerPriceFragment_ViewBinding(ReportBestSellerPriceFragment target,
      View source) {
    this.target = target;

    target.sellerRecyclerView = Utils.findRequiredViewAsType(source, R.id.sellerRecyclerView, "field 'sellerRecyclerView'", RecyclerView.class);
    target.noDataArea = Utils.findRequiredViewAsType(source, R.id.noDataArea, "field 'noDataArea'", RelativeLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbarLayout'", RelativeLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    // The pageName field is bound to the tab_name id, so the field name and the id differ.
    target.pageName = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'pageName'", TextView.class);
    target.logoArea = Utils.findRequiredViewAsType(source, R.id.logoArea, "field 'logoArea'", RelativeLayout.class);
    target.indicatorLayout = Utils.findRequiredViewAsType(source, R.id.indicatorLayout, "field 'indicatorLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportBestSellerPriceFragment target = this.target;
    // Guards against a second unbind call on the same binding.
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
