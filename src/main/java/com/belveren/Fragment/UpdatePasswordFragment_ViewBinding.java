/*
 * Binds UpdatePasswordFragment's three password EditTexts and its update TextView to the views in
 * the inflated layout. A debouncing listener routes clicks on the update button to
 * updateBtnOnClick. unbind clears the fragment's view fields and removes that listener, and a
 * second call throws IllegalStateException.
 */
package com.belveren.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class UpdatePasswordFragment_ViewBinding implements Unbinder {
  private UpdatePasswordFragment target;

  /**
   * Kept apart from target.updateBtn so unbind can still reach the view after the fragment's field
   * is nulled.
   */
  private View updateBtnView;

  @UiThread
  public UpdatePasswordFragment_ViewBinding(final UpdatePasswordFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or the view is not an EditText, so a layout mismatch
    // surfaces at bind time rather than as a later null.
    target.edtCurrentPassword = Utils.findRequiredViewAsType(source, R.id.edtCurrentPassword, "field 'edtCurrentPassword'", EditText.class);
    target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edtNewPassword, "field 'edtNewPassword'", EditText.class);
    target.edtNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edtNewPasswordAgain, "field 'edtNewPasswordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.updateBtn, "field 'updateBtn' and method 'updateBtnOnClick'");
    target.updateBtn = Utils.castView(view, R.id.updateBtn, "field 'updateBtn'", TextView.class);
    updateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateBtnOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtCurrentPassword = null;
    target.edtNewPassword = null;
    target.edtNewPasswordAgain = null;
    target.updateBtn = null;

    updateBtnView.setOnClickListener(null);
    updateBtnView = null;
  }
}
