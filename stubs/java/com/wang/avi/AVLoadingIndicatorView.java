// Stand-in for com.wang.avi.AVLoadingIndicatorView: a plain View with the members the app calls.
// It shows/hides itself and draws no animation, so the indicator name it is given is not kept.
package com.wang.avi;

import android.content.Context;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    public void setIndicator(String indicatorName) {
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
