/*
 * Connects SettingsNewFragment's fields to views in the inflated layout and wires four buttons to
 * the fragment's click methods; unbind reverses both. The constructor looks up each view by id,
 * and a lookup fails with an exception if the id is absent or the view has another type. Views
 * that carry listeners are kept in fields so unbind can detach them.
 */
package com.belveren.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class SettingsNewFragment_ViewBinding implements Unbinder {
  private SettingsNewFragment target;

  /**
   * These four references exist only so unbind can remove the click listeners it set.
   */
  private View openPermissionBtnView;

  private View privacyPolicyBtnView;

  private View generalAreaBtnView;

  private View logoutAppBtnView;

  @UiThread
  public SettingsNewFragment_ViewBinding(final SettingsNewFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id, so the settings layout must contain
    // every id bound here.
    target.buyNewDayBtn = Utils.findRequiredViewAsType(source, R.id.buyNewDayBtn, "field 'buyNewDayBtn'", RelativeLayout.class);
    target.buyTitleTxt = Utils.findRequiredViewAsType(source, R.id.buyTitleTxt, "field 'buyTitleTxt'", TextView.class);
    target.permissionFragment = Utils.findRequiredViewAsType(source, R.id.permissionFragment, "field 'permissionFragment'", RelativeLayout.class);
    target.privacyFragment = Utils.findRequiredViewAsType(source, R.id.privacyFragment, "field 'privacyFragment'", RelativeLayout.class);
    target.generalFragment = Utils.findRequiredViewAsType(source, R.id.generalFragment, "field 'generalFragment'", RelativeLayout.class);
    // The view is found once, then cast for the field and given the click listener, so both refer
    // to the same view.
    view = Utils.findRequiredView(source, R.id.openPermissionBtn, "field 'openPermissionBtn' and method 'openPermissionBtnClick'");
    target.openPermissionBtn = Utils.castView(view, R.id.openPermissionBtn, "field 'openPermissionBtn'", RelativeLayout.class);
    openPermissionBtnView = view;
    // DebouncingOnClickListener drops a click that arrives while another click is still pending,
    // so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPermissionBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyPolicyBtn, "field 'privacyPolicyBtn' and method 'privacyPolicyBtnClick'");
    target.privacyPolicyBtn = Utils.castView(view, R.id.privacyPolicyBtn, "field 'privacyPolicyBtn'", RelativeLayout.class);
    privacyPolicyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyPolicyBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.generalAreaBtn, "field 'generalAreaBtn' and method 'generalAreaBtnClick'");
    target.generalAreaBtn = Utils.castView(view, R.id.generalAreaBtn, "field 'generalAreaBtn'", RelativeLayout.class);
    generalAreaBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.generalAreaBtnClick();
      }
    });
    // logoutAppBtn has a click handler but no field in the fragment, so only the listener view is
    // kept.
    view = Utils.findRequiredView(source, R.id.logoutAppBtn, "method 'logoutAppBtnClick'");
    logoutAppBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logoutAppBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading then nulling target makes a second unbind call throw instead of clearing the fields
    // twice.
    SettingsNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buyNewDayBtn = null;
    target.buyTitleTxt = null;
    target.permissionFragment = null;
    target.privacyFragment = null;
    target.generalFragment = null;
    target.openPermissionBtn = null;
    target.privacyPolicyBtn = null;
    target.generalAreaBtn = null;

    // Removing the listeners drops their references to the fragment held by the views.
    openPermissionBtnView.setOnClickListener(null);
    openPermissionBtnView = null;
    privacyPolicyBtnView.setOnClickListener(null);
    privacyPolicyBtnView = null;
    generalAreaBtnView.setOnClickListener(null);
    generalAreaBtnView = null;
    logoutAppBtnView.setOnClickListener(null);
    logoutAppBtnView = null;
  }
}
