// Stand-in for MPAndroidChart (com.github.mikephil.charting), with only the members the app calls:
// base of the x and y axes (settings and limit lines are kept, nothing is drawn).
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {

    private final List<LimitLine> limitLines = new ArrayList<>();
    private float[] gridDash;
    private Float axisMaximum;
    private Float axisMinimum;
    private boolean drawLimitLinesBehindData;

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new float[]{lineLength, spaceLength, phase};
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        drawLimitLinesBehindData = enabled;
    }
}
