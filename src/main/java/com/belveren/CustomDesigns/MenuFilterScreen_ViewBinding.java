/*
 * Binds a MenuFilterScreen's fields to views found under a source view and routes four clickable
 * views to the screen's click methods; unbind undoes both. Views with a bound click method are
 * looked up as required, so a missing one throws. The other two fields are optional and stay null
 * when the layout lacks them. Each clicked view is also kept in this object's own fields, so
 * unbind can detach its listener after the screen's fields are nulled. unbind works once per
 * binding; a second call throws.
 */
package com.belveren.CustomDesigns;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class MenuFilterScreen_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; its null state is how a repeated unbind is
   * detected.
   */
  private MenuFilterScreen target;

  private View txtStartDateView;

  private View txtEndDateView;

  private View successBtnView;

  private View closeBtnView;

  @UiThread
  public MenuFilterScreen_ViewBinding(MenuFilterScreen target) {
    // Uses the target itself as the root for every view lookup.
    this(target, target);
  }

  @UiThread
  public MenuFilterScreen_ViewBinding(final MenuFilterScreen target, View source) {
    this.target = target;

    View view;
    // Optional lookup: if the layout has no such id, the field is left null instead of throwing.
    target.searchBg = Utils.findOptionalViewAsType(source, R.id.searchBg, "field 'searchBg'", RelativeLayout.class);
    target.pluginsMenuView = Utils.findOptionalViewAsType(source, R.id.pluginsMenuView, "field 'pluginsMenuView'", RelativeLayout.class);
    // Required because a click method is bound to it; a missing view throws, and the message names
    // that method.
    view = Utils.findRequiredView(source, R.id.txtStartDate, "method 'txtStartDateClick'");
    target.txtStartDate = Utils.castView(view, R.id.txtStartDate, "field 'txtStartDate'", TextView.class);
    // Kept so unbind can clear the listener even after the target's field is nulled.
    txtStartDateView = view;
    // ButterKnife's debouncing listener drops extra clicks arriving before the first is handled,
    // so txtStartDateClick runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtStartDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtEndDate, "method 'txtEndDateClick'");
    target.txtEndDate = Utils.castView(view, R.id.txtEndDate, "field 'txtEndDate'", TextView.class);
    txtEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtEndDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.successBtn, "method 'successBtnClick'");
    target.successBtn = Utils.castView(view, R.id.successBtn, "field 'successBtn'", RelativeLayout.class);
    successBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.successBtnClick();
      }
    });
    // closeBtn gets a click handler but no target field; only this local reference remembers it.
    view = Utils.findRequiredView(source, R.id.closeBtn, "method 'closeBtnClick'");
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuFilterScreen target = this.target;
    // Guard against a double unbind; target is nulled before the fields so a second call reaches
    // this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBg = null;
    target.pluginsMenuView = null;
    target.txtStartDate = null;
    target.txtEndDate = null;
    target.successBtn = null;

    // Listeners are removed because the anonymous listeners hold the target, and the views could
    // otherwise keep it reachable.
    txtStartDateView.setOnClickListener(null);
    txtStartDateView = null;
    txtEndDateView.setOnClickListener(null);
    txtEndDateView = null;
    successBtnView.setOnClickListener(null);
    successBtnView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
