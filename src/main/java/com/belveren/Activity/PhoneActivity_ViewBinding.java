/*
 * Wires a PhoneActivity to its layout. The constructor looks up ten views by id and stores them in
 * the activity's fields. It gives five menu buttons a debounced click listener that forwards each
 * tap to the matching activity method, and it loads the TABS string array from resources. It keeps
 * the target and the five clickable views so that unbind() can later null the activity's fields
 * and detach every listener. Construction runs on the UI thread before the activity uses its bound
 * fields, and unbind() clears everything in one pass.
 */
package com.belveren.Activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

/**
 * Binds the PhoneActivity views and clicks to its fields; unbind() may be called once only.
 */
public class PhoneActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(). unbind() sets it to null and uses that null to
     * detect a second call and throw.
     */
    private PhoneActivity target;

    /**
     * The five clickable views are kept only so unbind() can remove their listeners. The target
     * has no fields for them.
     */
    private View viewTodayMenuBtn;
    private View viewOrdersMenuBtn;
    private View viewReportMenuBtn;
    private View viewCommentMenuBtn;
    private View viewMenuBtn;

    @UiThread
    public PhoneActivity_ViewBinding(PhoneActivity target) {
        // Uses the window's decor view as the search root, so every id must exist somewhere in the
        // activity's window. Call it after setContentView, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhoneActivity_ViewBinding(final PhoneActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from source or the view has another
        // type. The quoted text only names the field in that error message.
        target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
        target.bottomTabLayout = Utils.findRequiredViewAsType(source, R.id.bottom_tab_layout, "field 'bottomTabLayout'", TabLayout.class);
        target.todayIcon = Utils.findRequiredViewAsType(source, R.id.todayIcon, "field 'todayIcon'", ImageView.class);
        target.ordersIcon = Utils.findRequiredViewAsType(source, R.id.ordersIcon, "field 'ordersIcon'", ImageView.class);
        target.todayTxt = Utils.findRequiredViewAsType(source, R.id.todayTxt, "field 'todayTxt'", TextView.class);
        target.ordersTxt = Utils.findRequiredViewAsType(source, R.id.ordersTxt, "field 'ordersTxt'", TextView.class);
        target.reportIcon = Utils.findRequiredViewAsType(source, R.id.reportIcon, "field 'reportIcon'", ImageView.class);
        target.reportTxt = Utils.findRequiredViewAsType(source, R.id.reportTxt, "field 'reportTxt'", TextView.class);
        target.commentIcon = Utils.findRequiredViewAsType(source, R.id.commentIcon, "field 'commentIcon'", ImageView.class);
        target.commentTxt = Utils.findRequiredViewAsType(source, R.id.commentTxt, "field 'commentTxt'", TextView.class);
        // The same local is reused for each button. It is stored in that button's own field first,
        // then given its listener.
        view = Utils.findRequiredView(source, R.id.todayMenuBtn, "method 'todayMenuBtnClick'");
        viewTodayMenuBtn = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has run its
        // re-enable step, so a quick double tap calls todayMenuBtnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.todayMenuBtnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ordersMenuBtn, "method 'ordersMenuBtnClick'");
        viewOrdersMenuBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ordersMenuBtnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.reportMenuBtn, "method 'reportMenuBtnClick'");
        viewReportMenuBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reportMenuBtnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.commentMenuBtn, "method 'commentMenuBtnClick'");
        viewCommentMenuBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commentMenuBtnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.menuBtn, "method 'menuBtnClick'");
        viewMenuBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.menuBtnClick();
            }
        });

        // TABS comes from resources rather than from a view. It is read through the source view's
        // context, and unbind() does not clear it.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.TABS = res.getStringArray(R.array.tab_name_phone);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local so that it can be nulled before the cleanup. A second
        // call finds null and throws IllegalStateException.
        PhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentFrame = null;
        target.bottomTabLayout = null;
        target.todayIcon = null;
        target.ordersIcon = null;
        target.todayTxt = null;
        target.ordersTxt = null;
        target.reportIcon = null;
        target.reportTxt = null;
        target.commentIcon = null;
        target.commentTxt = null;

        // Each listener is removed before its reference is dropped, so the buttons no longer hold
        // anonymous listeners that point back at the target activity.
        viewTodayMenuBtn.setOnClickListener(null);
        viewTodayMenuBtn = null;
        viewOrdersMenuBtn.setOnClickListener(null);
        viewOrdersMenuBtn = null;
        viewReportMenuBtn.setOnClickListener(null);
        viewReportMenuBtn = null;
        viewCommentMenuBtn.setOnClickListener(null);
        viewCommentMenuBtn = null;
        viewMenuBtn.setOnClickListener(null);
        viewMenuBtn = null;
    }
}
