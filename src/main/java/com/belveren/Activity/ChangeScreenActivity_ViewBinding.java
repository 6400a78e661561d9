/*
 * Binds the two choice panels of the screen chooser into a ChangeScreenActivity and wires their
 * clicks to adminScreenClick and staffScreenClick. Each panel is looked up once, cast to
 * RelativeLayout, stored in the activity and kept here. unbind later clears the activity's fields
 * and the listeners.
 */
package com.belveren.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class ChangeScreenActivity_ViewBinding implements Unbinder {
  private ChangeScreenActivity target;

  private View adminScreenView;

  private View staffScreenView;

  @UiThread
  public ChangeScreenActivity_ViewBinding(ChangeScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeScreenActivity_ViewBinding(final ChangeScreenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, so both panels must exist in the layout.
    view = Utils.findRequiredView(source, R.id.adminScreen, "field 'adminScreen' and method 'adminScreenClick'");
    target.adminScreen = Utils.castView(view, R.id.adminScreen, "field 'adminScreen'", RelativeLayout.class);
    adminScreenView = view;
    // The debouncing listener ignores a repeat tap while one is pending, which prevents opening
    // the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.adminScreenClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.staffScreen, "field 'staffScreen' and method 'staffScreenClick'");
    target.staffScreen = Utils.castView(view, R.id.staffScreen, "field 'staffScreen'", RelativeLayout.class);
    staffScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.staffScreenClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeScreenActivity target = this.target;
    // Calling unbind more than once throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adminScreen = null;
    target.staffScreen = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    adminScreenView.setOnClickListener(null);
    adminScreenView = null;
    staffScreenView.setOnClickListener(null);
    staffScreenView = null;
  }
}
