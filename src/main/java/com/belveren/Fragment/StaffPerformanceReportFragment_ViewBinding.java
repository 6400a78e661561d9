/*
 * Binds StaffPerformanceReportFragment's staffRecyclerView to the view with that id, throwing if
 * the layout lacks it or if the view is not a RecyclerView. unbind nulls the field and throws
 * IllegalStateException if called a second time.
 */
package com.belveren.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class StaffPerformanceReportFragment_ViewBinding implements Unbinder {
  private StaffPerformanceReportFragment target;

  @UiThread
  public StaffPerformanceReportFragment_ViewBinding(StaffPerformanceReportFragment target,
      View source) {
    this.target = target;

    target.staffRecyclerView = Utils.findRequiredViewAsType(source, R.id.staffRecyclerView, "field 'staffRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffPerformanceReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.staffRecyclerView = null;
  }
}
