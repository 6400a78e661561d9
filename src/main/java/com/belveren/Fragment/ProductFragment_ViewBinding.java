/*
 * Looks up ProductFragment's four view fields by id in the inflated root and assigns them; the
 * lookups throw if a view is missing or has the wrong type. Clicks on AddMenuBtn are routed to
 * AddMenuBtnOnClick. unbind reverses all of this, so it may be called only once.
 */
package com.belveren.Fragment;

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

public class ProductFragment_ViewBinding implements Unbinder {
  private ProductFragment target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View AddMenuBtnView;

  @UiThread
  public ProductFragment_ViewBinding(final ProductFragment target, View source) {
    this.target = target;

    View view;
    target.menuCategoryGridView = Utils.findRequiredViewAsType(source, R.id.menuCategoryGridView, "field 'menuCategoryGridView'", RecyclerView.class);
    target.foodListView = Utils.findRequiredViewAsType(source, R.id.foodListView, "field 'foodListView'", RecyclerView.class);
    target.noDataArea = Utils.findRequiredViewAsType(source, R.id.noDataArea, "field 'noDataArea'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.AddMenuBtn, "field 'AddMenuBtn' and method 'AddMenuBtnOnClick'");
    target.AddMenuBtn = Utils.castView(view, R.id.AddMenuBtn, "field 'AddMenuBtn'", TextView.class);
    AddMenuBtnView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches the handler only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.AddMenuBtnOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuCategoryGridView = null;
    target.foodListView = null;
    target.noDataArea = null;
    target.AddMenuBtn = null;

    // Removing the listener drops the reference that the click handler holds to the fragment.
    AddMenuBtnView.setOnClickListener(null);
    AddMenuBtnView = null;
  }
}
