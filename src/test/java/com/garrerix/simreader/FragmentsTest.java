/*
 * Drives each tab through the real launcher. setUp clears the singletons, grants the permission
 * and keeps the shadow TelephonyManager. Each test fills it before showTab, since a tab reads it
 * when shown. Each test then changes some values and pushes a ServiceState. It waits for the tab
 * to show the new values, which proves the tab re-reads on that change.
 */
package com.garrerix.simreader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/**
 * The SIM, network and device tabs, each shown through the launcher with READ_PHONE_STATE granted.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentsTest {
    /**
     * Shadow of the app's TelephonyManager; what is set on it is what the fragments read.
     */
    private ShadowTelephonyManager tm;
    private ActivityController<SimReaderActivity> controller;
    private SimReaderActivity activity;

    @Before
    public void setUp() {
        // Runs before the activity is built, so each test gets fresh fragments.
        TestSupport.resetSingletons();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        tm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class));
    }

    private void showTab(int tab) {
        // setup() runs create, start and resume; the pager is then moved, and idling the main
        // looper runs the posted work that builds the chosen tab.
        controller = Robolectric.buildActivity(SimReaderActivity.class).setup();
        activity = controller.get();
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void changeServiceState(int state) {
        // Only the state is set; the tests rely on setServiceState reaching the tabs' registered
        // listeners.
        ServiceState serviceState = new ServiceState();
        serviceState.setState(state);
        tm.setServiceState(serviceState);
    }

    @Test
    public void simTabShowsTheSimAndRefreshesOnServiceStateChange() throws Exception {
        tm.setLine1Number("5550100");
        tm.setSimCountryIso("DE");
        tm.setSimOperator("26201");
        tm.setSimOperatorName("Telekom");
        tm.setVoiceMailNumber("5550199");
        showTab(0);

        assertEquals("Your device can't display it.", text(R.id.textView1));
        assertEquals("Your device can't display it.", text(R.id.textView2));
        assertEquals("5550100", text(R.id.textView3));
        // Lowercase is expected although "DE" was set.
        assertEquals("de", text(R.id.textView4));
        assertEquals("26201", text(R.id.textView6));
        assertEquals("Telekom", text(R.id.textView7));
        assertEquals("5550199", text(R.id.textView8));

        // Changed only after the first check, so the next wait passes only if the tab reads the
        // values again on the state change.
        tm.setSimState(TelephonyManager.SIM_STATE_ABSENT);
        tm.setSimOperatorName("Other");
        changeServiceState(ServiceState.STATE_IN_SERVICE);
        // Polled, because the refresh arrives through work posted to the main looper.
        TestSupport.waitUntil(() -> text(R.id.textView5).equals("SIM is absent.")
                && text(R.id.textView7).equals("Other"));
    }

    @Test
    public void networkTabShowsCellIdAndLacOnceGrantedAndTypeAndRoamingOnChange() throws Exception {
        tm.setNetworkOperator("26202");
        tm.setNetworkOperatorName("Vodafone");
        GsmCellLocation cell = new GsmCellLocation();
        // LAC 4660 is hex 1234 and cell id 12345 is hex 3039, which gives the "(int)N (hex)H"
        // texts checked below.
        cell.setLacAndCid(4660, 12345);
        tm.setCellLocation(cell);
        showTab(1);

        assertEquals("26202", text(R.id.textView9));
        assertEquals("Vodafone", text(R.id.textView10));
        assertEquals("(int)12345 (hex)3039", text(R.id.textView11));
        assertEquals("(int)4660 (hex)1234", text(R.id.textView12));

        // Network type and roaming are checked only after a state change.
        tm.setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        tm.setIsNetworkRoaming(true);
        changeServiceState(ServiceState.STATE_IN_SERVICE);
        TestSupport.waitUntil(() -> text(R.id.textView17).equals("LTE") && text(R.id.textView13).equals("Roaming"));
    }

    @Test
    public void networkTabOnACdmaNetworkLeavesCellIdAndLacAsTheyWere() throws Exception {
        // A CDMA location, so the tab has no GSM cell id or LAC to fill in.
        tm.setCellLocation(new CdmaCellLocation());
        showTab(1);
        tm.setNetworkType(TelephonyManager.NETWORK_TYPE_UMTS);
        tm.setNetworkOperatorName("Later");
        changeServiceState(ServiceState.STATE_IN_SERVICE);
        TestSupport.waitUntil(() -> text(R.id.textView17).equals("UMTS")
                && text(R.id.textView13).equals("Not Roaming") && text(R.id.textView10).equals("Later"));
        // After the condition holds, the test waits and idles once more, so any later posted
        // update has run before it checks that the two fields stayed empty.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", text(R.id.textView11));
        assertEquals("", text(R.id.textView12));
    }

    @Test
    public void deviceTabShowsTheDeviceAndOpensDeviceInfoForTheImei() throws Exception {
        // Padded, to check that the tab trims the manufacturer.
        ShadowBuild.setManufacturer("  Acme  ");
        tm.setPhoneType(TelephonyManager.PHONE_TYPE_CDMA);
        showTab(2);

        assertEquals("Click to see IMEI", text(R.id.textView14));
        assertEquals("Acme", text(R.id.textView18));
        assertEquals("CDMA", text(R.id.textView16));
        // The click's intent is taken from the activity shadow's queue of started activities.
        activity.findViewById(R.id.cardView).performClick();
        assertEquals(Settings.ACTION_DEVICE_INFO_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        changeServiceState(ServiceState.STATE_POWER_OFF);
        TestSupport.waitUntil(() -> text(R.id.textView15).equals("Powered off"));
    }

    @Test
    public void eachTabUnregistersItsServiceStateListenerWithItsView() {
        showTab(2);
        // Destroying the activity tears down the fragments and their views.
        controller.destroy();

        // Reads a private field of Robolectric's shadow by name; zero entries means every listener
        // registered was removed again.
        Map<?, ?> registrations = ReflectionHelpers.getField(tm, "phoneStateRegistrations");
        assertEquals(0, registrations.size());
    }
}
