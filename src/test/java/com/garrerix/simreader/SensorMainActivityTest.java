/*
 * Reaches the sensor list the way a user does. The launcher is built without the permission, and
 * its options menu is inflated into a PopupMenu's Menu. The Sensors item is then selected, and
 * SensorMainActivity is built from the intent the launcher started. Sensors must be added to the
 * shadow SensorManager before openList, as the list is read in onCreate. The RecyclerView is
 * measured and laid out by hand so that its rows exist as child views.
 */
package com.garrerix.simreader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * The sensor list, opened from the launcher's options menu without READ_PHONE_STATE.
 */
@RunWith(RobolectricTestRunner.class)
public class SensorMainActivityTest {
    private SensorManager sensorManager;

    @Before
    public void setUp() {
        // No permission is granted here, so the launcher asks for it and shows no tabs, while its
        // menu still works.
        TestSupport.resetSingletons();
        sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    private RecyclerView openList() {
        SimReaderActivity launcher = Robolectric.buildActivity(SimReaderActivity.class).setup().get();
        // The PopupMenu has no anchor; it serves only as a source of an empty Menu to inflate
        // into.
        Menu menu = new PopupMenu(launcher, null).getMenu();
        launcher.onCreateOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.nav_sensor);
        assertEquals("Sensors", item.getTitle());
        launcher.onOptionsItemSelected(item);

        Intent intent = shadowOf(launcher).getNextStartedActivity();
        SensorMainActivity list = Robolectric.buildActivity(SensorMainActivity.class, intent).setup().get();
        RecyclerView recyclerView = list.findViewById(R.id.recyclerView);
        // Laying out at 1000 by 3000 px makes the adapter bind its rows now, with room for both.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1000, 3000);
        return recyclerView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsOneRowPerSensorAndARowTapOpensThatSensor() {
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(accelerometer).setName("Accel");
        shadowOf(accelerometer).setMaximumRange(19.6f);
        shadowOf(accelerometer).setMinDelay(5000);
        // Fields without a shadow setter are written by reflection on Sensor's private fields.
        ReflectionHelpers.setField(accelerometer, "mVendor", "Acme");
        ReflectionHelpers.setField(accelerometer, "mVersion", 2);
        ReflectionHelpers.setField(accelerometer, "mResolution", 0.5f);
        ReflectionHelpers.setField(accelerometer, "mPower", 0.25f);
        Sensor gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        shadowOf(gyroscope).setName("Gyro");
        shadowOf(sensorManager).addSensor(accelerometer);
        shadowOf(sensorManager).addSensor(gyroscope);
        List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ALL);
        // Row order follows getSensorList, so the accelerometer's row is looked up rather than
        // assumed to be 0.
        int accelerometerRow = sensors.indexOf(accelerometer);

        RecyclerView recyclerView = openList();

        assertEquals(2, recyclerView.getChildCount());
        View row = recyclerView.getChildAt(accelerometerRow);
        assertEquals((accelerometerRow + 1) + ". Accel", text(row, R.id.nameTxt));
        assertEquals("Vendor: Acme", text(row, R.id.vendorTxt));
        assertEquals("Version: 2", text(row, R.id.versionTxt));
        // 1 is the value of Sensor.TYPE_ACCELEROMETER.
        assertEquals("Type: 1", text(row, R.id.typeTxt));
        assertEquals("MaxRange: 19.6", text(row, R.id.maxTxt));
        assertEquals("Resolution: 0.5", text(row, R.id.resolutionTxt));
        assertEquals("Power: 0.25", text(row, R.id.powerTxt));
        assertEquals("MinDelay: 5000", text(row, R.id.minTxt));
        // With two rows the gyroscope is at 1 - accelerometerRow; for example, an accelerometer at
        // 0 puts "2. Gyro" in row 1.
        assertEquals((2 - accelerometerRow) + ". Gyro", text(recyclerView.getChildAt(1 - accelerometerRow), R.id.nameTxt));

        // The extra is the tapped row's position as a String, the form SensorActivityTest opens
        // with.
        recyclerView.getChildAt(1).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SensorActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("sensor"));
    }

    @Test
    public void withNoSensorsTheListShowsNoRows() {
        // No sensors are added, so the shadow list is empty.
        assertEquals(0, openList().getChildCount());
    }
}
