/*
 * Binds PrivacyFragment's two WebViews and two tab buttons to their views and sends clicks on the
 * buttons to userAgreementBtnClick and privacyPolicyBtnClick. The button views are held here so
 * unbind can remove their listeners after nulling the fragment's fields.
 */
package com.belveren.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class PrivacyFragment_ViewBinding implements Unbinder {
  private PrivacyFragment target;

  private View userAgreementBtnView;

  private View privacyPolicyBtnView;

  @UiThread
  public PrivacyFragment_ViewBinding(final PrivacyFragment target, View source) {
    this.target = target;

    View view;
    // Any of these ids missing from source, or bound to a view of another class, makes ButterKnife
    // throw here with the quoted field name in its message.
    target.userAgreementWebView = Utils.findRequiredViewAsType(source, R.id.userAgreementWebView, "field 'userAgreementWebView'", WebView.class);
    target.privacyWebView = Utils.findRequiredViewAsType(source, R.id.privacyWebView, "field 'privacyWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.userAgreementBtn, "field 'userAgreementBtn' and method 'userAgreementBtnClick'");
    target.userAgreementBtn = Utils.castView(view, R.id.userAgreementBtn, "field 'userAgreementBtn'", RelativeLayout.class);
    userAgreementBtnView = view;
    // The debouncing listener ignores clicks in quick succession, so rapid taps do not toggle the
    // WebViews repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userAgreementBtnClick();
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
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyFragment target = this.target;
    // Nulling target first makes a repeat unbind fail instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAgreementWebView = null;
    target.privacyWebView = null;
    target.userAgreementBtn = null;
    target.privacyPolicyBtn = null;

    // After this the buttons no longer call into the fragment, whose fields are now null.
    userAgreementBtnView.setOnClickListener(null);
    userAgreementBtnView = null;
    privacyPolicyBtnView.setOnClickListener(null);
    privacyPolicyBtnView = null;
  }
}
