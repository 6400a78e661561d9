/*
 * Binds KitchenListOrdersFragment's RecyclerView and no-data layout fields by id from the inflated
 * view and clears them on unbind; findRequiredViewAsType throws if a view is missing or has the
 * wrong type.
 */
package com.belveren.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class KitchenListOrdersFragment_ViewBinding implements Unbinder {
  private KitchenListOrdersFragment target;

  @UiThread
  public KitchenListOrdersFragment_ViewBinding(KitchenListOrdersFragment target, View source) {
    this.target = target;

    target.orderDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.orderDetailRecyclerView, "field 'orderDetailRecyclerView'", RecyclerView.class);
    target.noDataArea = Utils.findRequiredViewAsType(source, R.id.noDataArea, "field 'noDataArea'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KitchenListOrdersFragment target = this.target;
    // target is cleared below, so a second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderDetailRecyclerView = null;
    target.noDataArea = null;
  }
}
