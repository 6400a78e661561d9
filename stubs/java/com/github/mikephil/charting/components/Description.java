// Stand-in for MPAndroidChart (com.github.mikephil.charting), with only the members the app calls:
// the chart description label.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
