/*
 * Gates the three tabs on READ_PHONE_STATE. onCreate shows them at once when the permission is
 * held. Otherwise it asks for it, and onRequestPermissionsResult shows them on a grant. On a
 * refusal the pager keeps no adapter. The options menu is inflated and handled independently of
 * that path.
 */
package com.garrerix.simreader;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garrerix.simreader.Common.Common;
import com.garrerix.simreader.fragment.FragmentA;
import com.garrerix.simreader.fragment.FragmentB;
import com.garrerix.simreader.fragment.FragmentC;

/**
 * The launcher. Shows the SIM, network and device tabs once READ_PHONE_STATE is granted; the
 * options menu opens the sensor list either way.
 */
public class SimReaderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_reader);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            showTabs();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE}, Common.PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read, as one permission is asked for; an empty array, which
        // Android gives for an interrupted request, shows nothing.
        if (requestCode == Common.PERMISSION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showTabs();
        }
    }

    private void showTabs() {
        // The array is filled once per showTabs call, so the adapter hands the same three
        // fragments back for positions 0, 1 and 2.
        final Fragment[] fragments = {FragmentA.getInstance(), FragmentB.getInstance(), FragmentC.getInstance()};
        final String[] titles = {"SIM", "Network", "Device"};
        ViewPager viewPager = findViewById(R.id.view_pager);
        // With this behavior only the visible tab reaches RESUMED; the neighbours the pager keeps
        // stop at STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Positions run from 0 to getCount() - 1; titles is indexed the same way, so both
                // arrays must keep the same length and order.
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the menu show.
        getMenuInflater().inflate(R.menu.activity_sim_reader, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Any other item goes to the superclass.
        if (item.getItemId() == R.id.nav_sensor) {
            startActivity(new Intent(this, SensorMainActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
