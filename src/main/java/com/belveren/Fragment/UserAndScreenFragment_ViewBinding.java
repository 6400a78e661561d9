/*
 * Connects a UserAndScreenFragment to its inflated layout. The constructor resolves eighteen
 * required views by id and stores each in a fragment field. It also attaches debouncing click
 * listeners to eight views, one of which has no field, and each listener calls the matching
 * fragment handler. unbind nulls every stored field and detaches every listener, and a missing id
 * or wrong view type throws during construction.
 */
package com.belveren.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class UserAndScreenFragment_ViewBinding implements Unbinder {
  private UserAndScreenFragment target;

  /**
   * Each of these eight holds a clickable view so that unbind can detach its listener. They are
   * set in the constructor alongside, and independent of, the fragment's fields.
   */
  private View addNewUserBtnView;
  private View deleteUserBtnView;
  private View imgEditView;
  private View txtRoleView;
  private View txtActiveView;
  private View txtPassiveView;
  private View countryCodeTxtView;
  private View AddUserBtnView;

  @UiThread
  public UserAndScreenFragment_ViewBinding(final UserAndScreenFragment target, View source) {
    // Lookups run one after another. If one throws, the fields assigned before it stay set on the
    // fragment, and the constructor produces no instance whose unbind could clear them.
    this.target = target;

    View view;
    target.userRecyclerView = Utils.findRequiredViewAsType(source, R.id.userRecyclerView, "field 'userRecyclerView'", RecyclerView.class);
    target.userNoData = Utils.findRequiredViewAsType(source, R.id.userNoData, "field 'userNoData'", ImageView.class);
    // The findRequiredView and castView pair is used for views needing both a field and a click
    // handler, so the same View instance feeds the typed field and the listener.
    view = Utils.findRequiredView(source, R.id.addNewUserBtn, "field 'addNewUserBtn' and method 'addNewUserBtnOnClick'");
    target.addNewUserBtn = Utils.castView(view, R.id.addNewUserBtn, "field 'addNewUserBtn'", TextView.class);
    addNewUserBtnView = view;
    // The debouncing listener drops clicks repeated in quick succession, so a double tap on this
    // view triggers addNewUserBtnOnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewUserBtnOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteUserBtn, "field 'deleteUserBtn' and method 'deleteUserBtnClick'");
    target.deleteUserBtn = Utils.castView(view, R.id.deleteUserBtn, "field 'deleteUserBtn'", TextView.class);
    deleteUserBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteUserBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgEdit, "field 'imgEdit' and method 'imgEditOnClick'");
    target.imgEdit = Utils.castView(view, R.id.imgEdit, "field 'imgEdit'", ImageView.class);
    imgEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgEditOnClick();
      }
    });
    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.avatarImage, "field 'avatarImage'", ImageView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.edtSurname = Utils.findRequiredViewAsType(source, R.id.edtSurname, "field 'edtSurname'", EditText.class);
    // txtRole, txtActive, txtPassive and countryCodeTxt are TextViews used as tap targets; each
    // click calls the matching fragment method without passing the view.
    view = Utils.findRequiredView(source, R.id.txtRole, "field 'txtRole' and method 'txtRoleOnClick'");
    target.txtRole = Utils.castView(view, R.id.txtRole, "field 'txtRole'", TextView.class);
    txtRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtRoleOnClick();
      }
    });
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
    target.edtMail = Utils.findRequiredViewAsType(source, R.id.edtMail, "field 'edtMail'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txtActive, "field 'txtActive' and method 'txtActiveClick'");
    target.txtActive = Utils.castView(view, R.id.txtActive, "field 'txtActive'", TextView.class);
    txtActiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtActiveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtPassive, "field 'txtPassive' and method 'txtPassiveClick'");
    target.txtPassive = Utils.castView(view, R.id.txtPassive, "field 'txtPassive'", TextView.class);
    txtPassiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtPassiveClick();
      }
    });
    target.passwordArea = Utils.findRequiredViewAsType(source, R.id.passwordArea, "field 'passwordArea'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.countryCodeTxt, "field 'countryCodeTxt' and method 'countryCodeTxtClick'");
    target.countryCodeTxt = Utils.castView(view, R.id.countryCodeTxt, "field 'countryCodeTxt'", TextView.class);
    countryCodeTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.countryCodeTxtClick();
      }
    });
    target.userNameArea = Utils.findRequiredViewAsType(source, R.id.userNameArea, "field 'userNameArea'", LinearLayout.class);
    target.userSurnameArea = Utils.findRequiredViewAsType(source, R.id.userSurnameArea, "field 'userSurnameArea'", LinearLayout.class);
    // AddUserBtn is distinct from addNewUserBtn and has no fragment field; only its method is
    // bound, so AddUserBtnView is the sole reference used for unbinding.
    view = Utils.findRequiredView(source, R.id.AddUserBtn, "method 'AddUserBtnOnClick'");
    AddUserBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.AddUserBtnOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target right after the check makes a repeated unbind throw
    // IllegalStateException instead of running the cleanup again.
    UserAndScreenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userRecyclerView = null;
    target.userNoData = null;
    target.addNewUserBtn = null;
    target.deleteUserBtn = null;
    target.imgEdit = null;
    target.avatarImage = null;
    target.edtName = null;
    target.edtSurname = null;
    target.txtRole = null;
    target.edtPhone = null;
    target.edtMail = null;
    target.edtPassword = null;
    target.txtActive = null;
    target.txtPassive = null;
    target.passwordArea = null;
    target.countryCodeTxt = null;
    target.userNameArea = null;
    target.userSurnameArea = null;

    // Listener removal matters because each anonymous listener captures the fragment, and leaving
    // them attached would keep the fragment reachable for as long as these views are.
    addNewUserBtnView.setOnClickListener(null);
    addNewUserBtnView = null;
    deleteUserBtnView.setOnClickListener(null);
    deleteUserBtnView = null;
    imgEditView.setOnClickListener(null);
    imgEditView = null;
    txtRoleView.setOnClickListener(null);
    txtRoleView = null;
    txtActiveView.setOnClickListener(null);
    txtActiveView = null;
    txtPassiveView.setOnClickListener(null);
    txtPassiveView = null;
    countryCodeTxtView.setOnClickListener(null);
    countryCodeTxtView = null;
    AddUserBtnView.setOnClickListener(null);
    AddUserBtnView = null;
  }
}
