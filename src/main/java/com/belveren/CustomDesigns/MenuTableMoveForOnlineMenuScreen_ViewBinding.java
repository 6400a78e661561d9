/*
 * Binds the overlay's six optional views by looking up their ids in a source view and assigning
 * them to the target's fields. unbind sets them back to null. Because the lookup is optional, a
 * missing id leaves the field null instead of failing. After the first unbind the target reference
 * is cleared, so a second call throws IllegalStateException.
 */
package com.belveren.CustomDesigns;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class MenuTableMoveForOnlineMenuScreen_ViewBinding implements Unbinder {
  private MenuTableMoveForOnlineMenuScreen target;

  @UiThread
  public MenuTableMoveForOnlineMenuScreen_ViewBinding(MenuTableMoveForOnlineMenuScreen target) {
    // Uses the target view itself as the place to search for the ids.
    this(target, target);
  }

  @UiThread
  public MenuTableMoveForOnlineMenuScreen_ViewBinding(MenuTableMoveForOnlineMenuScreen target,
      View source) {
    this.target = target;

    // The string names the field for error messages. An absent view yields null.
    target.searchBg = Utils.findOptionalViewAsType(source, R.id.searchBg, "field 'searchBg'", RelativeLayout.class);
    target.pluginsMenuView = Utils.findOptionalViewAsType(source, R.id.pluginsMenuView, "field 'pluginsMenuView'", RelativeLayout.class);
    target.titleTxt = Utils.findOptionalViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.closeBtn = Utils.findOptionalViewAsType(source, R.id.closeBtn, "field 'closeBtn'", RelativeLayout.class);
    target.fieldGridView = Utils.findOptionalViewAsType(source, R.id.fieldGridView, "field 'fieldGridView'", RecyclerView.class);
    target.tablesRecyclerView = Utils.findOptionalViewAsType(source, R.id.tablesRecyclerView, "field 'tablesRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuTableMoveForOnlineMenuScreen target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later call hits the guard
    // above.
    this.target = null;

    target.searchBg = null;
    target.pluginsMenuView = null;
    target.titleTxt = null;
    target.closeBtn = null;
    target.fieldGridView = null;
    target.tablesRecyclerView = null;
  }
}
