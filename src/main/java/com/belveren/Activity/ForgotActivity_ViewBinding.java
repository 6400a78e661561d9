/*
 * Binds ForgotActivity's view fields and its three click handlers to the layout, following
 * ButterKnife's Unbinder pattern. The constructor resolves each required view under a root, stores
 * typed views on the activity and attaches debouncing listeners that call sendMailBtnClick,
 * backBtnClick and closeKeyboardClick. unbind, allowed once, nulls those fields and detaches the
 * listeners.
 */
package com.belveren.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class ForgotActivity_ViewBinding implements Unbinder {
  private ForgotActivity target;

  private View sendMailBtnView;

  private View backBtnView;

  private View closeKeyboardView;

  @UiThread
  public ForgotActivity_ViewBinding(ForgotActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotActivity_ViewBinding(final ForgotActivity target, View source) {
    this.target = target;

    View view;
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.logoImg, "field 'logoImg'", ImageView.class);
    target.edtMail = Utils.findRequiredViewAsType(source, R.id.edtMail, "field 'edtMail'", EditText.class);
    // Looked up untyped so the same view serves the typed field, the listener and later listener
    // removal; a missing id throws with this description.
    view = Utils.findRequiredView(source, R.id.sendMailBtn, "field 'sendMailBtn' and method 'sendMailBtnClick'");
    target.sendMailBtn = Utils.castView(view, R.id.sendMailBtn, "field 'sendMailBtn'", RelativeLayout.class);
    sendMailBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMailBtnClick();
      }
    });
    target.mailArea = Utils.findRequiredViewAsType(source, R.id.mailArea, "field 'mailArea'", RelativeLayout.class);
    target.tutorialScreen = Utils.findRequiredViewAsType(source, R.id.tutorialScreen, "field 'tutorialScreen'", LinearLayout.class);
    target.loginScreen = Utils.findRequiredViewAsType(source, R.id.loginScreen, "field 'loginScreen'", LinearLayout.class);
    target.tutorialLayout = Utils.findRequiredViewAsType(source, R.id.tutorialLayout, "field 'tutorialLayout'", RelativeLayout.class);
    // The back and close-keyboard views have no activity field, only a handler, so they are kept
    // here solely so unbind can clear their listeners.
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'backBtnClick'");
    this.backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeKeyboard, "method 'closeKeyboardClick'");
    this.closeKeyboardView = view;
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
    ForgotActivity target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoImg = null;
    target.edtMail = null;
    target.sendMailBtn = null;
    target.mailArea = null;
    target.tutorialScreen = null;
    target.loginScreen = null;
    target.tutorialLayout = null;

    // All three listener views were set by the constructor, which throws on a missing id, so none
    // of them is null here.
    sendMailBtnView.setOnClickListener(null);
    sendMailBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    closeKeyboardView.setOnClickListener(null);
    closeKeyboardView = null;
  }
}
