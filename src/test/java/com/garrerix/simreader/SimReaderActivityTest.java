/*
 * setUp denies READ_PHONE_STATE before it builds the launcher, so every test starts on the request
 * path, and setUp checks that request's code and permission. Each test then calls
 * onRequestPermissionsResult directly, standing in for the user's answer to the dialog.
 */
package com.garrerix.simreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garrerix.simreader.Common.Common;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

/**
 * The start: the launcher asks for READ_PHONE_STATE and shows the three tabs only once granted.
 */
@RunWith(RobolectricTestRunner.class)
public class SimReaderActivityTest {
    private static final String[] PHONE_STATE = {Manifest.permission.READ_PHONE_STATE};

    private SimReaderActivity activity;

    @Before
    public void setUp() {
        TestSupport.resetSingletons();
        // Denied before setup, so the permission check in onCreate fails.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PHONE_STATE);
        activity = Robolectric.buildActivity(SimReaderActivity.class).setup().get();

        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Common.PERMISSION_REQUEST_CODE, request.requestCode);
        assertEquals(PHONE_STATE[0], request.requestedPermissions[0]);
    }

    @Test
    public void refusedPermissionShowsNoTabs() {
        activity.onRequestPermissionsResult(Common.PERMISSION_REQUEST_CODE, PHONE_STATE,
                new int[]{PackageManager.PERMISSION_DENIED});

        // A pager without an adapter shows that no tabs were set up.
        assertNull(((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter());
    }

    @Test
    public void grantedPermissionShowsTheThreeTabs() {
        // The grant is recorded on the application too, so any later permission check agrees with
        // the result passed in.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHONE_STATE);
        activity.onRequestPermissionsResult(Common.PERMISSION_REQUEST_CODE, PHONE_STATE,
                new int[]{PackageManager.PERMISSION_GRANTED});

        PagerAdapter tabs = ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter();
        assertEquals(3, tabs.getCount());
        assertEquals("SIM", tabs.getPageTitle(0));
        assertEquals("Network", tabs.getPageTitle(1));
        assertEquals("Device", tabs.getPageTitle(2));
        // Idling runs the pager's fragment transaction, after which the SIM tab's first text view
        // exists.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.findViewById(R.id.textView1));
    }
}
