/*
 * Connects a TablesFragment to its inflated layout. The constructor looks up ten views by id and
 * stores them in the fragment's fields, then attaches click listeners to three of them that call
 * the matching fragment methods. unbind reverses this by clearing the fragment fields and removing
 * the listeners, and it may be called only once.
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

public class TablesFragment_ViewBinding implements Unbinder {
  private TablesFragment target;

  /**
   * Each of these three fields keeps the clicked view, so unbind can still remove its listener
   * after the fragment's own field for it has been set to null.
   */
  private View addFieldBtnView;

  private View openFieldAreaView;

  private View addNewTableView;

  @UiThread
  public TablesFragment_ViewBinding(final TablesFragment target, View source) {
    this.target = target;

    View view;
    // These are required lookups: ButterKnife's Utils throws when the id is missing from source or
    // the view is not of the given class, and the quoted description goes into the message.
    target.fieldRecyclerView = Utils.findRequiredViewAsType(source, R.id.fieldRecyclerView, "field 'fieldRecyclerView'", RecyclerView.class);
    target.tableListTitle = Utils.findRequiredViewAsType(source, R.id.tableListTitle, "field 'tableListTitle'", TextView.class);
    target.tablesRecyclerView = Utils.findRequiredViewAsType(source, R.id.tablesRecyclerView, "field 'tablesRecyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click binding, so the listener sits on the same
    // view object the fragment holds.
    view = Utils.findRequiredView(source, R.id.addFieldBtn, "field 'addFieldBtn' and method 'addFieldBtnOnClick'");
    target.addFieldBtn = Utils.castView(view, R.id.addFieldBtn, "field 'addFieldBtn'", ImageView.class);
    addFieldBtnView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap does not call the fragment method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addFieldBtnOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.openFieldArea, "field 'openFieldArea' and method 'openFieldAreaOnClick'");
    target.openFieldArea = Utils.castView(view, R.id.openFieldArea, "field 'openFieldArea'", TextView.class);
    openFieldAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openFieldAreaOnClick();
      }
    });
    target.fieldInputArea = Utils.findRequiredViewAsType(source, R.id.fieldInputArea, "field 'fieldInputArea'", RelativeLayout.class);
    target.edtFieldName = Utils.findRequiredViewAsType(source, R.id.edtFieldName, "field 'edtFieldName'", EditText.class);
    target.edtTableStartCount = Utils.findRequiredViewAsType(source, R.id.edtTableStartCount, "field 'edtTableStartCount'", EditText.class);
    target.edtTableCount = Utils.findRequiredViewAsType(source, R.id.edtTableCount, "field 'edtTableCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addNewTable, "field 'addNewTable' and method 'addNewTableOnClick'");
    target.addNewTable = Utils.castView(view, R.id.addNewTable, "field 'addNewTable'", TextView.class);
    addNewTableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addNewTableOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TablesFragment target = this.target;
    // A second unbind fails fast. The target reference is cleared before the fields, so this check
    // trips on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fieldRecyclerView = null;
    target.tableListTitle = null;
    target.tablesRecyclerView = null;
    target.addFieldBtn = null;
    target.openFieldArea = null;
    target.fieldInputArea = null;
    target.edtFieldName = null;
    target.edtTableStartCount = null;
    target.edtTableCount = null;
    target.addNewTable = null;

    addFieldBtnView.setOnClickListener(null);
    addFieldBtnView = null;
    openFieldAreaView.setOnClickListener(null);
    openFieldAreaView = null;
    addNewTableView.setOnClickListener(null);
    addNewTableView = null;
  }
}
