// Stand-in for MPAndroidChart (com.github.mikephil.charting), with only the members the app calls:
// turns a chart value into the text shown for it.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
