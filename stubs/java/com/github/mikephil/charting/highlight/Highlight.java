// Stand-in for MPAndroidChart (com.github.mikephil.charting), with only the members the app calls:
// a selected value (passed to OnChartValueSelectedListener; the app reads nothing from it).
package com.github.mikephil.charting.highlight;

public class Highlight {
}
