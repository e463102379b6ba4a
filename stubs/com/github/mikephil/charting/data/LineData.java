/*
 * Stand-in for the MPAndroidChart 2.x class of this name, which no registry reachable here serves.
 * It holds only the members that SensorActivity calls, written from those calls; nothing is drawn,
 * so the drawing settings are accepted and ignored.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The chart's x labels and its data sets, each kept in the order added.
 */
public class LineData {
    private final List<String> xVals = new ArrayList<>();
    private final List<ILineDataSet> dataSets = new ArrayList<>();

    public void setValueTextColor(int color) {
    }

    /**
     * Answers null for an index that holds no data set.
     */
    public ILineDataSet getDataSetByIndex(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    public void addDataSet(ILineDataSet set) {
        dataSets.add(set);
    }

    public void addXValue(String xVal) {
        xVals.add(xVal);
    }

    public int getXValCount() {
        return xVals.size();
    }

    /**
     * A missing index throws here; the library logs and skips.
     */
    public void addEntry(Entry e, int dataSetIndex) {
        dataSets.get(dataSetIndex).addEntry(e);
    }

    /**
     * The largest y value over every entry of every data set.
     */
    public float getYMax() {
        // With no data sets this answers -Float.MAX_VALUE, and getYMin answers Float.MAX_VALUE;
        // the library reports 0 for both.
        float max = -Float.MAX_VALUE;
        for (ILineDataSet set : dataSets) {
            max = Math.max(max, set.getYMax());
        }
        return max;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (ILineDataSet set : dataSets) {
            min = Math.min(min, set.getYMin());
        }
        return min;
    }
}
