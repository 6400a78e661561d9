/*
 * Connects a TvScreenFragment to its inflated layout. The constructor looks up each required view
 * by id, stores it in the fragment's fields and wires click listeners that call the fragment's
 * handler methods; unbind later reverses all of it. The four private View fields exist so that
 * unbind can still detach those listeners after the fragment's own references are cleared.
 * Construction needs a fully inflated source view on the UI thread, and unbind may succeed only
 * once per instance.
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

public class TvScreenFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private TvScreenFragment target;

  private View landscapeModeView;
  private View portraitModeView;
  private View addSliderBtnView;
  private View addUserBtnView;

  @UiThread
  public TvScreenFragment_ViewBinding(final TvScreenFragment target, View source) {
    this.target = target;

    View view;
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edtTitle, "field 'edtTitle'", EditText.class);
    target.edtPeriod = Utils.findRequiredViewAsType(source, R.id.edtPeriod, "field 'edtPeriod'", EditText.class);
    view = Utils.findRequiredView(source, R.id.landscapeMode, "field 'landscapeMode' and method 'landscapeModeClick'");
    target.landscapeMode = Utils.castView(view, R.id.landscapeMode, "field 'landscapeMode'", LinearLayout.class);
    landscapeModeView = view;
    // The debouncing listener ignores clicks repeated in quick succession, so a double tap calls
    // landscapeModeClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.landscapeModeClick();
      }
    });
    target.landscapeTablet = Utils.findRequiredViewAsType(source, R.id.landscapeTablet, "field 'landscapeTablet'", ImageView.class);
    target.landscapeTitle = Utils.findRequiredViewAsType(source, R.id.landscapeTitle, "field 'landscapeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.portraitMode, "field 'portraitMode' and method 'portraitModeClick'");
    target.portraitMode = Utils.castView(view, R.id.portraitMode, "field 'portraitMode'", LinearLayout.class);
    portraitModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.portraitModeClick();
      }
    });
    target.portraitTablet = Utils.findRequiredViewAsType(source, R.id.portraitTablet, "field 'portraitTablet'", ImageView.class);
    target.portraitTitle = Utils.findRequiredViewAsType(source, R.id.portraitTitle, "field 'portraitTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addSliderBtn, "field 'addSliderBtn' and method 'addSliderBtnClick'");
    target.addSliderBtn = Utils.castView(view, R.id.addSliderBtn, "field 'addSliderBtn'", TextView.class);
    addSliderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addSliderBtnClick();
      }
    });
    target.sliderGridView = Utils.findRequiredViewAsType(source, R.id.sliderGridView, "field 'sliderGridView'", RecyclerView.class);
    // This button has no fragment field, only a click handler, so addUserBtnView is the only
    // reference kept for detaching its listener.
    view = Utils.findRequiredView(source, R.id.addUserBtn, "method 'addUserBtnClick'");
    addUserBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addUserBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and this.target is nulled right after the check, so a second
    // call throws at the check instead of clearing again.
    TvScreenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtTitle = null;
    target.edtPeriod = null;
    target.landscapeMode = null;
    target.landscapeTablet = null;
    target.landscapeTitle = null;
    target.portraitMode = null;
    target.portraitTablet = null;
    target.portraitTitle = null;
    target.addSliderBtn = null;
    target.sliderGridView = null;

    // Listeners are removed as well as references dropped, because each anonymous listener
    // captures the fragment and would keep it reachable through these views.
    landscapeModeView.setOnClickListener(null);
    landscapeModeView = null;
    portraitModeView.setOnClickListener(null);
    portraitModeView = null;
    addSliderBtnView.setOnClickListener(null);
    addSliderBtnView = null;
    addUserBtnView.setOnClickListener(null);
    addUserBtnView = null;
  }
}
