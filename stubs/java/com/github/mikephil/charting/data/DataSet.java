// Stand-in for MPAndroidChart (com.github.mikephil.charting), with only the members the app calls:
// base of the data sets: the entries, label, colours and styling they are given.
package com.github.mikephil.charting.data;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {

    private List<T> values;
    private final String label;
    /**
     * Starts empty, so getColor needs setColor or setColors first; MPAndroidChart starts with one
     * default colour.
     */
    private final List<Integer> colors = new ArrayList<>();
    private boolean drawIcons = true;
    private float valueTextSize = 17f;
    private float formLineWidth;
    private DashPathEffect formLineDashEffect;
    private float formSize;
    private MPPointF iconsOffset = new MPPointF(0, 0);

    public DataSet(List<T> values, String label) {
        this.values = values != null ? values : new ArrayList<T>();
        this.label = label;
    }

    public void setValues(List<T> values) {
        this.values = values;
    }

    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    public void setColors(int... colors) {
        this.colors.clear();
        for (int c : colors) {
            this.colors.add(c);
        }
    }

    /** The colour for an entry index; the palette repeats when there are more entries than colours. */
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public void setDrawIcons(boolean enabled) {
        drawIcons = enabled;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setFormLineWidth(float width) {
        formLineWidth = width;
    }

    public void setFormLineDashEffect(DashPathEffect effect) {
        formLineDashEffect = effect;
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    public void setIconsOffset(MPPointF offset) {
        iconsOffset = offset;
    }
}
