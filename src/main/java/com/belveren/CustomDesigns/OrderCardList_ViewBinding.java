/*
 * Assigns the six optional view fields of an OrderCardList from a source view and clears them
 * again in unbind. Any id missing from source leaves its field null rather than throwing. The
 * one-argument constructor treats the target as its own source. Each instance allows a single
 * unbind: the first call nulls target, and a second then throws IllegalStateException.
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

public class OrderCardList_ViewBinding implements Unbinder {
  private OrderCardList target;

  @UiThread
  public OrderCardList_ViewBinding(OrderCardList target) {
    this(target, target);
  }

  @UiThread
  public OrderCardList_ViewBinding(OrderCardList target, View source) {
    this.target = target;

    target.siparisTitleTxt = Utils.findOptionalViewAsType(source, R.id.siparisTitleTxt, "field 'siparisTitleTxt'", TextView.class);
    target.btnClear = Utils.findOptionalViewAsType(source, R.id.btnClear, "field 'btnClear'", TextView.class);
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.selectedServingPriceTxt = Utils.findOptionalViewAsType(source, R.id.selectedServingPriceTxt, "field 'selectedServingPriceTxt'", TextView.class);
    target.addOrderBtn = Utils.findOptionalViewAsType(source, R.id.addOrderBtn, "field 'addOrderBtn'", RelativeLayout.class);
    // The field named searchBg is filled from the pluginsMenuBg id, so renaming either side must
    // keep this pairing.
    target.searchBg = Utils.findOptionalViewAsType(source, R.id.pluginsMenuBg, "field 'searchBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCardList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.siparisTitleTxt = null;
    target.btnClear = null;
    target.recyclerView = null;
    target.selectedServingPriceTxt = null;
    target.addOrderBtn = null;
    target.searchBg = null;
  }
}
