/*
 * Fills the five optional view fields of a MenuCompleteOrderStaff from a source view and clears
 * them again on unbind. Each lookup is by resource id and leaves the field null when the id is
 * absent. A second unbind call throws, because the first one drops the target reference.
 */
package com.belveren.CustomDesigns;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class MenuCompleteOrderStaff_ViewBinding implements Unbinder {
  private MenuCompleteOrderStaff target;

  @UiThread
  public MenuCompleteOrderStaff_ViewBinding(MenuCompleteOrderStaff target) {
    // Uses the target itself as the view to search. MenuCompleteOrderStaff instead binds with its
    // inflated layout as the source.
    this(target, target);
  }

  @UiThread
  public MenuCompleteOrderStaff_ViewBinding(MenuCompleteOrderStaff target, View source) {
    this.target = target;

    target.txtTotalRemaining = Utils.findOptionalViewAsType(source, R.id.txtTotalRemaining, "field 'txtTotalRemaining'", TextView.class);
    target.paymentMethodRecyclerView = Utils.findOptionalViewAsType(source, R.id.paymentMethodRecyclerView, "field 'paymentMethodRecyclerView'", RecyclerView.class);
    target.closeBtn = Utils.findOptionalViewAsType(source, R.id.closeBtn, "field 'closeBtn'", RelativeLayout.class);
    target.selectBtn = Utils.findOptionalViewAsType(source, R.id.selectBtn, "field 'selectBtn'", TextView.class);
    target.searchBg = Utils.findOptionalViewAsType(source, R.id.pluginsMenuBg, "field 'searchBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuCompleteOrderStaff target = this.target;
    // Clearing target below makes this check fail on any repeat call, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTotalRemaining = null;
    target.paymentMethodRecyclerView = null;
    target.closeBtn = null;
    target.selectBtn = null;
    target.searchBg = null;
  }
}
