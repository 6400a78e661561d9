/*
 * Lays a full-screen translucent overlay with a centred loading indicator over an activity's
 * content. The overlay is built once in the constructor, and show and hide toggle the overlay and
 * the indicator together.
 */
package com.belveren.Helpers;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.wang.avi.AVLoadingIndicatorView;

public class PosaIndicatorView {

    private RelativeLayout background;
    private AVLoadingIndicatorView indicatorView;

    public PosaIndicatorView(Activity activity) {
        setIndicatorView(activity);
    }

    private void setIndicatorView(Activity activity) {

        // Both views are created with the application context rather than the activity.
        background = new RelativeLayout(activity.getApplicationContext());
        indicatorView = new AVLoadingIndicatorView(activity.getApplicationContext());

        RelativeLayout.LayoutParams servicePreviewListParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        background.setBackgroundColor(Color.parseColor("#70000000"));
        // Because the overlay is clickable, it consumes taps, so views underneath can't be pressed
        // while it is visible.
        background.setClickable(true);

        servicePreviewListParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        servicePreviewListParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        servicePreviewListParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        servicePreviewListParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        background.setLayoutParams(servicePreviewListParam);

        // The indicator is 140 by 140 pixels and is centred in the overlay.
        RelativeLayout.LayoutParams indicatorViewParam = new RelativeLayout.LayoutParams(140, 140);
        indicatorViewParam.addRule(RelativeLayout.CENTER_VERTICAL);
        indicatorViewParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        indicatorView.setLayoutParams(indicatorViewParam);
        background.addView(indicatorView);

        indicatorView.setIndicator("LineScalePulseOutIndicator");

        // The overlay is added on top of the existing content and is visible from construction
        // until hide is called.
        activity.addContentView(background, servicePreviewListParam);
    }

    public void hide() {
        indicatorView.hide();
        // GONE stops the overlay from taking touches or layout space.
        background.setVisibility(View.GONE);
    }

    public void show() {
        indicatorView.show();
        background.setVisibility(View.VISIBLE);
    }


}
