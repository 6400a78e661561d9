/*
 * Connects a MenuPartitionOrderScreen to the views of its layout. The constructor looks up each
 * widget by id and stores it in the matching field of the target. It also attaches click listeners
 * that forward to partitionSuccessClick and closeBtnClick. unbind reverses this by nulling every
 * field it set and removing both listeners, and it may run only once per binding.
 */
package com.belveren.CustomDesigns;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class MenuPartitionOrderScreen_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private MenuPartitionOrderScreen target;

  /**
   * Kept so unbind can detach the listener from the same view it was attached to, even after the
   * target's field has been nulled.
   */
  private View partitionSuccessView;
  private View closeBtnView;

  @UiThread
  public MenuPartitionOrderScreen_ViewBinding(MenuPartitionOrderScreen target) {
    // The target serves as its own view root, so the ids are searched for inside the target
    // itself.
    this(target, target);
  }

  @UiThread
  public MenuPartitionOrderScreen_ViewBinding(final MenuPartitionOrderScreen target, View source) {
    this.target = target;

    View view;
    // Optional lookups leave the field null when the id is absent from the source, so the target
    // must tolerate nulls in these fields.
    target.searchBg = Utils.findOptionalViewAsType(source, R.id.searchBg, "field 'searchBg'", RelativeLayout.class);
    target.pluginsMenuView = Utils.findOptionalViewAsType(source, R.id.pluginsMenuView, "field 'pluginsMenuView'", RelativeLayout.class);
    target.userTitle = Utils.findOptionalViewAsType(source, R.id.userTitle, "field 'userTitle'", TextView.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.title1 = Utils.findOptionalViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    // A required lookup throws at once when the view is missing, and the description text names
    // the method that needed it. This is better than failing later on a null.
    view = Utils.findRequiredView(source, R.id.partitionSuccess, "method 'partitionSuccessClick'");
    target.partitionSuccess = Utils.castView(view, R.id.partitionSuccess, "field 'partitionSuccess'", TextView.class);
    partitionSuccessView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not run
    // partitionSuccessClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.partitionSuccessClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeBtn, "method 'closeBtnClick'");
    target.closeBtn = Utils.castView(view, R.id.closeBtn, "field 'closeBtn'", TextView.class);
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBtnClick();
      }
    });
    target.parcaliOdemeSolFiyatTxt = Utils.findOptionalViewAsType(source, R.id.parcaliOdemeSolFiyatTxt, "field 'parcaliOdemeSolFiyatTxt'", TextView.class);
    target.parcaliOdemeSagFiyatTxt = Utils.findOptionalViewAsType(source, R.id.parcaliOdemeSagFiyatTxt, "field 'parcaliOdemeSagFiyatTxt'", TextView.class);
    target.parcaliOdemeSolFiyatTitleTxt = Utils.findOptionalViewAsType(source, R.id.parcaliOdemeSolFiyatTitleTxt, "field 'parcaliOdemeSolFiyatTitleTxt'", TextView.class);
    target.parcaliOdemeSagFiyatTitleTxt = Utils.findOptionalViewAsType(source, R.id.parcaliOdemeSagFiyatTitleTxt, "field 'parcaliOdemeSagFiyatTitleTxt'", TextView.class);
    target.leftOrderRecyclerView = Utils.findOptionalViewAsType(source, R.id.leftOrderRecyclerView, "field 'leftOrderRecyclerView'", RecyclerView.class);
    target.rightOrderRecyclerView = Utils.findOptionalViewAsType(source, R.id.rightOrderRecyclerView, "field 'rightOrderRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuPartitionOrderScreen target = this.target;
    // Reading and clearing target first makes a second unbind call fail here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBg = null;
    target.pluginsMenuView = null;
    target.userTitle = null;
    target.title = null;
    target.title1 = null;
    target.partitionSuccess = null;
    target.closeBtn = null;
    target.parcaliOdemeSolFiyatTxt = null;
    target.parcaliOdemeSagFiyatTxt = null;
    target.parcaliOdemeSolFiyatTitleTxt = null;
    target.parcaliOdemeSagFiyatTitleTxt = null;
    target.leftOrderRecyclerView = null;
    target.rightOrderRecyclerView = null;

    // Removing the listeners drops the anonymous classes' hold on the target, which they captured
    // as a final parameter.
    partitionSuccessView.setOnClickListener(null);
    partitionSuccessView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
