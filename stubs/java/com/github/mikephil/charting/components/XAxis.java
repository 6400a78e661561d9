// Stand-in for MPAndroidChart (com.github.mikephil.charting), with only the members the app calls:
// the x axis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
