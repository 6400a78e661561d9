// Stand-in for MPAndroidChart (com.github.mikephil.charting), with only the members the app calls:
// a y axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private boolean drawZeroLine;

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }
}
