/*
 * Binds WaitingOrdersActivity to four views of its layout, each of which must exist or the lookup
 * throws. The back view also gets a debounced click listener that calls backBtnClick, and this
 * class keeps a reference to it so unbind can detach the listener. unbind nulls the activity's
 * fields and that listener, and a second call throws.
 */
package com.belveren.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class WaitingOrdersActivity_ViewBinding implements Unbinder {
    private WaitingOrdersActivity target;

    private View backBtnView;

    @UiThread
    public WaitingOrdersActivity_ViewBinding(WaitingOrdersActivity target) {
        // Searches from the window's decor view, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WaitingOrdersActivity_ViewBinding(final WaitingOrdersActivity target, View source) {
        this.target = target;

        View view;
        target.pageName = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'pageName'", TextView.class);
        target.kitchenOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.kitchenOrderRecyclerView, "field 'kitchenOrderRecyclerView'", RecyclerView.class);
        target.kitchenOrderNoData = Utils.findRequiredViewAsType(source, R.id.kitchenOrderNoData, "field 'kitchenOrderNoData'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'backBtnClick'");
        target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", ImageView.class);
        backBtnView = view;
        // The debouncing listener collapses rapid repeated clicks, so a quick double tap on back
        // calls backBtnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backBtnClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WaitingOrdersActivity target = this.target;
        // A cleared target means bindings were already released; calling unbind twice fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pageName = null;
        target.kitchenOrderRecyclerView = null;
        target.kitchenOrderNoData = null;
        target.backBtn = null;

        // Detaching the listener keeps a late click from calling backBtnClick after the fields
        // were nulled.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
    }
}
