/*
 * Runs SensorActivity against one shadow accelerometer named Accel, opened with the string extra
 * "sensor" set to "0", its index in the sensor list. Events go straight to the registered
 * listeners through the shadow SensorManager. The value text and chart are therefore checked right
 * after each send, while the max/min text is waited for. One test covers values, chart throttling,
 * the pause and resume registration and the toolbar button; the other covers an event with one
 * value.
 */
package com.garrerix.simreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class SensorActivityTest {
    private ShadowSensorManager sensors;
    private Sensor sensor;
    private ActivityController<SensorActivity> controller;
    private SensorActivity activity;

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        // addSensor puts it in the list that getSensorList returns, at index 0 as the only sensor.
        sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensor).setName("Accel");
        sensors.addSensor(sensor);
        controller = Robolectric.buildActivity(SensorActivity.class,
                new Intent(app, SensorActivity.class).putExtra("sensor", "0")).setup();
        activity = controller.get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheSensorItsValuesAndAChartWhileResumed() throws Exception {
        // The name is shown after its index plus one.
        assertEquals("1. Accel", text(R.id.txtSensorName));

        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[]{1f, -2f, 3f}).build());

        assertEquals("Sensor Value #1: 1.0\nSensor Value #2: -2.0\nSensor Value #3: 3.0\n", text(R.id.txtSensorValues));
        LineData data = ((LineChart) activity.findViewById(R.id.lineChart)).getData();
        // The first event adds one x label and one entry to data set 0.
        assertEquals(1, data.getXValCount());
        assertEquals(1, data.getDataSetByIndex(0).getEntryCount());
        // 3.0 and -2.0 are the largest and smallest of the first event's values; the text is
        // polled, as it is set through the main looper.
        TestSupport.waitUntil(() -> text(R.id.maxYTxt).equals("Max Y: 3.0\nMin Y: -2.0"));

        // One chart point per 100 ms: the second of two quick events shows its values only.
        Thread.sleep(150);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[]{4f, 5f, 6f}).build());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[]{7f, 8f, 9f}).build());
        assertEquals("Sensor Value #1: 7.0\nSensor Value #2: 8.0\nSensor Value #3: 9.0\n", text(R.id.txtSensorValues));
        assertEquals(2, data.getXValCount());
        // Data set 2 holds two entries, so the third event added none to it.
        assertEquals(2, data.getDataSetByIndex(2).getEntryCount());

        // Pausing removes the activity from every sensor; resuming registers it again for this
        // sensor.
        controller.pause();
        assertFalse(sensors.hasListener(activity));
        controller.resume();
        assertTrue(sensors.hasListener(activity, sensor));

        Toolbar toolbar = activity.findViewById(R.id.sensor_toolbar);
        // The toolbar's navigation button is an ImageButton child; clicking it must finish the
        // activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEventOfFewerThanThreeValuesIsShownAndCharted() {
        // A single value gives one text line and one chart entry, so the activity does not assume
        // three values.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[]{5f}).build());

        assertEquals("Sensor Value #1: 5.0\n", text(R.id.txtSensorValues));
        LineData data = ((LineChart) activity.findViewById(R.id.lineChart)).getData();
        assertEquals(1, data.getDataSetByIndex(0).getEntryCount());
    }
}
