/*
 * Connects a StaffUserActivity to the views of its layout. The constructor looks up each view by
 * id and stores six of them in the activity's fields. It also attaches debounced click listeners
 * that forward taps on the logout, back and change-password views to the activity's handler
 * methods. It keeps its own references to those three clicked views so that unbind can later
 * detach their listeners. unbind clears the activity fields and the listeners, and a second call
 * throws.
 */
package com.belveren.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class StaffUserActivity_ViewBinding implements Unbinder {
    private StaffUserActivity target;

    private View logoutAppBtnView;

    private View backBtnView;

    private View changePasswordBtnView;

    @UiThread
    public StaffUserActivity_ViewBinding(StaffUserActivity target) {
        // Uses the window's decor view as the search root, so the activity must already have its
        // content view set, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StaffUserActivity_ViewBinding(final StaffUserActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout. The description string
        // names both the field and the method, so the error message shows what needed the view.
        view = Utils.findRequiredView(source, R.id.logoutAppBtn, "field 'logoutAppBtn' and method 'logoutAppBtnClick'");
        target.logoutAppBtn = Utils.castView(view, R.id.logoutAppBtn, "field 'logoutAppBtn'", RelativeLayout.class);
        logoutAppBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logoutAppBtnClick();
            }
        });
        target.pageName = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'pageName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'backBtnClick'");
        target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", ImageView.class);
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backBtnClick();
            }
        });
        target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", ImageView.class);
        target.fullName = Utils.findRequiredViewAsType(source, R.id.fullName, "field 'fullName'", TextView.class);
        target.roleTxt = Utils.findRequiredViewAsType(source, R.id.roleTxt, "field 'roleTxt'", TextView.class);
        // Only a click handler is bound here, with no activity field, so this view is kept just in
        // the local reference that unbind uses to remove its listener.
        view = Utils.findRequiredView(source, R.id.changePasswordBtn, "method 'changePasswordBtnClick'");
        changePasswordBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changePasswordBtnClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StaffUserActivity target = this.target;
        // A null target means unbind already ran; clearing target first makes any later call fail
        // here instead of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logoutAppBtn = null;
        target.pageName = null;
        target.backBtn = null;
        target.userImage = null;
        target.fullName = null;
        target.roleTxt = null;

        // Removing the listeners stops a late click from calling handler methods on an activity
        // whose fields are now null.
        logoutAppBtnView.setOnClickListener(null);
        logoutAppBtnView = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        changePasswordBtnView.setOnClickListener(null);
        changePasswordBtnView = null;
    }
}
