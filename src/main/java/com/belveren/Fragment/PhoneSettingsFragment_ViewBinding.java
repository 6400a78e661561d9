/*
 * Wires the logout button in a PhoneSettingsFragment's layout to its logoutAppBtnClick method
 * through a debounced click listener. No field of the fragment is assigned; the button is kept
 * only so unbind can remove the listener, and a second unbind throws IllegalStateException.
 */
package com.belveren.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class PhoneSettingsFragment_ViewBinding implements Unbinder {
  private PhoneSettingsFragment target;

  private View viewLogoutAppBtn;

  @UiThread
  public PhoneSettingsFragment_ViewBinding(final PhoneSettingsFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup, so it throws if logoutAppBtn is missing from source.
    view = Utils.findRequiredView(source, R.id.logoutAppBtn, "method 'logoutAppBtnClick'");
    viewLogoutAppBtn = view;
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
    PhoneSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewLogoutAppBtn.setOnClickListener(null);
    viewLogoutAppBtn = null;
  }
}
