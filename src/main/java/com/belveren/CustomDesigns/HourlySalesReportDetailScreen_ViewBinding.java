/*
 * Connects the sales report panel's fields and close button to views found under a source view,
 * and undoes that in unbind. Optional lookups leave a field null when its id is missing. The close
 * button is required and gets a debounced click handler that calls closeBtnClick.
 */
package com.belveren.CustomDesigns;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class HourlySalesReportDetailScreen_ViewBinding implements Unbinder {
  private HourlySalesReportDetailScreen target;

  private View closeBtnView;

  @UiThread
  public HourlySalesReportDetailScreen_ViewBinding(HourlySalesReportDetailScreen target) {
    // Uses the target itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public HourlySalesReportDetailScreen_ViewBinding(final HourlySalesReportDetailScreen target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.searchBg = Utils.findOptionalViewAsType(source, R.id.pluginsMenuBg, "field 'searchBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.closeBtn, "method 'closeBtnClick'");
    target.closeBtn = Utils.castView(view, R.id.closeBtn, "field 'closeBtn'", RelativeLayout.class);
    // Kept so that unbind can remove the listener after the target reference has been cleared.
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HourlySalesReportDetailScreen target = this.target;
    // Because target is cleared just below, a second call to unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.searchBg = null;
    target.closeBtn = null;

    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
