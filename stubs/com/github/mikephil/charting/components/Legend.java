/*
 * Stand-in for the MPAndroidChart 2.x class of this name, which no registry reachable here serves.
 * It holds only the members that SensorActivity calls, written from those calls; nothing is drawn.
 */
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendForm { LINE }

    private LegendForm form;
    private int textColor;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public void setTextColor(int color) {
        textColor = color;
    }
}
