// Stand-in for com.github.mikephil.charting.interfaces.datasets.ILineDataSet of MPAndroidChart (not
// served): the type a LineData holds; LineDataSet is its one kind.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
