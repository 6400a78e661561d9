/*
 * Wires PhoneTodayFragment's view fields to the views in an inflated layout and later clears them.
 * The constructor looks up each id under the given source view and stores it, typed, in the
 * matching field of the fragment, and unbind reverses this by nulling the same fields. The
 * fragment is held between the two calls, and unbind may run only once.
 */
package com.belveren.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class PhoneTodayFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null here as the sign that bindings were
   * already cleared.
   */
  private PhoneTodayFragment target;

  @UiThread
  public PhoneTodayFragment_ViewBinding(PhoneTodayFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source and the view to be of the named class;
    // otherwise ButterKnife throws with the quoted field name in its message, so a layout lacking
    // one of these ids fails at bind time rather than on first use.
    target.mainScrollView = Utils.findRequiredViewAsType(source, R.id.mainScrollView, "field 'mainScrollView'", ScrollView.class);
    target.menuName = Utils.findRequiredViewAsType(source, R.id.menuName, "field 'menuName'", TextView.class);
    target.posaIcon = Utils.findRequiredViewAsType(source, R.id.posaIcon, "field 'posaIcon'", ImageView.class);
    target.hourRecyclerView = Utils.findRequiredViewAsType(source, R.id.hourRecyclerView, "field 'hourRecyclerView'", RecyclerView.class);
    target.hourlySalesLayout = Utils.findRequiredViewAsType(source, R.id.hourlySalesLayout, "field 'hourlySalesLayout'", RelativeLayout.class);
    target.averagePercentTxt = Utils.findRequiredViewAsType(source, R.id.averagePercentTxt, "field 'averagePercentTxt'", TextView.class);
    target.averageTxt = Utils.findRequiredViewAsType(source, R.id.averageTxt, "field 'averageTxt'", TextView.class);
    target.paymentRecyclerView = Utils.findRequiredViewAsType(source, R.id.paymentRecyclerView, "field 'paymentRecyclerView'", RecyclerView.class);
    target.paymentLayout = Utils.findRequiredViewAsType(source, R.id.paymentLayout, "field 'paymentLayout'", RelativeLayout.class);
    target.incomeValueTxt = Utils.findRequiredViewAsType(source, R.id.incomeValueTxt, "field 'incomeValueTxt'", TextView.class);
    target.adisyonValueTxt = Utils.findRequiredViewAsType(source, R.id.adisyonValueTxt, "field 'adisyonValueTxt'", TextView.class);
    target.cancelOrderValueTxt = Utils.findRequiredViewAsType(source, R.id.cancelOrderValueTxt, "field 'cancelOrderValueTxt'", TextView.class);
    target.staffOrderSalesLayout = Utils.findRequiredViewAsType(source, R.id.staffOrderSalesLayout, "field 'staffOrderSalesLayout'", RelativeLayout.class);
    target.staffRecyclerView = Utils.findRequiredViewAsType(source, R.id.staffRecyclerView, "field 'staffRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneTodayFragment target = this.target;
    // Reading and nulling target before touching the fields makes a second unbind throw instead of
    // silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference keeps the fragment from holding this view hierarchy alive;
    // from here on these fields are null and must not be used.
    target.mainScrollView = null;
    target.menuName = null;
    target.posaIcon = null;
    target.hourRecyclerView = null;
    target.hourlySalesLayout = null;
    target.averagePercentTxt = null;
    target.averageTxt = null;
    target.paymentRecyclerView = null;
    target.paymentLayout = null;
    target.incomeValueTxt = null;
    target.adisyonValueTxt = null;
    target.cancelOrderValueTxt = null;
    target.staffOrderSalesLayout = null;
    target.staffRecyclerView = null;
  }
}
