// Stand-in for MPAndroidChart (com.github.mikephil.charting), with only the members the app calls:
// the type of the data sets a LineData holds.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
