/*
 * Binds MenuDashboardActivity's views and click handlers to a layout found under a root view, and
 * later undoes that binding. The constructor looks up each required view by id, stores it in the
 * activity's fields, and attaches debounced click listeners that forward to the activity's handler
 * methods. It keeps its own references to the clicked views so that unbind can detach those
 * listeners. unbind can run only once after construction, because a second call throws.
 */
package com.belveren.Activity;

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

public class MenuDashboardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the "already cleared"
   * marker.
   */
  private MenuDashboardActivity target;

  /**
   * Held only so unbind can remove the listener. The call staff, comment and logout buttons have
   * no activity field, so their references here are the only handles to them.
   */
  private View shoppingCartAreaView;

  private View selectTabletBtnView;

  private View callStaffBtnView;

  private View openCommentBtnView;

  private View logoutBtnView;

  /**
   * Searches the window's decor view, so every id below must be present in the activity's content
   * layout.
   */
  @UiThread
  public MenuDashboardActivity_ViewBinding(MenuDashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenuDashboardActivity_ViewBinding(final MenuDashboardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing or
    // the view has another type, so a broken layout shows up at bind time rather than as a later
    // null.
    target.categoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.categoryRecyclerView, "field 'categoryRecyclerView'", RecyclerView.class);
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.productRecyclerView, "field 'productRecyclerView'", RecyclerView.class);
    // The view is looked up once and used both for the field and for the click listener; the
    // description names both uses so a missing view reports each of them.
    view = Utils.findRequiredView(source, R.id.shoppingCartArea, "field 'shoppingCartArea' and method 'shoppingCartAreaOnClick'");
    target.shoppingCartArea = Utils.castView(view, R.id.shoppingCartArea, "field 'shoppingCartArea'", RelativeLayout.class);
    shoppingCartAreaView = view;
    // The debouncing listener ignores a click that comes right after another one, so a quick
    // double tap normally calls shoppingCartAreaOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shoppingCartAreaOnClick();
      }
    });
    target.orderCount = Utils.findRequiredViewAsType(source, R.id.orderCount, "field 'orderCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.selectTabletBtn, "field 'selectTabletBtn' and method 'selectTabletBtnClick'");
    target.selectTabletBtn = Utils.castView(view, R.id.selectTabletBtn, "field 'selectTabletBtn'", TextView.class);
    selectTabletBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectTabletBtnClick();
      }
    });
    target.restaurantName = Utils.findRequiredViewAsType(source, R.id.restaurantName, "field 'restaurantName'", TextView.class);
    // These last three buttons are bound only for clicks; the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.callStaffBtn, "method 'callStaffBtnClick'");
    callStaffBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callStaffBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.openCommentBtn, "method 'openCommentBtnClick'");
    openCommentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openCommentBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.logoutBtn, "method 'logoutBtnClick'");
    logoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logoutBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field first makes any later unbind call hit the
    // IllegalStateException instead of touching views that are already cleared.
    MenuDashboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the view tree, so it cannot reach
    // those views after unbinding.
    target.categoryRecyclerView = null;
    target.productRecyclerView = null;
    target.shoppingCartArea = null;
    target.orderCount = null;
    target.selectTabletBtn = null;
    target.restaurantName = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable.
    shoppingCartAreaView.setOnClickListener(null);
    shoppingCartAreaView = null;
    selectTabletBtnView.setOnClickListener(null);
    selectTabletBtnView = null;
    callStaffBtnView.setOnClickListener(null);
    callStaffBtnView = null;
    openCommentBtnView.setOnClickListener(null);
    openCommentBtnView = null;
    logoutBtnView.setOnClickListener(null);
    logoutBtnView = null;
  }
}
