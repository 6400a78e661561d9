/*
 * Connects a PhoneCommentsFragment to its inflated layout. The constructor finds each required
 * view by id, casts it to the field's type, stores it in the fragment, and attaches the back
 * button's click handler. unbind reverses this by nulling those fields and removing the listener,
 * and it may run only once per binding.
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

public class PhoneCommentsFragment_ViewBinding implements Unbinder {
  private PhoneCommentsFragment target;

  private View backBtnView;

  @UiThread
  public PhoneCommentsFragment_ViewBinding(final PhoneCommentsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from source or the view has the wrong type, using
    // the description string to name the field.
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.listRecyclerView, "field 'listRecyclerView'", RecyclerView.class);
    target.noDataArea = Utils.findRequiredViewAsType(source, R.id.noDataArea, "field 'noDataArea'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'backBtnClick'");
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // The debouncing listener collapses rapid repeated taps into a single backBtnClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backBtnClick();
      }
    });
    target.pageName = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'pageName'", TextView.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.addBtn, "field 'addBtn'", ImageView.class);
    target.logoArea = Utils.findRequiredViewAsType(source, R.id.logoArea, "field 'logoArea'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneCommentsFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRecyclerView = null;
    target.noDataArea = null;
    target.backBtn = null;
    target.pageName = null;
    target.addBtn = null;
    target.logoArea = null;

    // Removing the listener drops the view's reference to the fragment held through the anonymous
    // handler.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
