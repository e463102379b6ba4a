/*
 * Builds a one-column list from the sensor service: onCreate fetches the list once and hands it to
 * MySensorAdapter, so a row's position is the sensor's index in that list.
 */
package com.garrerix.simreader;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrerix.simreader.Adapter.MySensorAdapter;

/**
 * Lists every sensor of the phone, in the order of getSensorList(Sensor.TYPE_ALL), the same list
 * that SensorActivity indexes.
 */
public class SensorMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sensor_main);

        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Without a layout manager, a RecyclerView shows no rows; LinearLayoutManager stacks them
        // vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new MySensorAdapter(this, sensorManager.getSensorList(Sensor.TYPE_ALL)));
    }
}
