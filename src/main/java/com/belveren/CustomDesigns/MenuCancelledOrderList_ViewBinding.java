/*
 * Performs the view binding for MenuCancelledOrderList in ButterKnife's generated style. It finds
 * views in a source view and assigns them to the target's fields. closeBtn is required and wired
 * to closeBtnClick; the other views are optional and may stay null. unbind reverses all of this
 * once.
 */
package com.belveren.CustomDesigns;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class MenuCancelledOrderList_ViewBinding implements Unbinder {
    private MenuCancelledOrderList target;
    private View closeBtnView;

    @UiThread
    public MenuCancelledOrderList_ViewBinding(MenuCancelledOrderList target) {
        // Uses the target itself as the place to search for views.
        this(target, target);
    }

    @UiThread
    public MenuCancelledOrderList_ViewBinding(final MenuCancelledOrderList target, View source) {
        this.target = target;
        target.searchBg = Utils.findOptionalViewAsType(source, R.id.searchBg, "field 'searchBg'", RelativeLayout.class);
        target.pluginsMenuView = Utils.findOptionalViewAsType(source, R.id.pluginsMenuView, "field 'pluginsMenuView'", RelativeLayout.class);
        // findRequiredView throws if closeBtn is missing, while the optional lookups just leave
        // the field null.
        View view = Utils.findRequiredView(source, R.id.closeBtn, "method 'closeBtnClick'");
        target.closeBtn = Utils.castView(view, R.id.closeBtn, "field 'closeBtn'", RelativeLayout.class);
        closeBtnView = view;
        // The debouncing listener suppresses rapid repeat clicks before calling closeBtnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeBtnClick();
            }
        });
        target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MenuCancelledOrderList target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchBg = null;
        target.pluginsMenuView = null;
        target.closeBtn = null;
        target.recyclerView = null;

        // Removing the listener drops the anonymous class's reference to the target.
        closeBtnView.setOnClickListener(null);
        closeBtnView = null;
    }
}
