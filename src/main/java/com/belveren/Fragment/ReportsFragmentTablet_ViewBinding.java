/*
 * Connects ReportsFragmentTablet's annotated view fields and its calendar button click to an
 * inflated layout, and releases them again on unbind. The constructor writes each view found by id
 * straight into the fragment's fields.
 */
package com.belveren.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class ReportsFragmentTablet_ViewBinding implements Unbinder {
  private ReportsFragmentTablet target;

  private View calendarBtnView;

  @UiThread
  public ReportsFragmentTablet_ViewBinding(final ReportsFragmentTablet target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing or the view has a different
    // type, instead of leaving the field null.
    target.reportListRecyclerView = Utils.findRequiredViewAsType(source, R.id.reportListRecyclerView, "field 'reportListRecyclerView'", RecyclerView.class);
    target.reportTitleTxt = Utils.findRequiredViewAsType(source, R.id.reportTitleTxt, "field 'reportTitleTxt'", TextView.class);
    target.calendarTxt = Utils.findRequiredViewAsType(source, R.id.calendarTxt, "field 'calendarTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.calendarBtn, "method 'calendarBtnClick'");
    calendarBtnView = view;
    // The debouncing listener drops a click that arrives before the previous one is handled, so a
    // fast double tap opens the filter menu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.calendarBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportsFragmentTablet target = this.target;
    // unbind works only once: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportListRecyclerView = null;
    target.reportTitleTxt = null;
    target.calendarTxt = null;

    // Removing the listener stops the button from keeping a reference that leads back to the
    // fragment.
    calendarBtnView.setOnClickListener(null);
    calendarBtnView = null;
  }
}
