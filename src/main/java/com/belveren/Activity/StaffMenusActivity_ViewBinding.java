/*
 * Binds StaffMenusActivity's view fields by looking up resource ids under a root view, and wires
 * three clickable views to the activity's handler methods. The constructor fills the fields and
 * attaches the listeners. unbind later reverses both steps. unbind must be called at most once,
 * because the cleared target marks the binding as finished. The three View fields exist only so
 * that unbind can still reach the views whose listeners it has to detach.
 */
package com.belveren.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class StaffMenusActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the binding has already been cleared.
   */
  private StaffMenusActivity target;

  /**
   * Kept apart from the activity's field, which unbind nulls first, so the click listener can
   * still be removed afterwards.
   */
  private View shoppingCartAreaView;

  private View userBtnView;

  private View backBtnView;

  @UiThread
  public StaffMenusActivity_ViewBinding(StaffMenusActivity target) {
    // Uses the window's decor view as the lookup root, so every id must be present somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffMenusActivity_ViewBinding(final StaffMenusActivity target, View source) {
    this.target = target;

    target.menuCategoryGridView = Utils.findRequiredViewAsType(source, R.id.menuCategoryGridView, "field 'menuCategoryGridView'", RecyclerView.class);
    target.foodGridView = Utils.findRequiredViewAsType(source, R.id.foodGridView, "field 'foodGridView'", RecyclerView.class);
    target.pageName = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'pageName'", TextView.class);
    View view;
    // findRequiredView throws when the id is absent; the description string names both the field
    // and the method that needed it, for that exception's message.
    view = Utils.findRequiredView(source, R.id.shoppingCartArea, "field 'shoppingCartArea' and method 'shoppingCartAreaOnClick'");
    target.shoppingCartArea = Utils.castView(view, R.id.shoppingCartArea, "field 'shoppingCartArea'", RelativeLayout.class);
    shoppingCartAreaView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shoppingCartAreaOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.userBtn, "field 'userBtn' and method 'userBtnClick'");
    target.userBtn = Utils.castView(view, R.id.userBtn, "field 'userBtn'", ImageView.class);
    userBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userBtnClick();
      }
    });
    target.orderCount = Utils.findRequiredViewAsType(source, R.id.orderCount, "field 'orderCount'", TextView.class);
    target.noDataArea = Utils.findRequiredViewAsType(source, R.id.noDataArea, "field 'noDataArea'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'backBtnClick'");
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnClick();
      }
    });
    target.searchSingleTxt = Utils.findRequiredViewAsType(source, R.id.searchSingleTxt, "field 'searchSingleTxt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffMenusActivity target = this.target;
    // A second unbind throws here instead of failing later on the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuCategoryGridView = null;
    target.foodGridView = null;
    target.pageName = null;
    target.shoppingCartArea = null;
    target.userBtn = null;
    target.orderCount = null;
    target.noDataArea = null;
    target.backBtn = null;
    target.searchSingleTxt = null;

    // Listeners are detached through the stored views because the target's fields were already set
    // to null above.
    shoppingCartAreaView.setOnClickListener(null);
    shoppingCartAreaView = null;
    userBtnView.setOnClickListener(null);
    userBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
