package com.belveren.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

/**
 * Binds only click handlers, so no activity fields are set or cleared here.
 */
public class SelectDeviceActivity_ViewBinding implements Unbinder {
  private SelectDeviceActivity target;

  private View view2131362581;
  private View view2131362574;

  @UiThread
  public SelectDeviceActivity_ViewBinding(SelectDeviceActivity target) {
    // Requires the content view to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDeviceActivity_ViewBinding(final SelectDeviceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.selectTabletBtn, "method 'selectTabletBtnOnClick'");
    view2131362581 = view;
    // Debounced so a double tap does not run the selection twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTabletBtnOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.selectPhoneBtn, "method 'selectPhoneBtnOnClick'");
    view2131362574 = view;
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
    // target is kept only so a second unbind() can be caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each stored view must be non-null here, which holds because the constructor's required
    // lookups would have thrown otherwise.
    view2131362581.setOnClickListener(null);
    view2131362581 = null;
    view2131362574.setOnClickListener(null);
    view2131362574 = null;
  }
}
