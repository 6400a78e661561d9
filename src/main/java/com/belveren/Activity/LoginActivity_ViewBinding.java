/*
 * Connects LoginActivity's annotated fields to their views and its click methods to their buttons.
 * The constructor looks up each required view under the given root, assigns it to the activity's
 * field and, where a handler exists, attaches a debouncing click listener that forwards to that
 * method. Views with handlers are also kept here so unbind can clear their listeners. unbind nulls
 * the activity's fields and these references, and may run only once.
 */
package com.belveren.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it is null once unbind has run, which is how a
   * second call is caught.
   */
  private LoginActivity target;

  /**
   * Each of these holds a view that has a click listener, so unbind can remove the listener even
   * though the activity's field is already cleared.
   */
  private View logoImgView;
  private View forgotPasswordView;
  private View loginView;
  private View registerView;
  private View conectEmailView;
  private View conectNumberView;
  private View countryCodeView;
  private View closeKeyboardView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so every id must be found somewhere in the
    // activity's whole view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; the text names the field and
    // method so that failure says which binding broke.
    view = Utils.findRequiredView(source, R.id.logoImg, "field 'logoImg' and method 'logoImgOnClick'");
    target.logoImg = Utils.castView(view, R.id.logoImg, "field 'logoImg'", ImageView.class);
    logoImgView = view;
    // The debouncing listener forwards only one click at a time, so quick repeated taps do not run
    // a handler, such as a login request, several times at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logoImgOnClick();
      }
    });
    target.edtMail = Utils.findRequiredViewAsType(source, R.id.edtMail, "field 'edtMail'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    target.edtUserPhone = Utils.findRequiredViewAsType(source, R.id.edtUserPhone, "field 'edtUserPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forgotPasswordBtn, "field 'forgotPasswordBtn' and method 'forgotPasswordBtnClick'");
    target.forgotPasswordBtn = Utils.castView(view, R.id.forgotPasswordBtn, "field 'forgotPasswordBtn'", TextView.class);
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPasswordBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'loginBtnClick'");
    target.loginBtn = Utils.castView(view, R.id.loginBtn, "field 'loginBtn'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.registerBtn, "field 'registerBtn' and method 'registerBtnClick'");
    target.registerBtn = Utils.castView(view, R.id.registerBtn, "field 'registerBtn'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerBtnClick();
      }
    });
    target.mailArea = Utils.findRequiredViewAsType(source, R.id.mailArea, "field 'mailArea'", RelativeLayout.class);
    target.phoneArea = Utils.findRequiredViewAsType(source, R.id.phoneArea, "field 'phoneArea'", RelativeLayout.class);
    target.passArea = Utils.findRequiredViewAsType(source, R.id.passArea, "field 'passArea'", RelativeLayout.class);
    target.tutorialScreen = Utils.findRequiredViewAsType(source, R.id.tutorialScreen, "field 'tutorialScreen'", LinearLayout.class);
    target.loginScreen = Utils.findRequiredViewAsType(source, R.id.loginScreen, "field 'loginScreen'", LinearLayout.class);
    target.tutorialLayout = Utils.findRequiredViewAsType(source, R.id.tutorialLayout, "field 'tutorialLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.conectEmailBtn, "field 'conectEmailBtn' and method 'conectEmailBtnClick'");
    target.conectEmailBtn = Utils.castView(view, R.id.conectEmailBtn, "field 'conectEmailBtn'", TextView.class);
    conectEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.conectEmailBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.conectNumberBtn, "field 'conectNumberBtn' and method 'conectNumberBtnClick'");
    target.conectNumberBtn = Utils.castView(view, R.id.conectNumberBtn, "field 'conectNumberBtn'", TextView.class);
    conectNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.conectNumberBtnClick();
      }
    });
    target.changeConnectType = Utils.findRequiredViewAsType(source, R.id.changeConnectType, "field 'changeConnectType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.countryCode, "field 'countryCode' and method 'countryCodeClick'");
    target.countryCode = Utils.castView(view, R.id.countryCode, "field 'countryCode'", TextView.class);
    countryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.countryCodeClick();
      }
    });
    // closeKeyboard has a click handler but no field in the activity, so only its view reference
    // is kept here.
    view = Utils.findRequiredView(source, R.id.closeKeyboard, "method 'closeKeyboardClick'");
    closeKeyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeKeyboardClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind is refused with an exception rather than quietly clearing fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoImg = null;
    target.edtMail = null;
    target.edtPassword = null;
    target.edtUserPhone = null;
    target.forgotPasswordBtn = null;
    target.loginBtn = null;
    target.registerBtn = null;
    target.mailArea = null;
    target.phoneArea = null;
    target.passArea = null;
    target.tutorialScreen = null;
    target.loginScreen = null;
    target.tutorialLayout = null;
    target.conectEmailBtn = null;
    target.conectNumberBtn = null;
    target.changeConnectType = null;
    target.countryCode = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    logoImgView.setOnClickListener(null);
    logoImgView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    conectEmailView.setOnClickListener(null);
    conectEmailView = null;
    conectNumberView.setOnClickListener(null);
    conectNumberView = null;
    countryCodeView.setOnClickListener(null);
    countryCodeView = null;
    closeKeyboardView.setOnClickListener(null);
    closeKeyboardView = null;
  }
}
