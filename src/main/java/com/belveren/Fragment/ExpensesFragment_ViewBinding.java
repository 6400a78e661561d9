/*
 * Binds the expenses screen's layout to an ExpensesFragment: the list, the filter field, the
 * detail and empty areas and the month list are plain lookups, while the new-expense and category
 * buttons also get debouncing click listeners that call the fragment. unbind() nulls every bound
 * field, then detaches the two listeners.
 */
package com.belveren.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

/**
 * Binds the ExpensesFragment views and clicks to its fields; unbind() may be called once only.
 */
public class ExpensesFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by the first unbind(), which is how a repeated unbind() is
     * caught.
     */
    private ExpensesFragment target;

    /**
     * Kept so unbind() can remove the two click listeners.
     */
    private View viewNewExpensesBtn;
    private View viewExpensesCategoryBtn;

    @UiThread
    public ExpensesFragment_ViewBinding(final ExpensesFragment target, View source) {
        this.target = target;

        // Holds each clickable view between its lookup, its cast and the attaching of its
        // listener.
        View view;
        // A missing id or a view of another class makes this throw with the description as its
        // message, so the layout must contain every id bound here.
        target.expensesRecyclerView = Utils.findRequiredViewAsType(source, R.id.expensesRecyclerView, "field 'expensesRecyclerView'", RecyclerView.class);
        target.edtExpensesFilter = Utils.findRequiredViewAsType(source, R.id.edtExpensesFilter, "field 'edtExpensesFilter'", EditText.class);
        view = Utils.findRequiredView(source, R.id.newExpensesBtn, "field 'newExpensesBtn' and method 'newExpensesBtnClick'");
        target.newExpensesBtn = Utils.castView(view, R.id.newExpensesBtn, "field 'newExpensesBtn'", TextView.class);
        viewNewExpensesBtn = view;
        // Debounced, so taps that come in faster than the main thread handles them call
        // newExpensesBtnClick() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.newExpensesBtnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.expensesCategoryBtn, "field 'expensesCategoryBtn' and method 'expensesCategoryBtnClick'");
        target.expensesCategoryBtn = Utils.castView(view, R.id.expensesCategoryBtn, "field 'expensesCategoryBtn'", TextView.class);
        viewExpensesCategoryBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.expensesCategoryBtnClick();
            }
        });
        // detailArea and noDataArea are bound side by side; which one is visible is left to the
        // fragment.
        target.detailArea = Utils.findRequiredViewAsType(source, R.id.detailArea, "field 'detailArea'", RelativeLayout.class);
        target.noDataArea = Utils.findRequiredViewAsType(source, R.id.noDataArea, "field 'noDataArea'", RelativeLayout.class);
        target.monthRecyclerView = Utils.findRequiredViewAsType(source, R.id.monthRecyclerView, "field 'monthRecyclerView'", RecyclerView.class);
        target.monthArea = Utils.findRequiredViewAsType(source, R.id.monthArea, "field 'monthArea'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpensesFragment target = this.target;
        // Reached only on a second call, since the constructor always sets target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.expensesRecyclerView = null;
        target.edtExpensesFilter = null;
        target.newExpensesBtn = null;
        target.expensesCategoryBtn = null;
        target.detailArea = null;
        target.noDataArea = null;
        target.monthRecyclerView = null;
        target.monthArea = null;

        // The listeners capture the fragment, so they are detached as well as the fields being
        // nulled.
        viewNewExpensesBtn.setOnClickListener(null);
        viewNewExpensesBtn = null;
        viewExpensesCategoryBtn.setOnClickListener(null);
        viewExpensesCategoryBtn = null;
    }
}
