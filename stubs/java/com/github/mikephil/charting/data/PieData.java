// Stand-in for MPAndroidChart (com.github.mikephil.charting), with only the members the app calls:
// the data of a PieChart (one data set).
package com.github.mikephil.charting.data;

import java.util.Collections;

public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super(Collections.singletonList(dataSet));
    }
}
