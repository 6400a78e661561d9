/*
 * Wires a CategoryFragment to its layout. It looks up the category and subcategory lists, the
 * subcategory name field, the title and the two no-data areas, and attaches click handlers for
 * hiding the keyboard and for the two add buttons. Every lookup is required, so a layout missing
 * any of these ids throws while binding. unbind clears the same fields and listeners.
 */
package com.belveren.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  /**
   * These three views are kept only so that unbind can remove their click listeners; the two add
   * buttons have no field in the fragment.
   */
  private View hideKeyboardView;

  private View categoryAddBtnView;

  private View subCategoryAddBtnView;

  @UiThread
  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    this.target = target;

    View view;
    target.categoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.categoryRecyclerView, "field 'categoryRecyclerView'", RecyclerView.class);
    // hideKeyboard is both a fragment field and a click target, so its view is found once and
    // reused for the cast and the listener.
    view = Utils.findRequiredView(source, R.id.hideKeyboard, "field 'hideKeyboard' and method 'hideKeyboardClick'");
    target.hideKeyboard = Utils.castView(view, R.id.hideKeyboard, "field 'hideKeyboard'", LinearLayout.class);
    hideKeyboardView = view;
    // The debouncing listener lets one click through and ignores further clicks until its
    // re-enable callback posted to the main thread runs, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideKeyboardClick();
      }
    });
    target.edtSubCategoryName = Utils.findRequiredViewAsType(source, R.id.edtSubCategoryName, "field 'edtSubCategoryName'", EditText.class);
    target.subCategoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.subCategoryRecyclerView, "field 'subCategoryRecyclerView'", RecyclerView.class);
    target.subCategoriesTitle = Utils.findRequiredViewAsType(source, R.id.subCategoriesTitle, "field 'subCategoriesTitle'", TextView.class);
    target.noCategoryData = Utils.findRequiredViewAsType(source, R.id.noCategoryData, "field 'noCategoryData'", RelativeLayout.class);
    target.noSubCategoryData = Utils.findRequiredViewAsType(source, R.id.noSubCategoryData, "field 'noSubCategoryData'", RelativeLayout.class);
    target.addSubCategoryArea = Utils.findRequiredViewAsType(source, R.id.addSubCategoryArea, "field 'addSubCategoryArea'", RelativeLayout.class);
    // No field is assigned for categoryAddBtn; only its click handler reaches the fragment.
    view = Utils.findRequiredView(source, R.id.categoryAddBtn, "method 'categoryAddBtnOnClick'");
    categoryAddBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.categoryAddBtnOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.subCategoryAddBtn, "method 'subCategoryAddBtnOnClick'");
    subCategoryAddBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subCategoryAddBtnOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryRecyclerView = null;
    target.hideKeyboard = null;
    target.edtSubCategoryName = null;
    target.subCategoryRecyclerView = null;
    target.subCategoriesTitle = null;
    target.noCategoryData = null;
    target.noSubCategoryData = null;
    target.addSubCategoryArea = null;

    // Each listener is removed before its holder is nulled; nulling first would leave the
    // listener, and its reference to the fragment, on the view.
    hideKeyboardView.setOnClickListener(null);
    hideKeyboardView = null;
    categoryAddBtnView.setOnClickListener(null);
    categoryAddBtnView = null;
    subCategoryAddBtnView.setOnClickListener(null);
    subCategoryAddBtnView = null;
  }
}
