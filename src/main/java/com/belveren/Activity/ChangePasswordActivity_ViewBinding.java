/*
 * Binds the password-change screen's views and click handlers into a ChangePasswordActivity and
 * releases them again. The constructor assigns a title label, three password fields and two
 * clickable views to the activity's fields, and routes clicks to the activity's
 * changePasswordBtnClick and backBtnClick. It keeps the two clickable views so unbind can detach
 * their listeners later.
 */
package com.belveren.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View changePasswordBtnView;

  private View backBtnView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the window's decor view as the root, so every bound id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, so
    // a layout change fails here at bind time.
    target.pageName = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'pageName'", TextView.class);
    target.currentPasswordTxt = Utils.findRequiredViewAsType(source, R.id.currentPasswordTxt, "field 'currentPasswordTxt'", EditText.class);
    target.newPasswordTxt = Utils.findRequiredViewAsType(source, R.id.newPasswordTxt, "field 'newPasswordTxt'", EditText.class);
    target.newPasswordAgainTxt = Utils.findRequiredViewAsType(source, R.id.newPasswordAgainTxt, "field 'newPasswordAgainTxt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.changePasswordBtn, "field 'changePasswordBtn' and method 'changePasswordBtnClick'");
    target.changePasswordBtn = Utils.castView(view, R.id.changePasswordBtn, "field 'changePasswordBtn'", RelativeLayout.class);
    // Held only so unbind can remove the listener.
    changePasswordBtnView = view;
    // A debouncing listener drops a click that arrives while an earlier click from a bound view is
    // still pending, so one tap cannot fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePasswordBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'backBtnClick'");
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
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
    ChangePasswordActivity target = this.target;
    // A second unbind throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageName = null;
    target.currentPasswordTxt = null;
    target.newPasswordTxt = null;
    target.newPasswordAgainTxt = null;
    target.changePasswordBtn = null;
    target.backBtn = null;

    changePasswordBtnView.setOnClickListener(null);
    changePasswordBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
