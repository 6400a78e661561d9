/*
 * Binds PaymentActivity's image area and input layout fields and wires the buy button to
 * buyProductBtnClick through a debounced click listener. It keeps the button view so unbind can
 * detach that listener. The one-argument constructor searches the activity's decor view. unbind
 * clears the fields and the listener, and throws if it is called a second time.
 */
package com.belveren.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  private View buyProductBtnView;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    target.imageArea = Utils.findRequiredViewAsType(source, R.id.imageArea, "field 'imageArea'", RelativeLayout.class);
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.inputLayout, "field 'inputLayout'", LinearLayout.class);
    // The buy button has no field in the activity, so buyProductBtnView is the only reference used
    // to unbind it.
    view = Utils.findRequiredView(source, R.id.buyProductBtn, "method 'buyProductBtnClick'");
    buyProductBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buyProductBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageArea = null;
    target.inputLayout = null;

    buyProductBtnView.setOnClickListener(null);
    buyProductBtnView = null;
  }
}
