/*
 * Connects ReportActivity's title text, close button and line chart to its fields and forwards
 * close-button clicks to closeBtnClick. The constructor looks the views up by id under a root
 * view; unbind() nulls the fields, detaches the click listener and rejects a second call.
 */
package com.belveren.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adisyon.posa.R;
import com.github.mikephil.charting.charts.LineChart;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View closeBtnView;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // The decor view is only searchable after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    target.pageName = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'pageName'", TextView.class);
    // closeBtn is both a field and a click target, so one lookup serves the cast and the listener.
    view = Utils.findRequiredView(source, R.id.closeBtn, "field 'closeBtn' and method 'closeBtnClick'");
    target.closeBtn = Utils.castView(view, R.id.closeBtn, "field 'closeBtn'", ImageView.class);
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBtnClick();
      }
    });
    target.mChartDailyReport = Utils.findRequiredViewAsType(source, R.id.mChartDailyReport, "field 'mChartDailyReport'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // A second unbind() throws instead of failing on the already cleared closeBtnView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageName = null;
    target.closeBtn = null;
    target.mChartDailyReport = null;

    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
