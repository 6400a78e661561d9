/*
 * Connects ReportsFragmentPhone's annotated view fields and its calendar button click to an
 * inflated layout, and releases them again on unbind. The constructor looks up each view by id and
 * writes it straight into the fragment's fields, so those fields must be reachable from this
 * package.
 */
package com.belveren.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class ReportsFragmentPhone_ViewBinding implements Unbinder {
  private ReportsFragmentPhone target;

  private View openCalendarBtnView;

  @UiThread
  public ReportsFragmentPhone_ViewBinding(final ReportsFragmentPhone target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the layout lacks the id or the view has a
    // different type, instead of leaving the field null.
    target.reportListRecyclerView = Utils.findRequiredViewAsType(source, R.id.reportListRecyclerView, "field 'reportListRecyclerView'", RecyclerView.class);
    target.calendarTxt = Utils.findRequiredViewAsType(source, R.id.calendarTxt, "field 'calendarTxt'", TextView.class);
    target.menuName = Utils.findRequiredViewAsType(source, R.id.menuName, "field 'menuName'", TextView.class);
    target.posaIcon = Utils.findRequiredViewAsType(source, R.id.posaIcon, "field 'posaIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.openCalendarBtn, "method 'openCalendarBtnClick'");
    openCalendarBtnView = view;
    // The debouncing listener drops a click that arrives before the previous one is handled, so a
    // fast double tap opens the filter menu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCalendarBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportsFragmentPhone target = this.target;
    // unbind works only once: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportListRecyclerView = null;
    target.calendarTxt = null;
    target.menuName = null;
    target.posaIcon = null;

    // Removing the listener stops the button from keeping a reference that leads back to the
    // fragment.
    openCalendarBtnView.setOnClickListener(null);
    openCalendarBtnView = null;
  }
}
