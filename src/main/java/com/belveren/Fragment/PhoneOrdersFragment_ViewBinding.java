/*
 * Binds the fragment's six view fields to views found by id in the inflated layout, and clears
 * them again on unbind. Each lookup uses ButterKnife's required-view helper with the field's
 * declared type, so a missing id or a wrong view type fails at bind time instead of at first use.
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
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class PhoneOrdersFragment_ViewBinding implements Unbinder {
  private PhoneOrdersFragment target;

  @UiThread
  public PhoneOrdersFragment_ViewBinding(PhoneOrdersFragment target, View source) {
    this.target = target;

    target.notFoundArea = Utils.findRequiredViewAsType(source, R.id.notFoundArea, "field 'notFoundArea'", RelativeLayout.class);
    target.notFoundTxt = Utils.findRequiredViewAsType(source, R.id.notFoundTxt, "field 'notFoundTxt'", TextView.class);
    target.fieldGridView = Utils.findRequiredViewAsType(source, R.id.fieldGridView, "field 'fieldGridView'", RecyclerView.class);
    target.tablesRecyclerView = Utils.findRequiredViewAsType(source, R.id.tablesRecyclerView, "field 'tablesRecyclerView'", RecyclerView.class);
    target.menuName = Utils.findRequiredViewAsType(source, R.id.menuName, "field 'menuName'", TextView.class);
    target.posaIcon = Utils.findRequiredViewAsType(source, R.id.posaIcon, "field 'posaIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneOrdersFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notFoundArea = null;
    target.notFoundTxt = null;
    target.fieldGridView = null;
    target.tablesRecyclerView = null;
    target.menuName = null;
    target.posaIcon = null;
  }
}
