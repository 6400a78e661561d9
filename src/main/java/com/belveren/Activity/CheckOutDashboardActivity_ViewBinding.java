/*
 * Looks up views in a CheckOutDashboardActivity layout, stores them in the activity's fields and
 * sends their clicks to the activity's handler methods through ButterKnife's debouncing click
 * listener. Binding happens once, in the constructor, in one pass over a root view. unbind later
 * undoes it by nulling those activity fields and detaching every listener that was attached. The
 * two steps must run in that order, and unbind can succeed only once per instance.
 */
package com.belveren.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class CheckOutDashboardActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views and handles the clicks; unbind sets it to null, which is how
   * a second unbind call is detected.
   */
  private CheckOutDashboardActivity target;

  /**
   * Each view that got a click listener is also kept here, apart from the activity's fields, so
   * unbind can still detach its listener after those fields are nulled.
   */
  private View homeBtnView;
  private View tablesBtnView;
  private View customerBtnView;
  private View expensesBtnView;
  private View hideKeyboardView;
  private View callStaffBtnView;
  private View currentTimeTxtView;
  private View logoutAppBtnView;
  private View appLogoView;

  @UiThread
  public CheckOutDashboardActivity_ViewBinding(CheckOutDashboardActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be in the activity's
    // content once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckOutDashboardActivity_ViewBinding(final CheckOutDashboardActivity target,
      View source) {
    this.target = target;

    View view;
    // If the id is not in the tree, findRequiredView throws an exception whose message uses this
    // description, so a layout missing any of these ids stops binding here. castView then checks
    // that the found view has the declared type.
    view = Utils.findRequiredView(source, R.id.menuHomeBtn, "field 'menuHomeBtn' and method 'menuHomeBtnClick'");
    target.menuHomeBtn = Utils.castView(view, R.id.menuHomeBtn, "field 'menuHomeBtn'", RelativeLayout.class);
    homeBtnView = view;
    // The debouncing listener lets rapid repeated taps reach the handler once instead of several
    // times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuHomeBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.menuTablesBtn, "field 'menuTablesBtn' and method 'menuTablesBtnClick'");
    target.menuTablesBtn = Utils.castView(view, R.id.menuTablesBtn, "field 'menuTablesBtn'", RelativeLayout.class);
    tablesBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuTablesBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.menuCustomerBtn, "field 'menuCustomerBtn' and method 'menuCustomerBtnClick'");
    target.menuCustomerBtn = Utils.castView(view, R.id.menuCustomerBtn, "field 'menuCustomerBtn'", RelativeLayout.class);
    customerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuCustomerBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.menuExpensesBtn, "field 'menuExpensesBtn' and method 'menuExpensesBtnClick'");
    target.menuExpensesBtn = Utils.castView(view, R.id.menuExpensesBtn, "field 'menuExpensesBtn'", RelativeLayout.class);
    expensesBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuExpensesBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.hideKeyboard, "field 'hideKeyboard' and method 'hideKeyboardClick'");
    target.hideKeyboard = Utils.castView(view, R.id.hideKeyboard, "field 'hideKeyboard'", RelativeLayout.class);
    hideKeyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideKeyboardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.callStaffBtn, "field 'callStaffBtn' and method 'callStaffBtnClick'");
    target.callStaffBtn = Utils.castView(view, R.id.callStaffBtn, "field 'callStaffBtn'", RelativeLayout.class);
    callStaffBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callStaffBtnClick();
      }
    });
    // companyName, settingsTxt and, further down, viewpager are bound as fields only, with no
    // click handler, so none of them has a kept view for unbind.
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.settingsTxt = Utils.findRequiredViewAsType(source, R.id.settingsTxt, "field 'settingsTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.currentTimeTxt, "field 'currentTimeTxt' and method 'currentTimeTxtClick'");
    target.currentTimeTxt = Utils.castView(view, R.id.currentTimeTxt, "field 'currentTimeTxt'", TextView.class);
    currentTimeTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.currentTimeTxtClick();
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.logoutAppBtn, "field 'logoutAppBtn' and method 'logoutAppBtnClick'");
    target.logoutAppBtn = Utils.castView(view, R.id.logoutAppBtn, "field 'logoutAppBtn'", ImageView.class);
    logoutAppBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logoutAppBtnClick();
      }
    });
    // appLogo gets a click handler but no activity field, so the view is held only in appLogoView.
    view = Utils.findRequiredView(source, R.id.appLogo, "method 'appLogoClick'");
    appLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.appLogoClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckOutDashboardActivity target = this.target;
    // target is read and cleared before anything else, so a second call throws here instead of
    // touching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuHomeBtn = null;
    target.menuTablesBtn = null;
    target.menuCustomerBtn = null;
    target.menuExpensesBtn = null;
    target.hideKeyboard = null;
    target.callStaffBtn = null;
    target.companyName = null;
    target.settingsTxt = null;
    target.currentTimeTxt = null;
    target.viewpager = null;
    target.logoutAppBtn = null;

    // Removing the listeners drops the anonymous listener objects, each of which holds the
    // activity through the captured target.
    homeBtnView.setOnClickListener(null);
    homeBtnView = null;
    tablesBtnView.setOnClickListener(null);
    tablesBtnView = null;
    customerBtnView.setOnClickListener(null);
    customerBtnView = null;
    expensesBtnView.setOnClickListener(null);
    expensesBtnView = null;
    hideKeyboardView.setOnClickListener(null);
    hideKeyboardView = null;
    callStaffBtnView.setOnClickListener(null);
    callStaffBtnView = null;
    currentTimeTxtView.setOnClickListener(null);
    currentTimeTxtView = null;
    logoutAppBtnView.setOnClickListener(null);
    logoutAppBtnView = null;
    appLogoView.setOnClickListener(null);
    appLogoView = null;
  }
}
