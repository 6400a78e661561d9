/*
 * Fills fields of a MenuWaitDirectSalesScreen with views found in a source view tree, and attaches
 * a debounced click handler to the close button that calls closeBtnClick. unbind later nulls those
 * fields and removes the listener. The two-argument constructor does the lookups, and the
 * one-argument form uses the target as its own source. unbind may run only once per instance.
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

public class MenuWaitDirectSalesScreen_ViewBinding implements Unbinder {
  private MenuWaitDirectSalesScreen target;

  /**
   * Kept so unbind can still reach the close button and remove its click listener after the
   * target's closeBtn field has been cleared.
   */
  private View closeBtnView;

  @UiThread
  public MenuWaitDirectSalesScreen_ViewBinding(MenuWaitDirectSalesScreen target) {
    this(target, target);
  }

  @UiThread
  public MenuWaitDirectSalesScreen_ViewBinding(final MenuWaitDirectSalesScreen target,
      View source) {
    this.target = target;

    View view;
    // Optional lookups leave the field null when the id is absent from source, while the closeBtn
    // lookup below is required and throws when its id is missing.
    target.searchBg = Utils.findOptionalViewAsType(source, R.id.searchBg, "field 'searchBg'", RelativeLayout.class);
    target.pluginsMenuView = Utils.findOptionalViewAsType(source, R.id.pluginsMenuView, "field 'pluginsMenuView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.closeBtn, "method 'closeBtnClick'");
    target.closeBtn = Utils.castView(view, R.id.closeBtn, "field 'closeBtn'", RelativeLayout.class);
    closeBtnView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a burst
    // of taps reaches closeBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBtnClick();
      }
    });
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuWaitDirectSalesScreen target = this.target;
    // The first unbind sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBg = null;
    target.pluginsMenuView = null;
    target.closeBtn = null;
    target.recyclerView = null;

    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
