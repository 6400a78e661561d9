/*
 * ButterKnife binder for the move-table screen. It copies the two optional RecyclerViews from a
 * source view into the screen's fields, and unbind nulls them again.
 */
package com.belveren.CustomDesigns;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class MenuStaffMoveTableScreen_ViewBinding implements Unbinder {
  private MenuStaffMoveTableScreen target;

  @UiThread
  public MenuStaffMoveTableScreen_ViewBinding(MenuStaffMoveTableScreen target) {
    // Uses the screen itself as the view source.
    this(target, target);
  }

  @UiThread
  public MenuStaffMoveTableScreen_ViewBinding(MenuStaffMoveTableScreen target, View source) {
    this.target = target;

    // The optional lookup assigns null instead of throwing when the id is missing from the source.
    target.fieldGridView = Utils.findOptionalViewAsType(source, R.id.fieldGridView, "field 'fieldGridView'", RecyclerView.class);
    target.tablesRecyclerView = Utils.findOptionalViewAsType(source, R.id.tablesRecyclerView, "field 'tablesRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuStaffMoveTableScreen target = this.target;
    // A second unbind fails, because the target was already released by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fieldGridView = null;
    target.tablesRecyclerView = null;
  }
}
