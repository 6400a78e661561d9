/*
 * Binds UserAgreementFragment's privacyTxt to the TextView with that id in the inflated layout,
 * throwing at construction if the view is missing or of another type. unbind nulls the field and
 * the held target, and a second call throws IllegalStateException.
 */
package com.belveren.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class UserAgreementFragment_ViewBinding implements Unbinder {
  private UserAgreementFragment target;

  @UiThread
  public UserAgreementFragment_ViewBinding(UserAgreementFragment target, View source) {
    this.target = target;

    target.privacyTxt = Utils.findRequiredViewAsType(source, R.id.privacyTxt, "field 'privacyTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAgreementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.privacyTxt = null;
  }
}
