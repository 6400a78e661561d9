/*
 * Connects a PhoneExpensesFragment to its layout. The constructor fills nine view fields by id and
 * type and attaches click handlers that forward to backBtnClick, categoryBtnClick and
 * addNewBtnClick. The three clicked views are also kept in this class's own fields, so unbind can
 * detach their listeners after nulling the fragment's view fields. unbind can run only once; a
 * second call throws because target is already cleared.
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

public class PhoneExpensesFragment_ViewBinding implements Unbinder {
  private PhoneExpensesFragment target;

  /**
   * Each clickable view is stored here so unbind can detach its listener. These are separate from
   * the fragment's fields, which unbind nulls first.
   */
  private View backBtnView;

  private View categoryBtnView;

  private View addNewBtnView;

  @UiThread
  public PhoneExpensesFragment_ViewBinding(final PhoneExpensesFragment target, View source) {
    this.target = target;

    View view;
    // For the back and category buttons, one lookup serves both the field and the click handler:
    // the view is found, cast to its field type, then given the listener.
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'backBtnClick'");
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backBtnClick();
      }
    });
    target.pageName = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'pageName'", TextView.class);
    target.logoArea = Utils.findRequiredViewAsType(source, R.id.logoArea, "field 'logoArea'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.categoryBtn, "field 'categoryBtn' and method 'categoryBtnClick'");
    target.categoryBtn = Utils.castView(view, R.id.categoryBtn, "field 'categoryBtn'", TextView.class);
    categoryBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.categoryBtnClick();
      }
    });
    target.noDataArea = Utils.findRequiredViewAsType(source, R.id.noDataArea, "field 'noDataArea'", RelativeLayout.class);
    target.monthArea = Utils.findRequiredViewAsType(source, R.id.monthArea, "field 'monthArea'", RelativeLayout.class);
    target.monthRecyclerView = Utils.findRequiredViewAsType(source, R.id.monthRecyclerView, "field 'monthRecyclerView'", RecyclerView.class);
    target.detailArea = Utils.findRequiredViewAsType(source, R.id.detailArea, "field 'detailArea'", RelativeLayout.class);
    target.expensesRecyclerView = Utils.findRequiredViewAsType(source, R.id.expensesRecyclerView, "field 'expensesRecyclerView'", RecyclerView.class);
    // addNewBtn has only a click method and no field in the fragment, so this binding is the only
    // place that holds its view.
    view = Utils.findRequiredView(source, R.id.addNewBtn, "method 'addNewBtnClick'");
    addNewBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addNewBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneExpensesFragment target = this.target;
    // The null check makes a repeated unbind throw instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.pageName = null;
    target.logoArea = null;
    target.categoryBtn = null;
    target.noDataArea = null;
    target.monthArea = null;
    target.monthRecyclerView = null;
    target.detailArea = null;
    target.expensesRecyclerView = null;

    // Listeners are removed after the fragment references are cleared. All three stored views are
    // non-null here because the constructor either set each one or threw.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    categoryBtnView.setOnClickListener(null);
    categoryBtnView = null;
    addNewBtnView.setOnClickListener(null);
    addNewBtnView = null;
  }
}
