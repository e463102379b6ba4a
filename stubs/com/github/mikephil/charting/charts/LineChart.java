/*
 * Stand-in for the MPAndroidChart 2.x class of this name, which no registry reachable here serves.
 * It holds only the members that SensorActivity calls, written from those calls; nothing is drawn,
 * so the drawing settings are accepted and ignored.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.LineData;

/**
 * A plain View that holds its LineData and answers the largest and smallest y value of the entries
 * in it.
 */
public class LineChart extends View {
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public float getYMax() {
        return data.getYMax();
    }

    public float getYMin() {
        return data.getYMin();
    }

    /**
     * The library recomputes ranges, legend and offsets here; this stub only invalidates, and
     * getYMax and getYMin compute on each call instead.
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setDescription(String description) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setVisibleXRange(float minXRange, float maxXRange) {
    }

    public void moveViewToX(float xIndex) {
    }
}
