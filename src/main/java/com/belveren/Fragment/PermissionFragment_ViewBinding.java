/*
 * Connects PermissionFragment's ten view fields to the views in a given root view, and clears them
 * again. The constructor looks up each label and switch by id as its expected type and stores it
 * on the fragment. unbind sets the same fields back to null and may run only once per instance.
 */
package com.belveren.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class PermissionFragment_ViewBinding implements Unbinder {
    private PermissionFragment target;

    @UiThread
    public PermissionFragment_ViewBinding(PermissionFragment target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws when the id is absent from source or the view has
        // another type. The quoted field name is used in that message.
        target.selectTableMoveTxt = Utils.findRequiredViewAsType(source, R.id.selectTableMoveTxt, "field 'selectTableMoveTxt'", TextView.class);
        target.selectTableMoveSwitchButton = Utils.findRequiredViewAsType(source, R.id.selectTableMoveSwitchButton, "field 'selectTableMoveSwitchButton'", Switch.class);

        target.tablePriceTxt = Utils.findRequiredViewAsType(source, R.id.tablePriceTxt, "field 'tablePriceTxt'", TextView.class);
        target.tablePriceSwitchButton = Utils.findRequiredViewAsType(source, R.id.tablePriceSwitchButton, "field 'tablePriceSwitchButton'", Switch.class);

        target.orderCompleteTxt = Utils.findRequiredViewAsType(source, R.id.orderCompleteTxt, "field 'orderCompleteTxt'", TextView.class);
        target.orderCompleteSwitchButton = Utils.findRequiredViewAsType(source, R.id.orderCompleteSwitchButton, "field 'orderCompleteSwitchButton'", Switch.class);

        target.cancelTableTxt = Utils.findRequiredViewAsType(source, R.id.cancelTableTxt, "field 'cancelTableTxt'", TextView.class);
        target.cancelTableSwitchButton = Utils.findRequiredViewAsType(source, R.id.cancelTableSwitchButton, "field 'cancelTableSwitchButton'", Switch.class);

        target.cancelOrderTxt = Utils.findRequiredViewAsType(source, R.id.cancelOrderTxt, "field 'cancelOrderTxt'", TextView.class);
        target.cancelOrderSwitchButton = Utils.findRequiredViewAsType(source, R.id.cancelOrderSwitchButton, "field 'cancelOrderSwitchButton'", Switch.class);



    }

    @CallSuper
    @Override
    public void unbind() {
        // Because target is copied to a local and the field is cleared first, a second unbind call
        // throws instead of clearing again.
        PermissionFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the fragment's view fields are null, so its change* methods must not run
        // until it is bound again.
        target.selectTableMoveTxt = null;
        target.selectTableMoveSwitchButton = null;

        target.tablePriceTxt = null;
        target.tablePriceSwitchButton = null;

        target.orderCompleteTxt = null;
        target.orderCompleteSwitchButton = null;

        target.cancelTableTxt = null;
        target.cancelTableSwitchButton = null;

        target.cancelOrderTxt = null;
        target.cancelOrderSwitchButton = null;

    }
}
