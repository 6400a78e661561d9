/*
 * Connects FoodDetailActivity's view fields and three click handlers to the views in its layout,
 * following the ButterKnife Unbinder pattern. The constructor looks up every required view under a
 * root view, casts it to the field's declared type and stores it on the activity. It then wires
 * the close, add-order and save-new-gram buttons to the activity's handler methods through
 * debouncing listeners. The three button views are also kept here so unbind can detach their
 * listeners after nulling every field it set, and unbind may run only once per binding.
 */
package com.belveren.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class FoodDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private FoodDetailActivity target;

  /**
   * The button views are kept only so unbind can remove the listeners installed in the
   * constructor.
   */
  private View closeBtnView;

  private View addOrderBtnView;

  private View saveNewGramBtnView;

  @UiThread
  public FoodDetailActivity_ViewBinding(FoodDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the whole activity window
    // can be found; the content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodDetailActivity_ViewBinding(final FoodDetailActivity target, View source) {
    this.target = target;

    // Reused for each button, because the raw view is needed both for the typed field and for
    // attaching the listener.
    View view;
    // Each required lookup throws if the id is absent under the root, and the quoted description
    // goes into that error message; the typed variant also fails if the view is not of the given
    // class.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ImageView.class);
    target.imageBar = Utils.findRequiredViewAsType(source, R.id.imageBar, "field 'imageBar'", RelativeLayout.class);
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.imageBg, "field 'imageBg'", RelativeLayout.class);
    target.foodNameTxt = Utils.findRequiredViewAsType(source, R.id.foodNameTxt, "field 'foodNameTxt'", TextView.class);
    target.cookingTime = Utils.findRequiredViewAsType(source, R.id.cookingTime, "field 'cookingTime'", TextView.class);
    // Looked up untyped first, so the same view can be cast into the field and also kept for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.closeBtn, "field 'closeBtn' and method 'closeBtnClick'");
    target.closeBtn = Utils.castView(view, R.id.closeBtn, "field 'closeBtn'", RelativeLayout.class);
    closeBtnView = view;
    // The debouncing listener ignores further clicks until its reset runs on the main thread, so
    // taps landing in the same main-thread pass call closeBtnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBtnClick();
      }
    });
    target.edtFoodDescription = Utils.findRequiredViewAsType(source, R.id.edtFoodDescription, "field 'edtFoodDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addOrderBtn, "field 'addOrderBtn' and method 'addOrderBtnClick'");
    target.addOrderBtn = Utils.castView(view, R.id.addOrderBtn, "field 'addOrderBtn'", RelativeLayout.class);
    addOrderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOrderBtnClick();
      }
    });
    target.selectedServingPriceTxt = Utils.findRequiredViewAsType(source, R.id.selectedServingPriceTxt, "field 'selectedServingPriceTxt'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.servingRecyclerView = Utils.findRequiredViewAsType(source, R.id.servingRecyclerView, "field 'servingRecyclerView'", RecyclerView.class);
    target.porsiyonAlani = Utils.findRequiredViewAsType(source, R.id.porsiyonAlani, "field 'porsiyonAlani'", LinearLayout.class);
    target.gramAlani = Utils.findRequiredViewAsType(source, R.id.gramAlani, "field 'gramAlani'", LinearLayout.class);
    target.gramTitleTxt = Utils.findRequiredViewAsType(source, R.id.gramTitleTxt, "field 'gramTitleTxt'", TextView.class);
    target.gramPriceTxt = Utils.findRequiredViewAsType(source, R.id.gramPriceTxt, "field 'gramPriceTxt'", TextView.class);
    target.edtNewGram = Utils.findRequiredViewAsType(source, R.id.edtNewGram, "field 'edtNewGram'", EditText.class);
    target.newGramPiceTxt = Utils.findRequiredViewAsType(source, R.id.newGramPiceTxt, "field 'newGramPiceTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.saveNewGramBtn, "field 'saveNewGramBtn' and method 'saveNewGramBtnClick'");
    // Unlike the other two buttons, this one is cast to TextView, matching the field's declared
    // type.
    target.saveNewGramBtn = Utils.castView(view, R.id.saveNewGramBtn, "field 'saveNewGramBtn'", TextView.class);
    saveNewGramBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveNewGramBtnClick();
      }
    });
    target.orderBtnTitle = Utils.findRequiredViewAsType(source, R.id.orderBtnTitle, "field 'orderBtnTitle'", TextView.class);
    target.subtitleArea = Utils.findRequiredViewAsType(source, R.id.subtitleArea, "field 'subtitleArea'", LinearLayout.class);
    target.subtitleTxt = Utils.findRequiredViewAsType(source, R.id.subtitleTxt, "field 'subtitleTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree, so the activity must
    // not use these fields after unbind.
    target.header = null;
    target.imageBar = null;
    target.imageBg = null;
    target.foodNameTxt = null;
    target.cookingTime = null;
    target.closeBtn = null;
    target.edtFoodDescription = null;
    target.addOrderBtn = null;
    target.selectedServingPriceTxt = null;
    target.cardView = null;
    target.servingRecyclerView = null;
    target.porsiyonAlani = null;
    target.gramAlani = null;
    target.gramTitleTxt = null;
    target.gramPriceTxt = null;
    target.edtNewGram = null;
    target.newGramPiceTxt = null;
    target.saveNewGramBtn = null;
    target.orderBtnTitle = null;
    target.subtitleArea = null;
    target.subtitleTxt = null;

    // None of these views is null here: the constructor either set all three or threw before this
    // binding existed.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    addOrderBtnView.setOnClickListener(null);
    addOrderBtnView = null;
    saveNewGramBtnView.setOnClickListener(null);
    saveNewGramBtnView = null;
  }
}
