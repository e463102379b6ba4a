/*
 * Stand-in for the MPAndroidChart 2.x class of this name, which no registry reachable here serves.
 * It holds only the members that SensorActivity calls, written from those calls; nothing is drawn.
 */
package com.github.mikephil.charting.data;

/**
 * One y value at an x index; nothing reads the index, as nothing is drawn.
 */
public class Entry {
    private final float val;

    /**
     * Unlike the library, xIndex is dropped here.
     */
    public Entry(float val, int xIndex) {
        this.val = val;
    }

    public float getVal() {
        return val;
    }
}
