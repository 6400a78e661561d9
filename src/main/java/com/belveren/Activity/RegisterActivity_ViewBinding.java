/*
 * Connects the register screen's layout views to RegisterActivity's fields and forwards three view
 * clicks to its handler methods. The constructor looks each view up by id under a root view, casts
 * it, stores it on the activity and attaches debouncing click listeners. unbind() reverses this:
 * it nulls every field, detaches the listeners and drops its own reference to the activity.
 * Construct it once after the content view exists and call unbind() once; a second call throws.
 */
package com.belveren.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); null afterwards, which is how a repeated unbind() is
   * detected.
   */
  private RegisterActivity target;

  /**
   * Views that received a click listener are kept here so unbind() can detach them, including
   * closeKeyboard, which has no field on the activity.
   */
  private View registerBtnView;
  private View backBtnView;
  private View closeKeyboardView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not an
    // ImageView; the quoted text only names the field in that error message.
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.logoImg, "field 'logoImg'", ImageView.class);
    target.edtMail = Utils.findRequiredViewAsType(source, R.id.edtMail, "field 'edtMail'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    target.edtCompanyName = Utils.findRequiredViewAsType(source, R.id.edtCompanyName, "field 'edtCompanyName'", EditText.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.edtSurname = Utils.findRequiredViewAsType(source, R.id.edtSurname, "field 'edtSurname'", EditText.class);
    // registerBtn is both a field and a click target, so it is looked up once, cast for the field,
    // then reused for the listener instead of being searched for twice.
    view = Utils.findRequiredView(source, R.id.registerBtn, "field 'registerBtn' and method 'registerBtnClick'");
    target.registerBtn = Utils.castView(view, R.id.registerBtn, "field 'registerBtn'", RelativeLayout.class);
    registerBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap calls registerBtnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerBtnClick();
      }
    });
    target.mailArea = Utils.findRequiredViewAsType(source, R.id.mailArea, "field 'mailArea'", RelativeLayout.class);
    target.passArea = Utils.findRequiredViewAsType(source, R.id.passArea, "field 'passArea'", RelativeLayout.class);
    target.companyNameArea = Utils.findRequiredViewAsType(source, R.id.companyNameArea, "field 'companyNameArea'", RelativeLayout.class);
    target.nameArea = Utils.findRequiredViewAsType(source, R.id.nameArea, "field 'nameArea'", RelativeLayout.class);
    target.surnameArea = Utils.findRequiredViewAsType(source, R.id.surnameArea, "field 'surnameArea'", RelativeLayout.class);
    target.userAgreementArea = Utils.findRequiredViewAsType(source, R.id.userAgreementArea, "field 'userAgreementArea'", RelativeLayout.class);
    target.registerScreen = Utils.findRequiredViewAsType(source, R.id.registerScreen, "field 'registerScreen'", LinearLayout.class);
    target.tutorialScreen = Utils.findRequiredViewAsType(source, R.id.tutorialScreen, "field 'tutorialScreen'", LinearLayout.class);
    target.tutorialLayout = Utils.findRequiredViewAsType(source, R.id.tutorialLayout, "field 'tutorialLayout'", RelativeLayout.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    target.confidentialityAgreement = Utils.findRequiredViewAsType(source, R.id.confidentiality_agreement_txt, "field 'confidentialityAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'backBtnClick'");
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnClick();
      }
    });
    // closeKeyboard only needs a click handler, so it is found but never cast or stored on the
    // activity.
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
    RegisterActivity target = this.target;
    // Reading the field into a local first lets the null check and the clearing below work on one
    // snapshot; calling unbind() twice ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoImg = null;
    target.edtMail = null;
    target.edtPassword = null;
    target.edtCompanyName = null;
    target.edtName = null;
    target.edtSurname = null;
    target.registerBtn = null;
    target.mailArea = null;
    target.passArea = null;
    target.companyNameArea = null;
    target.nameArea = null;
    target.surnameArea = null;
    target.userAgreementArea = null;
    target.registerScreen = null;
    target.tutorialScreen = null;
    target.tutorialLayout = null;
    target.check = null;
    target.confidentialityAgreement = null;
    target.backBtn = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    closeKeyboardView.setOnClickListener(null);
    closeKeyboardView = null;
  }
}
