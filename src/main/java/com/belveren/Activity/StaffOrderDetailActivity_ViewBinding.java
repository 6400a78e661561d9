/*
 * Connects the order-detail screen to its layout. The constructor looks up each required view
 * under a root view and stores it in the screen's field. For the six buttons it also sends clicks
 * to the screen's handler methods. The button views are also kept in this object's own fields, so
 * that unbind can detach their listeners after the screen's fields are cleared. The layout must be
 * set before construction, because every lookup is required and fails when an id is absent.
 */
package com.belveren.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

/**
 * Binds the StaffOrderDetailActivity views and clicks to its fields; unbind() may be called once only.
 */
public class StaffOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound screen until unbind and is null afterwards; that null is how a repeated
     * unbind is detected.
     */
    private StaffOrderDetailActivity target;

    /**
     * References to the clickable views, held here instead of being read back from the screen,
     * because unbind nulls the screen's fields before it removes the listeners.
     */
    private View viewAddBtn;
    private View viewGroupBtn;
    private View viewBackBtn;
    private View viewMoveTableBtn;
    private View viewCompleteOrderBtn;
    private View viewDeleteTableBtn;

    @UiThread
    public StaffOrderDetailActivity_ViewBinding(StaffOrderDetailActivity target) {
        // Uses the window's decor view as the root, so the search covers the whole screen; the
        // content view must already be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StaffOrderDetailActivity_ViewBinding(final StaffOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and the description string becomes part
        // of that error, naming both the field and the handler.
        view = Utils.findRequiredView(source, R.id.addBtn, "field 'addBtn' and method 'addBtnClick'");
        target.addBtn = Utils.castView(view, R.id.addBtn, "field 'addBtn'", ImageView.class);
        viewAddBtn = view;
        // DebouncingOnClickListener drops a click that arrives while another debounced click is
        // still being handled, so a fast double tap does not call addBtnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addBtnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.groupBtn, "field 'groupBtn' and method 'groupBtnClick'");
        target.groupBtn = Utils.castView(view, R.id.groupBtn, "field 'groupBtn'", ImageView.class);
        viewGroupBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.groupBtnClick();
            }
        });
        // The title, the order list and the total have no click handler, so each is found and cast
        // in one step and needs no view kept for unbind.
        target.pageName = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'pageName'", TextView.class);
        target.orderListRecyclerView = Utils.findRequiredViewAsType(source, R.id.orderListRecyclerView, "field 'orderListRecyclerView'", RecyclerView.class);
        target.totalPriceTxt = Utils.findRequiredViewAsType(source, R.id.totalPriceTxt, "field 'totalPriceTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'backBtnClick'");
        target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", ImageView.class);
        viewBackBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backBtnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.moveTableBtn, "field 'moveTableBtn' and method 'moveTableBtnClick'");
        // moveTableBtn, completeOrderBtn and deleteTableBtn are cast to TextView, unlike the
        // ImageView buttons above; if the layout changes their type, the cast throws.
        target.moveTableBtn = Utils.castView(view, R.id.moveTableBtn, "field 'moveTableBtn'", TextView.class);
        viewMoveTableBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.moveTableBtnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.completeOrderBtn, "field 'completeOrderBtn' and method 'completeOrderBtnClick'");
        target.completeOrderBtn = Utils.castView(view, R.id.completeOrderBtn, "field 'completeOrderBtn'", TextView.class);
        viewCompleteOrderBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.completeOrderBtnClick();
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
    }

    @Override
    @CallSuper
    public void unbind() {
        StaffOrderDetailActivity target = this.target;
        // A second call finds target already null and throws, instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the screen's views be released along with its layout.
        target.addBtn = null;
        target.groupBtn = null;
        target.pageName = null;
        target.orderListRecyclerView = null;
        target.totalPriceTxt = null;
        target.backBtn = null;
        target.moveTableBtn = null;
        target.completeOrderBtn = null;
        target.deleteTableBtn = null;

        // Removing the listeners breaks the link from each view back to the screen, which the
        // anonymous listeners hold.
        viewAddBtn.setOnClickListener(null);
        viewAddBtn = null;
        viewGroupBtn.setOnClickListener(null);
        viewGroupBtn = null;
        viewBackBtn.setOnClickListener(null);
        viewBackBtn = null;
        viewMoveTableBtn.setOnClickListener(null);
        viewMoveTableBtn = null;
        viewCompleteOrderBtn.setOnClickListener(null);
        viewCompleteOrderBtn = null;
        viewDeleteTableBtn.setOnClickListener(null);
        viewDeleteTableBtn = null;
    }
}
