/*
 * Connects an AdminPhoneNewUserActivity to its layout through ButterKnife. The constructor finds
 * each required view by id and type-checks it into the activity's field. For eight controls it
 * also installs a debounced click listener that calls the matching activity method. Those eight
 * views are also kept in private view* fields so unbind can detach the listeners. unbind nulls
 * every bound field and listener and may be called only once.
 */
package com.belveren.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adisyon.posa.R;

public class AdminPhoneNewUserActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind nulls it first, and that null value is what makes a repeated
   * unbind throw.
   */
  private AdminPhoneNewUserActivity target;

  private View viewBackBtn;

  private View viewDeleteBtn;

  private View viewSaveBtn;

  private View viewTxtPassive;

  private View viewTxtRole;

  private View viewTxtActive;

  private View viewImgEdit;

  private View viewAvatarImage;

  @UiThread
  public AdminPhoneNewUserActivity_ViewBinding(AdminPhoneNewUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class makes Utils throw IllegalStateException quoting the
   * field or method description.
   */
  @UiThread
  public AdminPhoneNewUserActivity_ViewBinding(final AdminPhoneNewUserActivity target,
      View source) {
    this.target = target;

    View view;
    target.pageName = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'pageName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'backBtnClick'");
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", ImageView.class);
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backBtnClick();
      }
    });
    // logoArea is looked up as a plain container and gets no click handler.
    target.logoArea = Utils.findRequiredViewAsType(source, R.id.logoArea, "field 'logoArea'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.deleteBtn, "field 'deleteBtn' and method 'deleteBtnClick'");
    target.deleteBtn = Utils.castView(view, R.id.deleteBtn, "field 'deleteBtn'", ImageView.class);
    viewDeleteBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'saveBtnClick'");
    target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", ImageView.class);
    viewSaveBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveBtnClick();
      }
    });
    // deleteUserBtn and addNewUserBtn are plain TextView fields, and this binding attaches no
    // click handler to them.
    target.deleteUserBtn = Utils.findRequiredViewAsType(source, R.id.deleteUserBtn, "field 'deleteUserBtn'", TextView.class);
    target.addNewUserBtn = Utils.findRequiredViewAsType(source, R.id.addNewUserBtn, "field 'addNewUserBtn'", TextView.class);
    target.userNameArea = Utils.findRequiredViewAsType(source, R.id.userNameArea, "field 'userNameArea'", LinearLayout.class);
    target.userSurnameArea = Utils.findRequiredViewAsType(source, R.id.userSurnameArea, "field 'userSurnameArea'", LinearLayout.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.edtSurname = Utils.findRequiredViewAsType(source, R.id.edtSurname, "field 'edtSurname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txtRole, "field 'txtRole' and method 'txtRoleOnClick'");
    target.txtRole = Utils.castView(view, R.id.txtRole, "field 'txtRole'", TextView.class);
    viewTxtRole = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.txtRoleOnClick();
      }
    });
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
    target.edtMail = Utils.findRequiredViewAsType(source, R.id.edtMail, "field 'edtMail'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    // txtActive and txtPassive each get their own listener, one calling txtActiveClick and the
    // other txtPassiveClick. unbind clears the two separately.
    view = Utils.findRequiredView(source, R.id.txtActive, "field 'txtActive' and method 'txtActiveClick'");
    target.txtActive = Utils.castView(view, R.id.txtActive, "field 'txtActive'", TextView.class);
    viewTxtActive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.txtActiveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtPassive, "field 'txtPassive' and method 'txtPassiveClick'");
    target.txtPassive = Utils.castView(view, R.id.txtPassive, "field 'txtPassive'", TextView.class);
    viewTxtPassive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.txtPassiveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgEdit, "field 'imgEdit' and method 'imgEditClick'");
    target.imgEdit = Utils.castView(view, R.id.imgEdit, "field 'imgEdit'", ImageView.class);
    viewImgEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.imgEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.avatarImage, "field 'avatarImage' and method 'avatarImageClick'");
    target.avatarImage = Utils.castView(view, R.id.avatarImage, "field 'avatarImage'", ImageView.class);
    viewAvatarImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.avatarImageClick();
      }
    });
    // If any lookup throws, the constructor stops partway. Fields assigned before the failing line
    // stay set, and their listeners stay attached.
    target.countryCodeTxt = Utils.findRequiredViewAsType(source, R.id.countryCodeTxt, "field 'countryCodeTxt'", TextView.class);
    target.passwordArea = Utils.findRequiredViewAsType(source, R.id.passwordArea, "field 'passwordArea'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminPhoneNewUserActivity target = this.target;
    // Guard against double release: the first call clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view, including non-clickable ones such as
    // passwordArea and countryCodeTxt.
    target.pageName = null;
    target.backBtn = null;
    target.logoArea = null;
    target.deleteBtn = null;
    target.saveBtn = null;
    target.deleteUserBtn = null;
    target.addNewUserBtn = null;
    target.userNameArea = null;
    target.userSurnameArea = null;
    target.edtName = null;
    target.edtSurname = null;
    target.txtRole = null;
    target.edtPhone = null;
    target.edtMail = null;
    target.edtPassword = null;
    target.txtActive = null;
    target.txtPassive = null;
    target.imgEdit = null;
    target.avatarImage = null;
    target.countryCodeTxt = null;
    target.passwordArea = null;

    // Each listener captures the activity, so it is removed before its view* reference is dropped.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewDeleteBtn.setOnClickListener(null);
    viewDeleteBtn = null;
    viewSaveBtn.setOnClickListener(null);
    viewSaveBtn = null;
    viewTxtRole.setOnClickListener(null);
    viewTxtRole = null;
    viewTxtActive.setOnClickListener(null);
    viewTxtActive = null;
    viewTxtPassive.setOnClickListener(null);
    viewTxtPassive = null;
    viewImgEdit.setOnClickListener(null);
    viewImgEdit = null;
    viewAvatarImage.setOnClickListener(null);
    viewAvatarImage = null;
  }
}
