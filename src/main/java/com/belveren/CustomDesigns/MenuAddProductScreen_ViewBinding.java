/*
 * Wires the views of a MenuAddProductScreen to its fields and click handlers, then undoes that
 * wiring. The constructor looks up each id under a source view. Optional fields are assigned
 * directly and may end up null. The seven clickable views are required lookups, are stored in this
 * binding's own fields, and each gets a debouncing listener that calls the matching method on the
 * target. unbind may run once after construction. It clears every field it set on the target and
 * detaches each listener, so the views stop holding callbacks into the screen.
 */
package com.belveren.CustomDesigns;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class MenuAddProductScreen_ViewBinding implements Unbinder {
  /**
   * Screen that receives the bindings. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private MenuAddProductScreen target;

  /**
   * Kept only so unbind can remove the listener; each of the other *View fields below follows the
   * same pattern.
   */
  private View addProductBtnView;

  private View selectSubCategoryTxtView;

  private View productImageView;

  private View deleteProductBtnView;

  private View porsiyonEkleBtnView;

  private View addEkUrunBtnView;

  private View addGramBtnView;

  /**
   * Searches the screen itself, so every id must be found inside the screen's own view hierarchy.
   */
  @UiThread
  public MenuAddProductScreen_ViewBinding(MenuAddProductScreen target) {
    this(target, target);
  }

  /**
   * Runs on the UI thread because it reads and changes views. If a required id is missing, or
   * castView finds a view of the wrong class, ButterKnife throws an IllegalStateException, so the
   * layout must contain every clickable id. A missing optional id just leaves its field null.
   */
  @UiThread
  public MenuAddProductScreen_ViewBinding(final MenuAddProductScreen target, View source) {
    this.target = target;

    // Reused scratch variable: each required lookup lands here before it is cast, cached and given
    // a listener.
    View view;
    target.searchBg = Utils.findOptionalViewAsType(source, R.id.searchBg, "field 'searchBg'", RelativeLayout.class);
    target.pluginsMenuView = Utils.findOptionalViewAsType(source, R.id.pluginsMenuView, "field 'pluginsMenuView'", RelativeLayout.class);
    // The description string is used only in the exception message when the id is missing.
    view = Utils.findRequiredView(source, R.id.addProductBtn, "method 'addProductBtnOnClick'");
    target.addProductBtn = Utils.castView(view, R.id.addProductBtn, "field 'addProductBtn'", TextView.class);
    addProductBtnView = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until its re-enable step,
    // posted to the main thread, has run, so a rapid double tap reaches addProductBtnOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addProductBtnOnClick();
      }
    });
    target.selectCategoryTxt = Utils.findOptionalViewAsType(source, R.id.selectCategoryTxt, "field 'selectCategoryTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.selectSubCategoryTxt, "method 'selectSubCategoryTxtOnClick'");
    target.selectSubCategoryTxt = Utils.castView(view, R.id.selectSubCategoryTxt, "field 'selectSubCategoryTxt'", TextView.class);
    selectSubCategoryTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSubCategoryTxtOnClick();
      }
    });
    target.edtTitle = Utils.findOptionalViewAsType(source, R.id.edtTitle, "field 'edtTitle'", EditText.class);
    target.edtSubtitle = Utils.findOptionalViewAsType(source, R.id.edtSubtitle, "field 'edtSubtitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.productImage, "method 'productImageClick'");
    target.productImage = Utils.castView(view, R.id.productImage, "field 'productImage'", ImageView.class);
    productImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.productImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteProductBtn, "method 'deleteProductBtnOnClick'");
    target.deleteProductBtn = Utils.castView(view, R.id.deleteProductBtn, "field 'deleteProductBtn'", TextView.class);
    deleteProductBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteProductBtnOnClick();
      }
    });
    target.edtServingName = Utils.findOptionalViewAsType(source, R.id.edtServingName, "field 'edtServingName'", EditText.class);
    target.edtServingPrice = Utils.findOptionalViewAsType(source, R.id.edtServingPrice, "field 'edtServingPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.porsiyonEkleBtn, "method 'porsiyonEkleBtnClick'");
    target.porsiyonEkleBtn = Utils.castView(view, R.id.porsiyonEkleBtn, "field 'porsiyonEkleBtn'", TextView.class);
    porsiyonEkleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.porsiyonEkleBtnClick();
      }
    });
    target.servingRecyclerView = Utils.findOptionalViewAsType(source, R.id.servingRecyclerView, "field 'servingRecyclerView'", RecyclerView.class);
    target.edtEkUrunAdi = Utils.findOptionalViewAsType(source, R.id.edtEkUrunAdi, "field 'edtEkUrunAdi'", EditText.class);
    target.edtEkUrunFiyati = Utils.findOptionalViewAsType(source, R.id.edtEkUrunFiyati, "field 'edtEkUrunFiyati'", EditText.class);
    target.edtKdvOraniFiyati = Utils.findOptionalViewAsType(source, R.id.edtKdvOraniFiyati, "field 'edtKdvOraniFiyati'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addEkUrunBtn, "method 'addEkUrunBtnClick'");
    target.addEkUrunBtn = Utils.castView(view, R.id.addEkUrunBtn, "field 'addEkUrunBtn'", TextView.class);
    addEkUrunBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addEkUrunBtnClick();
      }
    });
    target.ekUrunRecyclerView = Utils.findOptionalViewAsType(source, R.id.ekUrunRecyclerView, "field 'ekUrunRecyclerView'", RecyclerView.class);
    target.edtVergiOrani = Utils.findOptionalViewAsType(source, R.id.edtVergiOrani, "field 'edtVergiOrani'", EditText.class);
    target.closeBtn = Utils.findOptionalViewAsType(source, R.id.closeBtn, "field 'closeBtn'", RelativeLayout.class);
    target.gramArea = Utils.findOptionalViewAsType(source, R.id.gramArea, "field 'gramArea'", LinearLayout.class);
    target.edtGramValue = Utils.findOptionalViewAsType(source, R.id.edtGramValue, "field 'edtGramValue'", EditText.class);
    target.edtGramPrice = Utils.findOptionalViewAsType(source, R.id.edtGramPrice, "field 'edtGramPrice'", EditText.class);
    target.titleTxt = Utils.findOptionalViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.txtUrunTuru = Utils.findOptionalViewAsType(source, R.id.txtUrunTuru, "field 'txtUrunTuru'", TextView.class);
    target.edtUrunPorsiyonu = Utils.findOptionalViewAsType(source, R.id.edtUrunPorsiyonu, "field 'edtUrunPorsiyonu'", EditText.class);
    target.edtUrunFiyati = Utils.findOptionalViewAsType(source, R.id.edtUrunFiyati, "field 'edtUrunFiyati'", EditText.class);
    // addGramBtn has no field on the target; only its click handler is bound. That is why there is
    // no castView here and unbind clears no target field for it.
    view = Utils.findRequiredView(source, R.id.addGramBtn, "method 'addGramBtnClick'");
    addGramBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addGramBtnClick();
      }
    });
  }

  /**
   * Order matters: target is cleared first, so a repeated call throws "Bindings already cleared."
   * instead of touching detached views.
   */
  @Override
  @CallSuper
  public void unbind() {
    MenuAddProductScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the screen's references to its views so it no longer keeps the old hierarchy alive
    // after unbinding.
    target.searchBg = null;
    target.pluginsMenuView = null;
    target.addProductBtn = null;
    target.selectCategoryTxt = null;
    target.selectSubCategoryTxt = null;
    target.edtTitle = null;
    target.edtSubtitle = null;
    target.productImage = null;
    target.deleteProductBtn = null;
    target.edtServingName = null;
    target.edtServingPrice = null;
    target.porsiyonEkleBtn = null;
    target.servingRecyclerView = null;
    target.edtEkUrunAdi = null;
    target.edtEkUrunFiyati = null;
    target.edtKdvOraniFiyati = null;
    target.addEkUrunBtn = null;
    target.ekUrunRecyclerView = null;
    target.edtVergiOrani = null;
    target.closeBtn = null;
    target.gramArea = null;
    target.edtGramValue = null;
    target.edtGramPrice = null;
    target.titleTxt = null;
    target.txtUrunTuru = null;
    target.edtUrunPorsiyonu = null;
    target.edtUrunFiyati = null;

    // Removing each listener breaks the path from the view back to the target through the
    // anonymous listener. The cached views are then nulled so this binding holds nothing either.
    addProductBtnView.setOnClickListener(null);
    addProductBtnView = null;
    selectSubCategoryTxtView.setOnClickListener(null);
    selectSubCategoryTxtView = null;
    productImageView.setOnClickListener(null);
    productImageView = null;
    deleteProductBtnView.setOnClickListener(null);
    deleteProductBtnView = null;
    porsiyonEkleBtnView.setOnClickListener(null);
    porsiyonEkleBtnView = null;
    addEkUrunBtnView.setOnClickListener(null);
    addEkUrunBtnView = null;
    addGramBtnView.setOnClickListener(null);
    addGramBtnView = null;
  }
}
