/*
 * Connects an AdminPhoneNewProductActivity to its layout through ButterKnife. The constructor
 * finds each required view by id, checks its type, and stores it in the activity's field. For nine
 * controls it also attaches a click listener that calls the matching activity method. Those nine
 * views are kept in the private view* fields so that unbind can later detach their listeners.
 * unbind then nulls the activity's fields, and it may run only once.
 */
package com.belveren.Activity;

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

public class AdminPhoneNewProductActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared at the start of unbind, and
   * a null value is what marks the binding as already released.
   */
  private AdminPhoneNewProductActivity target;

  /**
   * Needed only by unbind. addGramBtn has a click handler but no field in the activity, so this
   * reference is the only way to reach that view again to remove its listener.
   */
  private View viewAddGramBtn;

  /**
   * Each view* field holds the raw View of one clickable control. This lets unbind clear its
   * listener even though the activity's typed field is nulled first.
   */
  private View viewDeleteBtn;

  private View viewBackBtn;

  private View viewAddEkUrunBtn;

  private View viewPorsiyonEkleBtn;

  private View viewProductImage;

  private View viewTxtUrunTuru;

  private View viewSaveBtn;

  private View viewSelectSubCategoryTxt;

  @UiThread
  public AdminPhoneNewProductActivity_ViewBinding(AdminPhoneNewProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each clickable control is found once, cast into the activity's field, saved in its view* field
   * and then given a listener. An id missing from source, or a view of the wrong class, makes
   * ButterKnife's Utils throw IllegalStateException naming the quoted field or method. The layout
   * and these lookups must therefore change together.
   */
  @UiThread
  public AdminPhoneNewProductActivity_ViewBinding(final AdminPhoneNewProductActivity target,
      View source) {
    this.target = target;

    View view;
    target.pageName = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'pageName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'backBtnClick'");
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", ImageView.class);
    viewBackBtn = view;
    // DebouncingOnClickListener ignores a click that arrives before clicks are re-enabled after
    // the previous one. A fast double tap therefore calls backBtnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backBtnClick();
      }
    });
    target.selectCategoryTxt = Utils.findRequiredViewAsType(source, R.id.selectCategoryTxt, "field 'selectCategoryTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.selectSubCategoryTxt, "field 'selectSubCategoryTxt' and method 'selectSubCategoryTxtOnClick'");
    target.selectSubCategoryTxt = Utils.castView(view, R.id.selectSubCategoryTxt, "field 'selectSubCategoryTxt'", TextView.class);
    viewSelectSubCategoryTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectSubCategoryTxtOnClick();
      }
    });
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edtTitle, "field 'edtTitle'", EditText.class);
    target.edtSubtitle = Utils.findRequiredViewAsType(source, R.id.edtSubtitle, "field 'edtSubtitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.productImage, "field 'productImage' and method 'productImageClick'");
    target.productImage = Utils.castView(view, R.id.productImage, "field 'productImage'", ImageView.class);
    viewProductImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.productImageClick();
      }
    });
    target.edtVergiOrani = Utils.findRequiredViewAsType(source, R.id.edtVergiOrani, "field 'edtVergiOrani'", EditText.class);
    // deleteProductBtn and addProductBtn are bound as fields only, and this binding attaches no
    // click handling to them.
    target.deleteProductBtn = Utils.findRequiredViewAsType(source, R.id.deleteProductBtn, "field 'deleteProductBtn'", TextView.class);
    target.addProductBtn = Utils.findRequiredViewAsType(source, R.id.addProductBtn, "field 'addProductBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.deleteBtn, "field 'deleteBtn' and method 'deleteBtnClick'");
    target.deleteBtn = Utils.castView(view, R.id.deleteBtn, "field 'deleteBtn'", ImageView.class);
    viewDeleteBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'saveBtnClick'");
    target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", ImageView.class);
    viewSaveBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveBtnClick();
      }
    });
    target.gramArea = Utils.findRequiredViewAsType(source, R.id.gramArea, "field 'gramArea'", LinearLayout.class);
    target.edtGramValue = Utils.findRequiredViewAsType(source, R.id.edtGramValue, "field 'edtGramValue'", EditText.class);
    target.edtGramPrice = Utils.findRequiredViewAsType(source, R.id.edtGramPrice, "field 'edtGramPrice'", EditText.class);
    target.logoArea = Utils.findRequiredViewAsType(source, R.id.logoArea, "field 'logoArea'", RelativeLayout.class);
    target.edtServingName = Utils.findRequiredViewAsType(source, R.id.edtServingName, "field 'edtServingName'", EditText.class);
    target.edtServingPrice = Utils.findRequiredViewAsType(source, R.id.edtServingPrice, "field 'edtServingPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.porsiyonEkleBtn, "field 'porsiyonEkleBtn' and method 'porsiyonEkleBtnClick'");
    target.porsiyonEkleBtn = Utils.castView(view, R.id.porsiyonEkleBtn, "field 'porsiyonEkleBtn'", TextView.class);
    viewPorsiyonEkleBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.porsiyonEkleBtnClick();
      }
    });
    target.servingRecyclerView = Utils.findRequiredViewAsType(source, R.id.servingRecyclerView, "field 'servingRecyclerView'", RecyclerView.class);
    target.edtEkUrunAdi = Utils.findRequiredViewAsType(source, R.id.edtEkUrunAdi, "field 'edtEkUrunAdi'", EditText.class);
    target.edtEkUrunFiyati = Utils.findRequiredViewAsType(source, R.id.edtEkUrunFiyati, "field 'edtEkUrunFiyati'", EditText.class);
    target.edtKdvOraniFiyati = Utils.findRequiredViewAsType(source, R.id.edtKdvOraniFiyati, "field 'edtKdvOraniFiyati'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addEkUrunBtn, "field 'addEkUrunBtn' and method 'addEkUrunBtnClick'");
    target.addEkUrunBtn = Utils.castView(view, R.id.addEkUrunBtn, "field 'addEkUrunBtn'", TextView.class);
    viewAddEkUrunBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addEkUrunBtnClick();
      }
    });
    target.ekUrunRecyclerView = Utils.findRequiredViewAsType(source, R.id.ekUrunRecyclerView, "field 'ekUrunRecyclerView'", RecyclerView.class);
    target.edtUrunPorsiyonu = Utils.findRequiredViewAsType(source, R.id.edtUrunPorsiyonu, "field 'edtUrunPorsiyonu'", EditText.class);
    target.edtUrunFiyati = Utils.findRequiredViewAsType(source, R.id.edtUrunFiyati, "field 'edtUrunFiyati'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txtUrunTuru, "field 'txtUrunTuru' and method 'txtUrunTuruClick'");
    target.txtUrunTuru = Utils.castView(view, R.id.txtUrunTuru, "field 'txtUrunTuru'", TextView.class);
    viewTxtUrunTuru = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.txtUrunTuruClick();
      }
    });
    // Binds a click handler with no matching field, as the description text says only 'method'.
    // The view is reachable solely through viewAddGramBtn.
    view = Utils.findRequiredView(source, R.id.addGramBtn, "method 'addGramBtnClick'");
    viewAddGramBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addGramBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminPhoneNewProductActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views. Activity code that touches
    // these fields after unbind gets a NullPointerException.
    target.pageName = null;
    target.backBtn = null;
    target.selectCategoryTxt = null;
    target.selectSubCategoryTxt = null;
    target.edtTitle = null;
    target.edtSubtitle = null;
    target.productImage = null;
    target.edtVergiOrani = null;
    target.deleteProductBtn = null;
    target.addProductBtn = null;
    target.deleteBtn = null;
    target.saveBtn = null;
    target.gramArea = null;
    target.edtGramValue = null;
    target.edtGramPrice = null;
    target.logoArea = null;
    target.edtServingName = null;
    target.edtServingPrice = null;
    target.porsiyonEkleBtn = null;
    target.servingRecyclerView = null;
    target.edtEkUrunAdi = null;
    target.edtEkUrunFiyati = null;
    target.edtKdvOraniFiyati = null;
    target.addEkUrunBtn = null;
    target.ekUrunRecyclerView = null;
    target.edtUrunPorsiyonu = null;
    target.edtUrunFiyati = null;
    target.txtUrunTuru = null;

    // The anonymous listeners capture target, so removing them breaks the view-to-activity
    // reference chain. The view* fields are nulled afterwards so the binding holds no views
    // either. viewAddGramBtn is included here even though the activity has no field for it.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewSelectSubCategoryTxt.setOnClickListener(null);
    viewSelectSubCategoryTxt = null;
    viewProductImage.setOnClickListener(null);
    viewProductImage = null;
    viewDeleteBtn.setOnClickListener(null);
    viewDeleteBtn = null;
    viewSaveBtn.setOnClickListener(null);
    viewSaveBtn = null;
    viewPorsiyonEkleBtn.setOnClickListener(null);
    viewPorsiyonEkleBtn = null;
    viewAddEkUrunBtn.setOnClickListener(null);
    viewAddEkUrunBtn = null;
    viewTxtUrunTuru.setOnClickListener(null);
    viewTxtUrunTuru = null;
    viewAddGramBtn.setOnClickListener(null);
    viewAddGramBtn = null;
  }
}
