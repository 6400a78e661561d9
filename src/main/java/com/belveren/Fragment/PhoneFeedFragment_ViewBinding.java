/*
 * Connects a PhoneFeedFragment to its layout by finding four views by id, checking their types,
 * and storing them in the fragment's fields; no click handlers are attached. unbind nulls the same
 * four fields and throws if the binding was already cleared.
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

public class PhoneFeedFragment_ViewBinding implements Unbinder {
  private PhoneFeedFragment target;

  @UiThread
  public PhoneFeedFragment_ViewBinding(PhoneFeedFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws, and the description string names the affected
    // field.
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.listRecyclerView, "field 'listRecyclerView'", RecyclerView.class);
    target.noDataArea = Utils.findRequiredViewAsType(source, R.id.noDataArea, "field 'noDataArea'", RelativeLayout.class);
    target.menuName = Utils.findRequiredViewAsType(source, R.id.menuName, "field 'menuName'", TextView.class);
    target.posaIcon = Utils.findRequiredViewAsType(source, R.id.posaIcon, "field 'posaIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneFeedFragment target = this.target;
    // Clearing target before nulling the fields makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRecyclerView = null;
    target.noDataArea = null;
    target.menuName = null;
    target.posaIcon = null;
  }
}
