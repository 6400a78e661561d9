/*
 * Connects a custom view's inflated children to its fields. Required views fail with an exception
 * when absent; the many optional ones simply stay null when the layout lacks them. Six clickable
 * views get debounced listeners that call the view's handlers. Those six views are kept here so
 * that unbind can remove the listeners after the target's fields have been cleared. The
 * one-argument constructor passes the target as its own root, since MenuReservationList is itself
 * a View and the ids are searched among its children.
 */
package com.belveren.CustomDesigns;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

/**
 * Binds the MenuReservationList views and clicks to its fields; unbind() may be called once only.
 */
public class MenuReservationList_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null check in unbind relies on this.
     */
    private MenuReservationList target;

    /**
     * Kept apart from the target's fields, because unbind nulls those first and still needs these
     * to detach the listeners.
     */
    private View viewEmptyTableBtn;
    private View viewTxtReservationTime;
    private View viewUpdateTableNameBtn;
    private View viewAddNewReservationBtn;
    private View viewDeleteTableBtn;
    private View viewPassiveTableBtn;

    @UiThread
    public MenuReservationList_ViewBinding(MenuReservationList target) {
        // The target is its own root, so its children must be inflated or added before this
        // binding is built; otherwise the required lookups throw.
        this(target, target);
    }

    @UiThread
    public MenuReservationList_ViewBinding(final MenuReservationList target, View source) {
        this.target = target;

        View view;
        // emptyTableBtn, txtReservationTime, updateTableNameBtn, addNewReservationBtn,
        // deleteTableBtn and passiveTableBtn are required because each gets a click handler; every
        // other field is optional.
        view = Utils.findRequiredView(source, R.id.emptyTableBtn, "field 'emptyTableBtn' and method 'emptyTableBtnClick'");
        target.emptyTableBtn = Utils.castView(view, R.id.emptyTableBtn, "field 'emptyTableBtn'", TextView.class);
        viewEmptyTableBtn = view;
        // Debounced, so a second tap that arrives while a click is still being handled is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.emptyTableBtnClick();
            }
        });
        // findOptionalViewAsType returns null when the id is missing, but still throws if the view
        // it finds has another type; code using titleTxt and the optional fields below must allow
        // for null.
        target.titleTxt = Utils.findOptionalViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
        target.pluginsMenuView = Utils.findOptionalViewAsType(source, R.id.pluginsMenuView, "field 'pluginsMenuView'", RelativeLayout.class);
        target.reservationBtn = Utils.findOptionalViewAsType(source, R.id.reservationBtn, "field 'reservationBtn'", TextView.class);
        target.reservationArea = Utils.findOptionalViewAsType(source, R.id.reservationArea, "field 'reservationArea'", RelativeLayout.class);
        target.searchBg = Utils.findOptionalViewAsType(source, R.id.searchBg, "field 'searchBg'", RelativeLayout.class);
        target.closeBtn = Utils.findOptionalViewAsType(source, R.id.closeBtn, "field 'closeBtn'", RelativeLayout.class);
        target.addReservationBtn = Utils.findOptionalViewAsType(source, R.id.addReservationBtn, "field 'addReservationBtn'", RelativeLayout.class);
        target.newReservationArea = Utils.findOptionalViewAsType(source, R.id.newReservationArea, "field 'newReservationArea'", RelativeLayout.class);
        target.settingsBtn = Utils.findOptionalViewAsType(source, R.id.settingsBtn, "field 'settingsBtn'", TextView.class);
        target.settingsArea = Utils.findOptionalViewAsType(source, R.id.settingsArea, "field 'settingsArea'", RelativeLayout.class);
        // recyclerView, progressBar and notFoundArea are optional like the rest, so each may be
        // null in a layout that has no list.
        target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.progressBar = Utils.findOptionalViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.notFoundArea = Utils.findOptionalViewAsType(source, R.id.notFoundArea, "field 'notFoundArea'", RelativeLayout.class);
        target.newReservationTitle = Utils.findOptionalViewAsType(source, R.id.newReservationTitle, "field 'newReservationTitle'", TextView.class);
        // The reservation form inputs, all optional; any of them may be null when the layout lacks
        // the form.
        target.edtTableName = Utils.findOptionalViewAsType(source, R.id.edtTableName, "field 'edtTableName'", EditText.class);
        target.edtCustomer = Utils.findOptionalViewAsType(source, R.id.edtCustomer, "field 'edtCustomer'", EditText.class);
        target.edtCustomerPhone = Utils.findOptionalViewAsType(source, R.id.edtCustomerPhone, "field 'edtCustomerPhone'", EditText.class);
        target.edtNote = Utils.findOptionalViewAsType(source, R.id.edtNote, "field 'edtNote'", EditText.class);
        target.edtChairCount = Utils.findOptionalViewAsType(source, R.id.edtChairCount, "field 'edtChairCount'", EditText.class);
        target.edtChildCount = Utils.findOptionalViewAsType(source, R.id.edtChildCount, "field 'edtChildCount'", EditText.class);
        // txtReservationTime is a TextView bound to a click, so a tap on the time text calls
        // txtReservationTimeClick.
        view = Utils.findRequiredView(source, R.id.txtReservationTime, "field 'txtReservationTime' and method 'txtReservationTimeClick'");
        target.txtReservationTime = Utils.castView(view, R.id.txtReservationTime, "field 'txtReservationTime'", TextView.class);
        viewTxtReservationTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.txtReservationTimeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.updateTableNameBtn, "field 'updateTableNameBtn' and method 'updateTableNameBtnClick'");
        // updateTableNameBtn is cast to RelativeLayout, unlike the other clickable views, which
        // are TextViews.
        target.updateTableNameBtn = Utils.castView(view, R.id.updateTableNameBtn, "field 'updateTableNameBtn'", RelativeLayout.class);
        viewUpdateTableNameBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.updateTableNameBtnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.addNewReservationBtn, "field 'addNewReservationBtn' and method 'addNewReservationBtnClick'");
        target.addNewReservationBtn = Utils.castView(view, R.id.addNewReservationBtn, "field 'addNewReservationBtn'", TextView.class);
        viewAddNewReservationBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addNewReservationBtnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.deleteTableBtn, "field 'deleteTableBtn' and method 'deleteTableBtnClick'");
        target.deleteTableBtn = Utils.castView(view, R.id.deleteTableBtn, "field 'deleteTableBtn'", TextView.class);
        viewDeleteTableBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteTableBtnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.passiveTableBtn, "field 'passiveTableBtn' and method 'passiveTableBtnClick'");
        target.passiveTableBtn = Utils.castView(view, R.id.passiveTableBtn, "field 'passiveTableBtn'", TextView.class);
        viewPassiveTableBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.passiveTableBtnClick();
            }
        });
        // Both are optional; a layout without them leaves the fields null.
        target.changeTableTypeArea = Utils.findOptionalViewAsType(source, R.id.changeTableTypeArea, "field 'changeTableTypeArea'", LinearLayout.class);
        target.reservastionListArea = Utils.findOptionalViewAsType(source, R.id.reservastionListArea, "field 'reservastionListArea'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MenuReservationList target = this.target;
        // A second call throws here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field is nulled whether it was found or left null as optional, which does no harm
        // for the null ones.
        target.emptyTableBtn = null;
        target.titleTxt = null;
        target.pluginsMenuView = null;
        target.reservationBtn = null;
        target.reservationArea = null;
        target.searchBg = null;
        target.closeBtn = null;
        target.addReservationBtn = null;
        target.newReservationArea = null;
        target.settingsBtn = null;
        target.settingsArea = null;
        target.recyclerView = null;
        target.progressBar = null;
        target.notFoundArea = null;
        target.newReservationTitle = null;
        target.edtTableName = null;
        target.edtCustomer = null;
        target.edtCustomerPhone = null;
        target.edtNote = null;
        target.edtChairCount = null;
        target.edtChildCount = null;
        target.txtReservationTime = null;
        target.updateTableNameBtn = null;
        target.addNewReservationBtn = null;
        target.deleteTableBtn = null;
        target.passiveTableBtn = null;
        target.changeTableTypeArea = null;
        target.reservastionListArea = null;

        // The six kept views are never null here, because their required lookups would have thrown
        // during construction otherwise.
        viewEmptyTableBtn.setOnClickListener(null);
        // Removing the listeners breaks the link from the views back to the target through the
        // anonymous listeners.
        viewEmptyTableBtn = null;
        viewTxtReservationTime.setOnClickListener(null);
        viewTxtReservationTime = null;
        viewUpdateTableNameBtn.setOnClickListener(null);
        viewUpdateTableNameBtn = null;
        viewAddNewReservationBtn.setOnClickListener(null);
        viewAddNewReservationBtn = null;
        viewDeleteTableBtn.setOnClickListener(null);
        viewDeleteTableBtn = null;
        viewPassiveTableBtn.setOnClickListener(null);
        viewPassiveTableBtn = null;
    }
}
