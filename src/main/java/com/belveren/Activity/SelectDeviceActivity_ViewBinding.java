/*
 * Forwards clicks on two device-choice buttons to SelectDeviceActivity's handlers without storing
 * either view on the activity. The constructor attaches one debouncing listener per button, and
 * unbind() detaches both and drops the activity reference, throwing if called twice.
 */
package com.belveren.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class SelectDeviceActivity_ViewBinding implements Unbinder {
  private SelectDeviceActivity target;

  /**
   * These views are kept only so unbind() can remove their listeners.
   */
  private View selectTabletBtnView;
  private View selectPhoneBtnView;

  @UiThread
  public SelectDeviceActivity_ViewBinding(SelectDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDeviceActivity_ViewBinding(final SelectDeviceActivity target, View source) {
    this.target = target;

    View view;
    // Each button is only a click source, so the lookup throws if the id is missing but skips any
    // cast.
    view = Utils.findRequiredView(source, R.id.selectTabletBtn, "method 'selectTabletBtnOnClick'");
    selectTabletBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTabletBtnOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.selectPhoneBtn, "method 'selectPhoneBtnOnClick'");
    selectPhoneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPhoneBtnOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // No activity fields need clearing here, so the target field is checked and nulled directly
    // without a local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    selectTabletBtnView.setOnClickListener(null);
    selectTabletBtnView = null;
    selectPhoneBtnView.setOnClickListener(null);
    selectPhoneBtnView = null;
  }
}
