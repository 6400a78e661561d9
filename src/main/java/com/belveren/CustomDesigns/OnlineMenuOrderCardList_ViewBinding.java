/*
 * Fills the rightLayout and leftLayout fields of an OnlineMenuOrderCardList from a source view,
 * leaving either null when its id is absent, and clears both in unbind. The one-argument
 * constructor uses the target as its own source. unbind throws if it is called a second time.
 */
package com.belveren.CustomDesigns;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class OnlineMenuOrderCardList_ViewBinding implements Unbinder {
  private OnlineMenuOrderCardList target;

  @UiThread
  public OnlineMenuOrderCardList_ViewBinding(OnlineMenuOrderCardList target) {
    this(target, target);
  }

  @UiThread
  public OnlineMenuOrderCardList_ViewBinding(OnlineMenuOrderCardList target, View source) {
    this.target = target;

    target.rightLayout = Utils.findOptionalViewAsType(source, R.id.rightLayout, "field 'rightLayout'", LinearLayout.class);
    target.leftLayout = Utils.findOptionalViewAsType(source, R.id.leftLayout, "field 'leftLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineMenuOrderCardList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeat call fail at the check above.
    this.target = null;

    target.rightLayout = null;
    target.leftLayout = null;
  }
}
