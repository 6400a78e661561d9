/*
 * Binds views from an inflated layout into fields of a StockFragment, routes clicks on nine of
 * them to the fragment's handler methods, and later clears all of that again. The constructor runs
 * on the UI thread with the fragment's root view. It fills the fragment's fields and keeps its own
 * references to the clickable views. unbind uses those kept references to detach the listeners and
 * nulls the fragment's fields so the layout can be released. It may be called only once per
 * binding.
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

public class StockFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private StockFragment target;

  /**
   * Kept separately from the fragment's fields so unbind can still reach each clickable view to
   * remove its listener after those fields have been nulled.
   */
  private View adetBtnView;
  private View kiloBtnView;
  private View paketBtnView;
  private View litreBtnView;
  private View listBtnView;
  private View alertBtnView;
  private View newStockBtnView;
  private View addStockBtnView;
  private View deleteStockBtnView;

  @UiThread
  public StockFragment_ViewBinding(final StockFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view has another type, so a layout mismatch surfaces here at bind time rather than as a
    // later null.
    target.stockRecyclerView = Utils.findRequiredViewAsType(source, R.id.stockRecyclerView, "field 'stockRecyclerView'", RecyclerView.class);
    target.noDataArea = Utils.findRequiredViewAsType(source, R.id.noDataArea, "field 'noDataArea'", RelativeLayout.class);
    // The same view is found once, cast for the field, remembered for unbind and given a listener;
    // the description string names both the field and the method so an error message points at
    // both.
    view = Utils.findRequiredView(source, R.id.adetBtn, "field 'adetBtn' and method 'adetBtnOnClick'");
    target.adetBtn = Utils.castView(view, R.id.adetBtn, "field 'adetBtn'", TextView.class);
    adetBtnView = view;
    // The debouncing listener forwards to doClick, which calls the fragment's handler with no
    // arguments, so the clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.adetBtnOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.kiloBtn, "field 'kiloBtn' and method 'kiloBtnOnClick'");
    target.kiloBtn = Utils.castView(view, R.id.kiloBtn, "field 'kiloBtn'", TextView.class);
    kiloBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.kiloBtnOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.paketBtn, "field 'paketBtn' and method 'paketBtnOnClick'");
    target.paketBtn = Utils.castView(view, R.id.paketBtn, "field 'paketBtn'", TextView.class);
    paketBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.paketBtnOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.litreBtn, "field 'litreBtn' and method 'litreBtnOnClick'");
    target.litreBtn = Utils.castView(view, R.id.litreBtn, "field 'litreBtn'", TextView.class);
    litreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.litreBtnOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.listBtn, "field 'listBtn' and method 'listBtnOnClick'");
    // listBtn and alertBtn are cast to ImageView while the other clickable views are TextView; a
    // layout using another widget type for them fails this cast.
    target.listBtn = Utils.castView(view, R.id.listBtn, "field 'listBtn'", ImageView.class);
    listBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listBtnOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.alertBtn, "field 'alertBtn' and method 'alertBtnOnClick'");
    target.alertBtn = Utils.castView(view, R.id.alertBtn, "field 'alertBtn'", ImageView.class);
    alertBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.alertBtnOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.newStockBtn, "field 'newStockBtn' and method 'newStockBtnOnClick'");
    target.newStockBtn = Utils.castView(view, R.id.newStockBtn, "field 'newStockBtn'", TextView.class);
    newStockBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.newStockBtnOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.addStockBtn, "field 'addStockBtn' and method 'addStockBtnOnClick'");
    target.addStockBtn = Utils.castView(view, R.id.addStockBtn, "field 'addStockBtn'", TextView.class);
    addStockBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addStockBtnOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteStockBtn, "field 'deleteStockBtn' and method 'deleteStockBtnOnClick'");
    target.deleteStockBtn = Utils.castView(view, R.id.deleteStockBtn, "field 'deleteStockBtn'", TextView.class);
    deleteStockBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteStockBtnOnClick();
      }
    });
    // These fields get no click listener, so they need no kept reference for unbind.
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edtTitle, "field 'edtTitle'", EditText.class);
    target.edtTotalQuantity = Utils.findRequiredViewAsType(source, R.id.edtTotalQuantity, "field 'edtTotalQuantity'", EditText.class);
    target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edtPrice, "field 'edtPrice'", EditText.class);
    target.edtWarningQuantity = Utils.findRequiredViewAsType(source, R.id.edtWarningQuantity, "field 'edtWarningQuantity'", EditText.class);
    target.stockSubtitle = Utils.findRequiredViewAsType(source, R.id.stockSubtitle, "field 'stockSubtitle'", TextView.class);
    target.currencyTxt = Utils.findRequiredViewAsType(source, R.id.currencyTxt, "field 'currencyTxt'", TextView.class);
  }

  /**
   * CallSuper requires any overriding subclass to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    StockFragment target = this.target;
    // A second call throws because target was cleared on the first; clearing it before the field
    // resets makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stockRecyclerView = null;
    target.noDataArea = null;
    target.adetBtn = null;
    target.kiloBtn = null;
    target.paketBtn = null;
    target.litreBtn = null;
    target.listBtn = null;
    target.alertBtn = null;
    target.newStockBtn = null;
    target.addStockBtn = null;
    target.deleteStockBtn = null;
    target.edtTitle = null;
    target.edtTotalQuantity = null;
    target.edtPrice = null;
    target.edtWarningQuantity = null;
    target.stockSubtitle = null;
    target.currencyTxt = null;

    // Removing each listener drops the anonymous class's reference to the fragment, so a view that
    // outlives the fragment does not keep it reachable.
    adetBtnView.setOnClickListener(null);
    adetBtnView = null;
    kiloBtnView.setOnClickListener(null);
    kiloBtnView = null;
    paketBtnView.setOnClickListener(null);
    paketBtnView = null;
    litreBtnView.setOnClickListener(null);
    litreBtnView = null;
    listBtnView.setOnClickListener(null);
    listBtnView = null;
    alertBtnView.setOnClickListener(null);
    alertBtnView = null;
    newStockBtnView.setOnClickListener(null);
    newStockBtnView = null;
    addStockBtnView.setOnClickListener(null);
    addStockBtnView = null;
    deleteStockBtnView.setOnClickListener(null);
    deleteStockBtnView = null;
  }
}
