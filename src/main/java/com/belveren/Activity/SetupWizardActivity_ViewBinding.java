/*
 * Connects the setup wizard's layouts, inputs and buttons to SetupWizardActivity's fields and
 * forwards six view clicks to its handler methods. The constructor looks each view up by id under
 * a root view, casts and stores it, and for clickable views also attaches a debouncing listener
 * and remembers the view. unbind() nulls every activity field, removes all six listeners and
 * clears its own reference, so it must run once, after binding. A missing id or a view of the
 * wrong type makes construction throw.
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

public class SetupWizardActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value marks the bindings as already
   * cleared.
   */
  private SetupWizardActivity target;

  /**
   * One slot per view that received a listener: the next, skip, money type and three country code
   * views.
   */
  private View nextBtnView;
  private View skipBtnView;
  private View txtMoneyTypeView;
  private View countryCode1View;
  private View countryCode2View;
  private View countryCode3View;

  @UiThread
  public SetupWizardActivity_ViewBinding(SetupWizardActivity target) {
    // Searches the whole window's decor view, so the activity's content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetupWizardActivity_ViewBinding(final SetupWizardActivity target, View source) {
    this.target = target;

    View view;
    // nextBtn and skipBtn are each found once and used twice, cast into a RelativeLayout field and
    // given the listener that calls their handler.
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'nextBtnClick'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", RelativeLayout.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.skipBtn, "field 'skipBtn' and method 'skipBtnClick'");
    target.skipBtn = Utils.castView(view, R.id.skipBtn, "field 'skipBtn'", RelativeLayout.class);
    skipBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipBtnClick();
      }
    });
    // These views are only stored on the activity; a missing id or wrong type stops construction
    // with an exception naming the field.
    target.txtWizard = Utils.findRequiredViewAsType(source, R.id.txtWizard, "field 'txtWizard'", TextView.class);
    target.setupLayout = Utils.findRequiredViewAsType(source, R.id.setupLayout, "field 'setupLayout'", RelativeLayout.class);
    target.successLayout = Utils.findRequiredViewAsType(source, R.id.successLayout, "field 'successLayout'", RelativeLayout.class);
    target.firstStepLayout = Utils.findRequiredViewAsType(source, R.id.firstStepLayout, "field 'firstStepLayout'", RelativeLayout.class);
    target.secondStepLayout = Utils.findRequiredViewAsType(source, R.id.secondStepLayout, "field 'secondStepLayout'", RelativeLayout.class);
    target.thirdStepLayout = Utils.findRequiredViewAsType(source, R.id.thirdStepLayout, "field 'thirdStepLayout'", RelativeLayout.class);
    target.sliderOneBtn = Utils.findRequiredViewAsType(source, R.id.sliderOneBtn, "field 'sliderOneBtn'", ImageView.class);
    target.sliderTwoBtn = Utils.findRequiredViewAsType(source, R.id.sliderTwoBtn, "field 'sliderTwoBtn'", ImageView.class);
    target.sliderThreeBtn = Utils.findRequiredViewAsType(source, R.id.sliderThreeBtn, "field 'sliderThreeBtn'", ImageView.class);
    target.edtCompanyType = Utils.findRequiredViewAsType(source, R.id.edtCompanyType, "field 'edtCompanyType'", EditText.class);
    target.edtCompanyPhone = Utils.findRequiredViewAsType(source, R.id.edtCompanyPhone, "field 'edtCompanyPhone'", EditText.class);
    // The money type is a TextView used as a button, so it gets both a field and a click handler.
    view = Utils.findRequiredView(source, R.id.txtMoneyType, "field 'txtMoneyType' and method 'txtMoneyTypeClick'");
    target.txtMoneyType = Utils.castView(view, R.id.txtMoneyType, "field 'txtMoneyType'", TextView.class);
    txtMoneyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtMoneyTypeClick();
      }
    });
    target.edtStaffName = Utils.findRequiredViewAsType(source, R.id.edtStaffName, "field 'edtStaffName'", EditText.class);
    target.edtStaffSurname = Utils.findRequiredViewAsType(source, R.id.edtStaffSurname, "field 'edtStaffSurname'", EditText.class);
    target.edtStaffPhone = Utils.findRequiredViewAsType(source, R.id.edtStaffPhone, "field 'edtStaffPhone'", EditText.class);
    target.edtStaffPassword = Utils.findRequiredViewAsType(source, R.id.edtStaffPassword, "field 'edtStaffPassword'", EditText.class);
    target.edtKitchenName = Utils.findRequiredViewAsType(source, R.id.edtKitchenName, "field 'edtKitchenName'", EditText.class);
    target.edtKitchenSurname = Utils.findRequiredViewAsType(source, R.id.edtKitchenSurname, "field 'edtKitchenSurname'", EditText.class);
    target.edtKitchenPhone = Utils.findRequiredViewAsType(source, R.id.edtKitchenPhone, "field 'edtKitchenPhone'", EditText.class);
    target.edtKitchenPassword = Utils.findRequiredViewAsType(source, R.id.edtKitchenPassword, "field 'edtKitchenPassword'", EditText.class);
    target.imageArea = Utils.findRequiredViewAsType(source, R.id.imageArea, "field 'imageArea'", RelativeLayout.class);
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.inputLayout, "field 'inputLayout'", LinearLayout.class);
    // Each of the three country code views has its own listener calling its own handler, so a tap
    // on one never triggers the others.
    view = Utils.findRequiredView(source, R.id.countryCode1, "field 'countryCode1' and method 'countryCode1Click'");
    target.countryCode1 = Utils.castView(view, R.id.countryCode1, "field 'countryCode1'", TextView.class);
    countryCode1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.countryCode1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.countryCode2, "field 'countryCode2' and method 'countryCode2Click'");
    target.countryCode2 = Utils.castView(view, R.id.countryCode2, "field 'countryCode2'", TextView.class);
    countryCode2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.countryCode2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.countryCode3, "field 'countryCode3' and method 'countryCode3Click'");
    target.countryCode3 = Utils.castView(view, R.id.countryCode3, "field 'countryCode3'", TextView.class);
    countryCode3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.countryCode3Click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the field to a local lets the method null this.target at once and still clear the
    // activity's fields afterwards.
    SetupWizardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 27 activity fields set by the constructor are cleared here, including the six that also
    // had listeners.
    target.nextBtn = null;
    target.skipBtn = null;
    target.txtWizard = null;
    target.setupLayout = null;
    target.successLayout = null;
    target.firstStepLayout = null;
    target.secondStepLayout = null;
    target.thirdStepLayout = null;
    target.sliderOneBtn = null;
    target.sliderTwoBtn = null;
    target.sliderThreeBtn = null;
    target.edtCompanyType = null;
    target.edtCompanyPhone = null;
    target.txtMoneyType = null;
    target.edtStaffName = null;
    target.edtStaffSurname = null;
    target.edtStaffPhone = null;
    target.edtStaffPassword = null;
    target.edtKitchenName = null;
    target.edtKitchenSurname = null;
    target.edtKitchenPhone = null;
    target.edtKitchenPassword = null;
    target.imageArea = null;
    target.inputLayout = null;
    target.countryCode1 = null;
    target.countryCode2 = null;
    target.countryCode3 = null;

    // Each listener is removed before its view reference is dropped, so the views stop holding
    // listeners that capture the activity.
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    skipBtnView.setOnClickListener(null);
    skipBtnView = null;
    txtMoneyTypeView.setOnClickListener(null);
    txtMoneyTypeView = null;
    countryCode1View.setOnClickListener(null);
    countryCode1View = null;
    countryCode2View.setOnClickListener(null);
    countryCode2View = null;
    countryCode3View.setOnClickListener(null);
    countryCode3View = null;
  }
}
