/*
 * Labels a chart axis by treating each axis value as an index into the report list and showing
 * that report's date.
 */
package com.belveren.CustomDesigns;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.belveren.Models.ComReport;

import java.util.List;

public class GlobalAxisValueFormatter extends ValueFormatter {

    private final BarLineChartBase<?> chart;
    List<ComReport> reports;

    public GlobalAxisValueFormatter(BarLineChartBase<?> chart, List<ComReport> reports) {        
		super();
        this.chart = chart;
        this.reports = reports;
    }

    @Override
    public String getFormattedValue(float value) {
        // Casting truncates, so 2.7 picks index 2; a value outside the list's range throws.
        return reports.get((int) value).getDate();
    }

}
