/*
 * Stand-in for the MPAndroidChart 2.x class of this name, which no registry reachable here serves.
 * It holds only the members that SensorActivity calls, written from those calls; nothing is drawn,
 * so the drawing settings are accepted and ignored.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * One labelled line: its entries in the order added.
 */
public class LineDataSet implements ILineDataSet {
    private final List<Entry> entries;
    private final String label;

    /**
     * A null list starts the set empty.
     */
    public LineDataSet(List<Entry> yVals, String label) {
        this.entries = yVals == null ? new ArrayList<>() : new ArrayList<>(yVals);
        this.label = label;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public void addEntry(Entry e) {
        entries.add(e);
    }

    @Override
    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (Entry e : entries) {
            max = Math.max(max, e.getVal());
        }
        return max;
    }

    @Override
    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (Entry e : entries) {
            min = Math.min(min, e.getVal());
        }
        return min;
    }

    /**
     * In MPAndroidChart this turns on cubic Bezier lines, shaped by setCubicIntensity; here
     * neither setting is stored.
     */
    public void setDrawCubic(boolean enabled) {
    }

    public void setCubicIntensity(float intensity) {
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
    }

    /**
     * MPAndroidChart keeps this as the line's only colour, clearing any earlier ones; here the
     * value is dropped.
     */
    public void setColor(int color) {
    }

    public void setCircleColor(int color) {
    }

    public void setLineWidth(float width) {
    }

    public void setFillAlpha(int alpha) {
    }

    public void setFillColor(int color) {
    }

    public void setHighLightColor(int color) {
    }

    public void setValueTextColor(int color) {
    }

    public void setValueTextSize(float size) {
    }
}
