/*
 * Only one view is involved: the constructor looks up the ViewPager under the given root and fails
 * when it is absent, and unbind clears the field and refuses a second call.
 */
package com.belveren.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

/**
 * Binds the TvScreenDashboardActivity views to its fields; unbind() may be called once only.
 */
public class TvScreenDashboardActivity_ViewBinding implements Unbinder {
    private TvScreenDashboardActivity target;

    @UiThread
    public TvScreenDashboardActivity_ViewBinding(TvScreenDashboardActivity target) {
        // The decor view as root lets the lookup search the whole window, once the layout has been
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TvScreenDashboardActivity_ViewBinding(TvScreenDashboardActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TvScreenDashboardActivity target = this.target;
        // target is nulled first, and that is what makes a repeated unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
    }
}
