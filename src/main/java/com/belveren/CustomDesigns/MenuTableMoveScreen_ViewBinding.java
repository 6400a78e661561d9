/*
 * ButterKnife view binding for MenuTableMoveScreen: the constructor copies six views from the
 * inflated layout into the target's fields, and unbind sets those fields back to null.
 */
package com.belveren.CustomDesigns;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class MenuTableMoveScreen_ViewBinding implements Unbinder {

    private MenuTableMoveScreen target;

    @UiThread
    public MenuTableMoveScreen_ViewBinding(MenuTableMoveScreen target) {
        // Uses the target itself as the root view to search.
        this(target, target);
    }

    /**
     * Each lookup is optional, so a missing id leaves that field null instead of throwing. The
     * quoted field name is used only in error messages.
     */
    @UiThread
    public MenuTableMoveScreen_ViewBinding(MenuTableMoveScreen target, View view) {
        this.target = target;

        target.searchBg = Utils.findOptionalViewAsType(view, R.id.searchBg, "field 'searchBg'", RelativeLayout.class);
        target.pluginsMenuView = Utils.findOptionalViewAsType(view, R.id.pluginsMenuView, "field 'pluginsMenuView'", RelativeLayout.class);
        target.titleTxt = Utils.findOptionalViewAsType(view, R.id.titleTxt, "field 'titleTxt'", TextView.class);
        target.closeBtn = Utils.findOptionalViewAsType(view, R.id.closeBtn, "field 'closeBtn'", RelativeLayout.class);
        target.fieldGridView = Utils.findOptionalViewAsType(view, R.id.fieldGridView, "field 'fieldGridView'", RecyclerView.class);
        target.tablesRecyclerView = Utils.findOptionalViewAsType(view, R.id.tablesRecyclerView, "field 'tablesRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MenuTableMoveScreen target = this.target;
        // The first unbind sets target to null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchBg = null;
        target.pluginsMenuView = null;
        target.titleTxt = null;
        target.closeBtn = null;
        target.fieldGridView = null;
        target.tablesRecyclerView = null;
    }
}
