// Stand-in for MPAndroidChart (com.github.mikephil.charting), with only the members the app calls:
// the colour palette the payment pie charts use (PAYMENT_MATERIAL_COLORS; this stand-in's own colours).
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public final class ColorTemplate {

    public static final int[] PAYMENT_MATERIAL_COLORS = {
            Color.rgb(0x43, 0xa0, 0x47), // green
            Color.rgb(0x1e, 0x88, 0xe5), // blue
            Color.rgb(0xfb, 0x8c, 0x00), // orange
            Color.rgb(0xe5, 0x39, 0x35), // red
            Color.rgb(0x8e, 0x24, 0xaa), // purple
            Color.rgb(0x00, 0xac, 0xc1), // cyan
    };

    private ColorTemplate() {
    }
}
