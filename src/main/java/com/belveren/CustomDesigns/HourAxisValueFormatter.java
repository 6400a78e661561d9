/*
 * Labels a chart axis by treating each axis value as an index into the sales report list and
 * showing that report's title.
 */
package com.belveren.CustomDesigns;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.belveren.Models.SalesReport;

import java.util.List;

public class HourAxisValueFormatter extends ValueFormatter {

    private final BarLineChartBase<?> chart;
    List<SalesReport> salesReports;

    public HourAxisValueFormatter(BarLineChartBase<?> chart, List<SalesReport> salesReports) {        
		super();
        this.chart = chart;
        this.salesReports = salesReports;
    }

    @Override
    public String getFormattedValue(float value) {
        // Casting truncates, so 3.9 picks index 3; a value outside the list's range throws.
        return salesReports.get((int) value).getTitle();
    }

}
