// Stand-in for com.github.mikephil.charting.components.YAxis of MPAndroidChart (not served).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
