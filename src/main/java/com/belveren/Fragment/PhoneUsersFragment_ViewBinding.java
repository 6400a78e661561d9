/*
 * Binds PhoneUsersFragment's fields to its layout and routes clicks on the back and add buttons to
 * backBtnClick and addBtnClick. The two button views are kept here so unbind can detach their
 * listeners as well as null the fragment's fields.
 */
package com.belveren.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class PhoneUsersFragment_ViewBinding implements Unbinder {
  private PhoneUsersFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View backBtnView;

  private View addBtnView;

  @UiThread
  public PhoneUsersFragment_ViewBinding(final PhoneUsersFragment target, View source) {
    this.target = target;

    View view;
    target.userRecyclerView = Utils.findRequiredViewAsType(source, R.id.userRecyclerView, "field 'userRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'backBtnClick'");
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // The debouncing listener ignores clicks arriving in quick succession, so a rapid double tap
    // triggers backBtnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnClick();
      }
    });
    target.pageName = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'pageName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addBtn, "field 'addBtn' and method 'addBtnClick'");
    target.addBtn = Utils.castView(view, R.id.addBtn, "field 'addBtn'", ImageView.class);
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBtnClick();
      }
    });
    target.logoArea = Utils.findRequiredViewAsType(source, R.id.logoArea, "field 'logoArea'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneUsersFragment target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userRecyclerView = null;
    target.backBtn = null;
    target.pageName = null;
    target.addBtn = null;
    target.logoArea = null;

    // Removing the listeners stops a click on a still-attached view from calling into a fragment
    // whose fields are now null.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
  }
}
