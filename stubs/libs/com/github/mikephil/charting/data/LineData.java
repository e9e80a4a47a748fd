// Stand-in for com.github.mikephil.charting.data.LineData of MPAndroidChart (not served): the lines one
// chart shows.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> mDataSets;

    public LineData(List<ILineDataSet> dataSets) {
        mDataSets = new ArrayList<>(dataSets);
    }

    public List<ILineDataSet> getDataSets() {
        return mDataSets;
    }

    public void clearValues() {
        mDataSets.clear();
    }
}
