// Stand-in for MPAndroidChart (com.github.mikephil.charting), with only the members the app calls:
// one pie slice (value, label, optional icon).
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class PieEntry extends Entry {

    private final String label;

    public PieEntry(float value, String label, Drawable icon) {
        super(0f, value, icon);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
