/*
 * Stand-in for the MPAndroidChart 2.x class of this name, which no registry reachable here serves.
 * It holds only the members that SensorActivity calls, written from those calls; nothing is drawn,
 * so the drawing settings are accepted and ignored.
 */
package com.github.mikephil.charting.components;

public class Legend {
    /**
     * The library's LegendForm also has SQUARE and CIRCLE.
     */
    public enum LegendForm { LINE }

    public void setForm(LegendForm form) {
    }

    public void setTextColor(int color) {
    }
}
