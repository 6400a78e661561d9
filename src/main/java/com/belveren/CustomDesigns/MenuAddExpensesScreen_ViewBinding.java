/*
 * Wires the add-expense screen's fields to views found under a source view and sends taps on four
 * views to the screen's click methods; unbind reverses all of it. Most fields use optional
 * lookups, which leave the field null when its id is missing. The category button, transaction
 * date, delete and add views are required, so binding fails if the layout lacks any of them. Each
 * required view is also kept in its own field here so that its listener can be cleared later.
 */
package com.belveren.CustomDesigns;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class MenuAddExpensesScreen_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeat call.
   */
  private MenuAddExpensesScreen target;

  private View txtCategoryBtnView;

  private View edtTransactionDateView;

  private View deleteBtnView;

  private View addBtnView;

  @UiThread
  public MenuAddExpensesScreen_ViewBinding(MenuAddExpensesScreen target) {
    // Searches the target's own view tree.
    this(target, target);
  }

  @UiThread
  public MenuAddExpensesScreen_ViewBinding(final MenuAddExpensesScreen target, View source) {
    this.target = target;

    View view;
    target.searchBg = Utils.findOptionalViewAsType(source, R.id.searchBg, "field 'searchBg'", RelativeLayout.class);
    target.pluginsMenuView = Utils.findOptionalViewAsType(source, R.id.pluginsMenuView, "field 'pluginsMenuView'", RelativeLayout.class);
    target.closeBtn = Utils.findOptionalViewAsType(source, R.id.closeBtn, "field 'closeBtn'", RelativeLayout.class);
    target.titleTxt = Utils.findOptionalViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtCategoryBtn, "method 'txtCategoryBtnClick'");
    // Casting the view already found checks that it is a TextView, so the field and the click
    // handler share one view.
    target.txtCategoryBtn = Utils.castView(view, R.id.txtCategoryBtn, "field 'txtCategoryBtn'", TextView.class);
    txtCategoryBtnView = view;
    // Debounced handlers suppress rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtCategoryBtnClick();
      }
    });
    // The text inputs are all optional, so a layout may leave out any of them.
    target.edtTitle = Utils.findOptionalViewAsType(source, R.id.edtTitle, "field 'edtTitle'", EditText.class);
    target.edtTotalPrice = Utils.findOptionalViewAsType(source, R.id.edtTotalPrice, "field 'edtTotalPrice'", EditText.class);
    target.edtTaxRate = Utils.findOptionalViewAsType(source, R.id.edtTaxRate, "field 'edtTaxRate'", EditText.class);
    // The transaction date is bound as a clickable TextView rather than as one of the EditText
    // fields around it.
    view = Utils.findRequiredView(source, R.id.edtTransactionDate, "method 'edtTransactionDateClick'");
    target.edtTransactionDate = Utils.castView(view, R.id.edtTransactionDate, "field 'edtTransactionDate'", TextView.class);
    edtTransactionDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edtTransactionDateClick();
      }
    });
    target.edtPaymentMethod = Utils.findOptionalViewAsType(source, R.id.edtPaymentMethod, "field 'edtPaymentMethod'", EditText.class);
    target.edtBill = Utils.findOptionalViewAsType(source, R.id.edtBill, "field 'edtBill'", EditText.class);
    target.edtBarcode = Utils.findOptionalViewAsType(source, R.id.edtBarcode, "field 'edtBarcode'", EditText.class);
    target.edTaxAdministration = Utils.findOptionalViewAsType(source, R.id.edTaxAdministration, "field 'edTaxAdministration'", EditText.class);
    target.edtTaxNumber = Utils.findOptionalViewAsType(source, R.id.edtTaxNumber, "field 'edtTaxNumber'", EditText.class);
    target.edtNote = Utils.findOptionalViewAsType(source, R.id.edtNote, "field 'edtNote'", EditText.class);
    // Delete and add are RelativeLayout containers that act as buttons.
    view = Utils.findRequiredView(source, R.id.deleteBtn, "method 'deleteBtnClick'");
    target.deleteBtn = Utils.castView(view, R.id.deleteBtn, "field 'deleteBtn'", RelativeLayout.class);
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.addBtn, "method 'addBtnClick'");
    target.addBtn = Utils.castView(view, R.id.addBtn, "field 'addBtn'", RelativeLayout.class);
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBtnClick();
      }
    });
    // These three area containers are optional and have no click handling.
    target.titleArea = Utils.findOptionalViewAsType(source, R.id.titleArea, "field 'titleArea'", RelativeLayout.class);
    target.totalArea = Utils.findOptionalViewAsType(source, R.id.totalArea, "field 'totalArea'", RelativeLayout.class);
    target.categoryArea = Utils.findOptionalViewAsType(source, R.id.categoryArea, "field 'categoryArea'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuAddExpensesScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call to unbind hits the exception above.
    this.target = null;

    // Dropping every view reference means the screen object no longer holds these views.
    target.searchBg = null;
    target.pluginsMenuView = null;
    target.closeBtn = null;
    target.titleTxt = null;
    target.txtCategoryBtn = null;
    target.edtTitle = null;
    target.edtTotalPrice = null;
    target.edtTaxRate = null;
    target.edtTransactionDate = null;
    target.edtPaymentMethod = null;
    target.edtBill = null;
    target.edtBarcode = null;
    target.edTaxAdministration = null;
    target.edtTaxNumber = null;
    target.edtNote = null;
    target.deleteBtn = null;
    target.addBtn = null;
    target.titleArea = null;
    target.totalArea = null;
    target.categoryArea = null;

    // Listeners are removed through the retained views because the target's fields are already
    // null at this point.
    txtCategoryBtnView.setOnClickListener(null);
    txtCategoryBtnView = null;
    edtTransactionDateView.setOnClickListener(null);
    edtTransactionDateView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
  }
}
