/*
 * Connects the customer screen's layout to a CustomerFragment: the constructor looks up each view
 * by id in the source view, stores it in the fragment's field of the same role, and wires six
 * buttons to the fragment's click methods. The views that carry listeners are also kept in this
 * class, so unbind() can detach those listeners and drop every reference it set. The constructor
 * must run once the layout exists, and unbind() once, when the fragment no longer needs its views.
 */
package com.belveren.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

/**
 * Binds the CustomerFragment views and clicks to its fields; unbind() may be called once only.
 */
public class CustomerFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from the constructor until unbind(); unbind() uses null here to detect a second
     * call.
     */
    private CustomerFragment target;

    /**
     * The same view objects as the fragment's button fields, kept here so unbind() can still
     * remove their listeners after the fragment's fields are cleared.
     */
    private View viewNewCustomerBtn;
    private View viewAddBtn;
    private View viewDeleteBtn;
    private View viewBorclarMenuBtn;
    private View viewOdenenlerMenuBtn;
    private View viewDuzenleMenuBtn;

    /**
     * Must run on the main thread, since it reads and changes views; any id missing from source,
     * or a view of another class, makes ButterKnife's Utils throw an exception whose message is
     * the description string.
     */
    @UiThread
    public CustomerFragment_ViewBinding(final CustomerFragment target, View source) {
        this.target = target;

        // Reused for each clickable view, because such a view is needed three times: cast into the
        // field, saved for unbind(), and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.newCustomerBtn, "field 'newCustomerBtn' and method 'newCustomerBtnClick'");
        target.newCustomerBtn = Utils.castView(view, R.id.newCustomerBtn, "field 'newCustomerBtn'", TextView.class);
        viewNewCustomerBtn = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier click on
        // any debounced view is still pending, so a quick double tap runs newCustomerBtnClick()
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.newCustomerBtnClick();
            }
        });
        // Views with no click method are looked up and cast in one step, so nothing about them is
        // kept here.
        target.newCustomerTitleTxt = Utils.findRequiredViewAsType(source, R.id.newCustomerTitleTxt, "field 'newCustomerTitleTxt'", TextView.class);
        target.edtUnvan = Utils.findRequiredViewAsType(source, R.id.edtUnvan, "field 'edtUnvan'", EditText.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
        target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edtPhoneNumber, "field 'edtPhoneNumber'", EditText.class);
        target.edtFaxNumber = Utils.findRequiredViewAsType(source, R.id.edtFaxNumber, "field 'edtFaxNumber'", EditText.class);
        target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
        target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", EditText.class);
        target.edtIdentificationNumber = Utils.findRequiredViewAsType(source, R.id.edtIdentificationNumber, "field 'edtIdentificationNumber'", EditText.class);
        target.edTaxAdministration = Utils.findRequiredViewAsType(source, R.id.edTaxAdministration, "field 'edTaxAdministration'", EditText.class);
        target.edtTaxNumber = Utils.findRequiredViewAsType(source, R.id.edtTaxNumber, "field 'edtTaxNumber'", EditText.class);
        target.edtNote = Utils.findRequiredViewAsType(source, R.id.edtNote, "field 'edtNote'", EditText.class);
        // Same pattern as newCustomerBtn: look up, cast, remember for unbind(), then attach a
        // debouncing listener that calls addBtnClick().
        view = Utils.findRequiredView(source, R.id.addBtn, "field 'addBtn' and method 'addBtnClick'");
        target.addBtn = Utils.castView(view, R.id.addBtn, "field 'addBtn'", TextView.class);
        viewAddBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addBtnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.deleteBtn, "field 'deleteBtn' and method 'deleteBtnClick'");
        target.deleteBtn = Utils.castView(view, R.id.deleteBtn, "field 'deleteBtn'", TextView.class);
        viewDeleteBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteBtnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.borclarMenuBtn, "field 'borclarMenuBtn' and method 'borclarMenuBtnClick'");
        target.borclarMenuBtn = Utils.castView(view, R.id.borclarMenuBtn, "field 'borclarMenuBtn'", TextView.class);
        viewBorclarMenuBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.borclarMenuBtnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.odenenlerMenuBtn, "field 'odenenlerMenuBtn' and method 'odenenlerMenuBtnClick'");
        target.odenenlerMenuBtn = Utils.castView(view, R.id.odenenlerMenuBtn, "field 'odenenlerMenuBtn'", TextView.class);
        viewOdenenlerMenuBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.odenenlerMenuBtnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.duzenleMenuBtn, "field 'duzenleMenuBtn' and method 'duzenleMenuBtnClick'");
        target.duzenleMenuBtn = Utils.castView(view, R.id.duzenleMenuBtn, "field 'duzenleMenuBtn'", TextView.class);
        viewDuzenleMenuBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.duzenleMenuBtnClick();
            }
        });
        // The three lists, the detail panels and the empty-state areas are plain lookups; the
        // fragment, not this class, sets their adapters and visibility.
        target.customerRecyclerView = Utils.findRequiredViewAsType(source, R.id.customerRecyclerView, "field 'customerRecyclerView'", RecyclerView.class);
        target.debtRecyclerView = Utils.findRequiredViewAsType(source, R.id.debtRecyclerView, "field 'debtRecyclerView'", RecyclerView.class);
        target.paidRecyclerView = Utils.findRequiredViewAsType(source, R.id.paidRecyclerView, "field 'paidRecyclerView'", RecyclerView.class);
        target.borclarDetayi = Utils.findRequiredViewAsType(source, R.id.borclarDetayi, "field 'borclarDetayi'", RelativeLayout.class);
        target.noDebtData = Utils.findRequiredViewAsType(source, R.id.noDebtData, "field 'noDebtData'", RelativeLayout.class);
        target.noPaidData = Utils.findRequiredViewAsType(source, R.id.noPaidData, "field 'noPaidData'", RelativeLayout.class);
        target.odenenlerDetayi = Utils.findRequiredViewAsType(source, R.id.odenenlerDetayi, "field 'odenenlerDetayi'", RelativeLayout.class);
        target.musteriDetay = Utils.findRequiredViewAsType(source, R.id.musteriDetay, "field 'musteriDetay'", LinearLayout.class);
        target.detailTab = Utils.findRequiredViewAsType(source, R.id.detailTab, "field 'detailTab'", LinearLayout.class);
    }

    /**
     * Undoes the constructor in two steps: the fragment's view fields are nulled first, then the
     * listeners are removed from the kept views.
     */
    @Override
    @CallSuper
    public void unbind() {
        CustomerFragment target = this.target;
        // A second call fails here instead of reaching the listener fields, which are already null
        // after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding no longer refers to the fragment even if a
        // later step throws.
        this.target = null;

        // Every field the constructor assigned must be nulled here; a field added to the
        // constructor but not here keeps its view reachable from the fragment.
        target.newCustomerBtn = null;
        target.newCustomerTitleTxt = null;
        target.edtUnvan = null;
        target.edtName = null;
        target.edtPhoneNumber = null;
        target.edtFaxNumber = null;
        target.edtEmail = null;
        target.edtAddress = null;
        target.edtIdentificationNumber = null;
        target.edTaxAdministration = null;
        target.edtTaxNumber = null;
        target.edtNote = null;
        target.addBtn = null;
        target.deleteBtn = null;
        target.borclarMenuBtn = null;
        target.odenenlerMenuBtn = null;
        target.duzenleMenuBtn = null;
        target.customerRecyclerView = null;
        target.debtRecyclerView = null;
        target.paidRecyclerView = null;
        target.borclarDetayi = null;
        target.noDebtData = null;
        target.noPaidData = null;
        target.odenenlerDetayi = null;
        target.musteriDetay = null;
        target.detailTab = null;

        // Each listener is an anonymous class that holds the fragment, so removing it from the
        // view is what stops the view from keeping the fragment alive.
        viewNewCustomerBtn.setOnClickListener(null);
        viewNewCustomerBtn = null;
        viewAddBtn.setOnClickListener(null);
        viewAddBtn = null;
        viewDeleteBtn.setOnClickListener(null);
        viewDeleteBtn = null;
        viewBorclarMenuBtn.setOnClickListener(null);
        viewBorclarMenuBtn = null;
        viewOdenenlerMenuBtn.setOnClickListener(null);
        viewOdenenlerMenuBtn = null;
        viewDuzenleMenuBtn.setOnClickListener(null);
        viewDuzenleMenuBtn = null;
    }
}
