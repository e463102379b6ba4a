/*
 * Shows live readings of one device sensor as text and as a scrolling three-line chart. The sensor
 * is picked by its position in the full sensor list, passed as the "sensor" intent extra. onCreate
 * finds the sensor and sets up an empty chart, and onResume and onPause add and remove the
 * activity as the sensor's listener. onSensorChanged lists every value and, at most every 100 ms,
 * passes the first three to addEntry. addEntry creates the X, Y and Z data sets through the
 * creatSet methods on first use, appends a time label and one point per set, and scrolls the view;
 * curTime and lastUpdate carry timing between the two.
 */
package com.garrerix.simreader;

import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class SensorActivity extends AppCompatActivity implements SensorEventListener {

    private TextView txtSensorValues;
    private SensorManager sensorManager;
    private List<Sensor> sensorList;
    /**
     * Position in the TYPE_ALL sensor list; used both for the title and for registering the
     * listener.
     */
    private int sensorIndex;
    private LineChart mChart;
    /**
     * Time of the last charted point; starting at 0 makes the first event always pass the 100 ms
     * check.
     */
    private long lastUpdate = 0;
    private TextView maxYTxt;
    /**
     * Set in onSensorChanged just before addEntry runs, which formats it as that point's x label.
     */
    private long curTime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sensor);
        Toolbar myToolbar = findViewById(R.id.sensor_toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        myToolbar.setNavigationOnClickListener(view -> {
            finish();
        });

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorList = sensorManager.getSensorList(Sensor.TYPE_ALL);

        // The extra must hold a decimal index; a missing or non-numeric value makes parseInt
        // throw, and an index outside the list makes get throw.
        sensorIndex = Integer.parseInt(getIntent().getStringExtra("sensor"));
        TextView sensoreName = findViewById(R.id.txtSensorName);
        maxYTxt = findViewById(R.id.maxYTxt);
        txtSensorValues = findViewById(R.id.txtSensorValues);
        String name =  sensorList.get(sensorIndex).getName();
        // Shown 1-based, so index 0 appears as "1. " followed by the name.
        sensoreName.setText(sensorIndex +1 + ". " + name );
        mChart = findViewById(R.id.lineChart);
        mChart.setDescription("");

        // enable touch gestures
        mChart.setTouchEnabled(true);

        // enable scaling and dragging
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        mChart.setDrawGridBackground(false);

        // if disabled, scaling can be done on x- and y-axis separately
        mChart.setPinchZoom(true);

        // set an alternative background color
        mChart.setBackgroundColor(Color.GRAY);

        // Starts with no data sets; addEntry adds them on the first charted event.
        LineData data = new  LineData();
        data.setValueTextColor(Color.WHITE);

        // add empty data
        mChart.setData(data);

        // get the legend (only possible after setting data)
        Legend l = mChart.getLegend();
        // modify the legend ...
        l.setForm(Legend.LegendForm.LINE);
        l.setTextColor(Color.WHITE);

        XAxis xl = mChart.getXAxis();
        xl.setTextColor(Color.WHITE);
        xl.setDrawGridLines(false);
        xl.setAvoidFirstLastClipping(true);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        try {
            StringBuilder strBuilder = new StringBuilder();
            // list every sensor value
            for (int i = 0; i < event.values.length; i++) {
                // The text shows every value, while only the first three are charted.
                strBuilder.append("Sensor Value #" + (i + 1) + ": "
                        + event.values[i] + "\n");
                // The first three values are read on every pass. An event with fewer than three
                // values, such as light or proximity, charts 0 for the missing ones.
                float x = event.values[0];
                float y = event.values.length > 1 ? event.values[1] : 0;
                float z = event.values.length > 2 ? event.values[2] : 0;
                curTime = System.currentTimeMillis();
                // lastUpdate is reset inside the loop, so one event charts at most one point in
                // practice. Example: with lastUpdate 850 and an event at 1000, pass 1 charts and
                // sets lastUpdate to 1000, and passes 2 and 3 see a gap of about 0.
                if ((curTime - lastUpdate) > 100) {
                    lastUpdate = curTime;
                    addEntry(x,y,z);
                }
            }
            // show sensor's values
            txtSensorValues.setText(strBuilder.toString());
        } catch (Exception e) {
            // Any failure in one event is printed and the next event is still handled.
            e.printStackTrace();
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Charts one sample as one point in each of the three sets, all sharing one new x label.
     */
    private void addEntry(float x, float y, float z) {
        LineData data = mChart.getData();
        if (data != null) {
            ILineDataSet set1 = data.getDataSetByIndex(0);
            ILineDataSet set2 = data.getDataSetByIndex(1);
            ILineDataSet set3 = data.getDataSetByIndex(2);
            // Sets are created in X, Y, Z order, so on the first call they land at indexes 0, 1
            // and 2, matching the lookups above and the addEntry calls below.
            if (set1 == null) {
                set1 = creatSetX();
                data.addDataSet(set1);
            }
            if (set2 == null) {
                set2 = creatSetY();
                data.addDataSet(set2);
            }
            if (set3 == null) {
                set3 = creatSetZ();
                data.addDataSet(set3);
            }
            SimpleDateFormat simpleDateFormt = new SimpleDateFormat("HH:mm:ss");
            // Labels are clock time in GMT, not the device's local time.
            simpleDateFormt.setTimeZone(TimeZone.getTimeZone("GMT+0"));
            String timeStr = simpleDateFormt.format(new Date(curTime));
            data.addXValue(timeStr);
            // Each entry's x index is the set's current count, so the three sets grow together and
            // line up with the label just added.
            data.addEntry(new Entry(x, set1.getEntryCount()), 0);
            data.addEntry(new Entry(y, set2.getEntryCount()), 1);
            data.addEntry(new Entry(z, set3.getEntryCount()), 2);
            // The label update is posted back to the UI thread, so the text is set on that thread.
            Thread thread = new Thread(() -> runOnUiThread(() -> {
                maxYTxt.setText("Max Y: " + mChart.getYMax() + "\nMin Y: " + mChart.getYMin());
            }));
            thread.start();
            mChart.notifyDataSetChanged();
            // Together with the move below this keeps a window of about the latest seven labels;
            // with 10 labels the view starts at x = 3.
            mChart.setVisibleXRange(0,6);
            // move to the latest entry
            mChart.moveViewToX(data.getXValCount() - 7);
        }
    }

    /**
     * Blue X series on the left axis; the Y and Z builders below differ only in label and line
     * color.
     */
    private LineDataSet creatSetX() {
        LineDataSet set = new LineDataSet(null, "#1(X):");
        set.setDrawCubic(true);
        set.setCubicIntensity(0.2f);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(ColorTemplate.getHoloBlue());
        set.setCircleColor(ColorTemplate.getHoloBlue());
        set.setLineWidth(2f);
        set.setFillAlpha(65);
        set.setFillColor(ColorTemplate.getHoloBlue());
        set.setHighLightColor(Color.rgb(244, 117, 177));
        set.setValueTextColor(Color.WHITE);
        set.setValueTextSize(10f);
        return set;
    }

    private LineDataSet creatSetY() {
        LineDataSet set = new LineDataSet(null, "#2(Y): ");
        set.setDrawCubic(true);
        set.setCubicIntensity(0.2f);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(Color.RED);
        set.setCircleColor(Color.RED);
        set.setLineWidth(2f);
        set.setFillAlpha(65);
        set.setFillColor(ColorTemplate.getHoloBlue());
        set.setHighLightColor(Color.rgb(244, 117, 177));
        set.setValueTextColor(Color.WHITE);
        set.setValueTextSize(10f);
        return set;
    }

    private LineDataSet creatSetZ() {
        LineDataSet set = new LineDataSet(null, "#3(Z): ");
        set.setDrawCubic(true);
        set.setCubicIntensity(0.2f);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(Color.GREEN);
        set.setCircleColor(Color.GREEN);
        set.setLineWidth(2f);
        set.setFillAlpha(65);
        set.setFillColor(ColorTemplate.getHoloBlue());
        set.setHighLightColor(Color.rgb(244, 117, 177));
        set.setValueTextColor(Color.WHITE);
        set.setValueTextSize(10f);
        return set;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // SENSOR_DELAY_UI sets the rate events arrive; the chart still keeps at most one point per
        // 100 ms.
        sensorManager.registerListener(this,
                sensorList.get(sensorIndex),
                SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops events while the activity is not in front; onResume registers again.
        sensorManager.unregisterListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check guards against onCreate having failed before the manager was set.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        finish();
    }
}
