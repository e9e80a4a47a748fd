// Stand-in for com.github.mikephil.charting.formatter.ValueFormatter of MPAndroidChart (not served):
// turns point values and axis values into the text the chart draws.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;

public abstract class ValueFormatter {
    public String getPointLabel(Entry entry) {
        return String.valueOf(entry.getY());
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return String.valueOf(value);
    }
}
