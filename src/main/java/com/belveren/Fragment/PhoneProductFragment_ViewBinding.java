/*
 * Connects a PhoneProductFragment to the views of its layout. The constructor looks up eight views
 * in source by id, casts each to its expected type and stores it in the fragment's fields. It also
 * attaches debounced click listeners to the back and add buttons, which forward to backBtnClick
 * and addBtnClick. Those two views are kept here so unbind can detach their listeners. unbind
 * clears the target first, so a second call throws IllegalStateException, and then nulls every
 * bound field.
 */
package com.belveren.Fragment;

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

public class PhoneProductFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there depends on it.
   */
  private PhoneProductFragment target;

  /**
   * Held only so unbind can remove the listener set in the constructor.
   */
  private View viewBackBtn;

  private View viewAddBtn;

  @UiThread
  public PhoneProductFragment_ViewBinding(final PhoneProductFragment target, View source) {
    this.target = target;

    View view;
    target.menuCategoryGridView = Utils.findRequiredViewAsType(source, R.id.menuCategoryGridView, "field 'menuCategoryGridView'", RecyclerView.class);
    target.foodGridView = Utils.findRequiredViewAsType(source, R.id.foodGridView, "field 'foodGridView'", RecyclerView.class);
    target.noDataArea = Utils.findRequiredViewAsType(source, R.id.noDataArea, "field 'noDataArea'", RelativeLayout.class);
    // A required lookup: it throws if backBtn is missing from source, and castView then checks
    // that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'backBtnClick'");
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", ImageView.class);
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.addBtn, "field 'addBtn' and method 'addBtnClick'");
    target.addBtn = Utils.castView(view, R.id.addBtn, "field 'addBtn'", ImageView.class);
    viewAddBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBtnClick();
      }
    });
    // pageName is bound from the tab_name id, not from an id of its own name.
    target.pageName = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'pageName'", TextView.class);
    target.logoArea = Utils.findRequiredViewAsType(source, R.id.logoArea, "field 'logoArea'", RelativeLayout.class);
    target.searchSingleTxt = Utils.findRequiredViewAsType(source, R.id.searchSingleTxt, "field 'searchSingleTxt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuCategoryGridView = null;
    target.foodGridView = null;
    target.noDataArea = null;
    target.backBtn = null;
    target.addBtn = null;
    target.pageName = null;
    target.logoArea = null;
    target.searchSingleTxt = null;

    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewAddBtn.setOnClickListener(null);
    viewAddBtn = null;
  }
}
