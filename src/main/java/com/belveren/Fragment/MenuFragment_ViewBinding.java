/*
 * Binds MenuFragment's view fields and click handlers to the inflated layout and removes them on
 * unbind. Six views get a debounced click listener that calls the matching fragment method; three
 * of them also get a fragment field, and two more fields are bound without listeners. Each
 * clickable view is kept in a field here so unbind can later detach its listener.
 */
package com.belveren.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class MenuFragment_ViewBinding implements Unbinder {
  private MenuFragment target;

  /**
   * Kept only so unbind can clear each view's click listener.
   */
  private View settingsBtnView;

  private View productBtnView;

  private View usersBtnView;

  private View expensesBtnView;

  private View commentBtnView;

  private View totalDayTxtView;

  @UiThread
  public MenuFragment_ViewBinding(final MenuFragment target, View source) {
    this.target = target;

    View view;
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    // findRequiredView throws if the id is not in the layout; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.settingsBtn, "field 'settingsBtn' and method 'settingsBtnClick'");
    target.settingsBtn = Utils.castView(view, R.id.settingsBtn, "field 'settingsBtn'", ImageView.class);
    settingsBtnView = view;
    // ButterKnife's DebouncingOnClickListener drops a further click that arrives before the main
    // thread has handled the previous one, so a quick double tap does not push two fragments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.settingsBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.productBtn, "field 'productBtn' and method 'sproductBtnClick'");
    target.productBtn = Utils.castView(view, R.id.productBtn, "field 'productBtn'", LinearLayout.class);
    productBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sproductBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.usersBtn, "field 'usersBtn' and method 'usersBtnClick'");
    target.usersBtn = Utils.castView(view, R.id.usersBtn, "field 'usersBtn'", LinearLayout.class);
    usersBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.usersBtnClick();
      }
    });
    target.menuName = Utils.findRequiredViewAsType(source, R.id.menuName, "field 'menuName'", TextView.class);
    // The fragment has no field for expensesBtn, commentBtn or totalDayTxt, so only the listener
    // is set and the view is stored here.
    view = Utils.findRequiredView(source, R.id.expensesBtn, "method 'expensesBtnClick'");
    expensesBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.expensesBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.commentBtn, "method 'commentBtnClick'");
    commentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commentBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.totalDayTxt, "method 'totalDayTxtClick'");
    totalDayTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.totalDayTxtClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuFragment target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyName = null;
    target.settingsBtn = null;
    target.productBtn = null;
    target.usersBtn = null;
    target.menuName = null;

    // Clearing the listeners drops the views' references to the anonymous listeners, which hold
    // the fragment, so the views no longer keep it reachable.
    settingsBtnView.setOnClickListener(null);
    settingsBtnView = null;
    productBtnView.setOnClickListener(null);
    productBtnView = null;
    usersBtnView.setOnClickListener(null);
    usersBtnView = null;
    expensesBtnView.setOnClickListener(null);
    expensesBtnView = null;
    commentBtnView.setOnClickListener(null);
    commentBtnView = null;
    totalDayTxtView.setOnClickListener(null);
    totalDayTxtView = null;
  }
}
