/*
 * Binds MenuProductListScreen's fields to views found by id under a given root and sends clicks on
 * closeBtn to closeBtnClick. unbind nulls those fields and detaches the listener, and it may run
 * only once.
 */
package com.belveren.CustomDesigns;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class MenuProductListScreen_ViewBinding implements Unbinder {
  private MenuProductListScreen target;

  private View closeBtnView;

  @UiThread
  public MenuProductListScreen_ViewBinding(MenuProductListScreen target) {
    // The single-argument form searches the target view itself for the ids.
    this(target, target);
  }

  @UiThread
  public MenuProductListScreen_ViewBinding(final MenuProductListScreen target, View source) {
    this.target = target;

    View view;
    // Optional lookups yield null when the id is missing. MenuProductListScreen's constructor uses
    // several of these fields straight away, so its layout must contain them.
    target.searchBg = Utils.findOptionalViewAsType(source, R.id.searchBg, "field 'searchBg'", RelativeLayout.class);
    target.pluginsMenuView = Utils.findOptionalViewAsType(source, R.id.pluginsMenuView, "field 'pluginsMenuView'", RelativeLayout.class);
    target.userTitle = Utils.findOptionalViewAsType(source, R.id.userTitle, "field 'userTitle'", TextView.class);
    // closeBtn is a required lookup because a click handler is attached to it, so a missing view
    // throws here.
    view = Utils.findRequiredView(source, R.id.closeBtn, "method 'closeBtnClick'");
    target.closeBtn = Utils.castView(view, R.id.closeBtn, "field 'closeBtn'", TextView.class);
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBtnClick();
      }
    });
    target.productsRecyclerView = Utils.findOptionalViewAsType(source, R.id.productsRecyclerView, "field 'productsRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuProductListScreen target = this.target;
    // A second call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBg = null;
    target.pluginsMenuView = null;
    target.userTitle = null;
    target.closeBtn = null;
    target.productsRecyclerView = null;

    // Detaching the listener releases the target reference held by the anonymous listener.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
