/*
 * Stand-in for the MPAndroidChart 2.x class of this name, which no registry reachable here serves.
 * It holds only the members that SensorActivity calls, written from those calls; nothing is drawn.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {
    int getEntryCount();

    void addEntry(Entry e);

    float getYMax();

    float getYMin();
}
