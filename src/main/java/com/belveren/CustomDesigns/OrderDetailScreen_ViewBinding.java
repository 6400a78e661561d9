/*
 * Connects an OrderDetailScreen to the views of a source layout and sends close-button clicks to
 * closeBtnClick; unbind later reverses every assignment and the listener.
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

public class OrderDetailScreen_ViewBinding implements Unbinder {
  private OrderDetailScreen target;

  private View closeBtnView;

  @UiThread
  public OrderDetailScreen_ViewBinding(OrderDetailScreen target) {
    // Searches the target view itself for the ids.
    this(target, target);
  }

  @UiThread
  public OrderDetailScreen_ViewBinding(final OrderDetailScreen target, View source) {
    this.target = target;

    View view;
    // Optional lookups leave the field null when the id is absent, while findRequiredView below
    // throws if closeBtn is missing.
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.searchBg = Utils.findOptionalViewAsType(source, R.id.pluginsMenuBg, "field 'searchBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.closeBtn, "method 'closeBtnClick'");
    target.closeBtn = Utils.castView(view, R.id.closeBtn, "field 'closeBtn'", RelativeLayout.class);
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
    OrderDetailScreen target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.searchBg = null;
    target.closeBtn = null;

    // Removing the listener drops the anonymous class's reference to the old target.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
