/*
 * Shows network details: the serving network's operator code and name, roaming status, network
 * type, and the GSM cell ID and location area code in decimal and hex. onCreateView fills the
 * operator code and name at once, asks for READ_PHONE_STATE through Dexter, and then registers a
 * PhoneStateListener. The permission grant callback stores the cell location in cl and writes the
 * cell ID and LAC through checkCellInfo. Each service-state callback starts six worker threads;
 * each thread queries TelephonyManager and sends a Bundle to a Handler bound to one view.
 * onDestroyView unregisters the listener with LISTEN_NONE.
 */
package com.garrerix.simreader.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garrerix.simreader.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public class FragmentB extends Fragment {
    /**
     * tv9 shows the network operator code, tv10 its name, tv11 the cell ID, tv12 the LAC, tv13
     * roaming and tv17 the network type. tv11, tv12, tv13 and tv17 get text only from the grant
     * callback or from listener threads.
     */
    private TextView tv9, tv10, tv11, tv12, tv13, tv17;
    /**
     * Assigned in onCreateView before the permission request and the listener, both of which read
     * it.
     */
    private TelephonyManager tm;
    /**
     * Kept so onDestroyView can unregister the same object; each onCreateView replaces it.
     */
    private PhoneStateListener listener;
    /**
     * Last GSM cell location read by the permission callback. The HexCID and HexLAC threads each
     * read their own.
     */
    private GsmCellLocation cl;

    /**
     * Created by the first getInstance call and returned by every later one.
     */
    private static FragmentB instance;

    public static FragmentB getInstance()
    {
        if(instance == null) {
            instance = new FragmentB();
        }

        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_b, container, false);
        tv9 = v.findViewById(R.id.textView9);
        tv10 = v.findViewById(R.id.textView10);
        tv11 = v.findViewById(R.id.textView11);
        tv12 = v.findViewById(R.id.textView12);
        tv13 = v.findViewById(R.id.textView13);
        tv17 = v.findViewById(R.id.textView17);

        tm = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);

        // tm must already be set here, because the grant callback reads the cell location from it;
        // onSameThread delivers that callback on this thread, so its view updates run where the
        // views were created.
        getTelephonyPermission();

        // The network operator code is the MCC and MNC of the network the device is registered on,
        // which can differ from the SIM's own operator while roaming.
        String networkOperator = tm.getNetworkOperator();
        String networkName = tm.getNetworkOperatorName();

        tv9.setText(networkOperator);
        tv10.setText(networkName);

        // Registered last, so tm is set before the immediate first callback starts its threads.
        onServiceStateChanged();

        return v;
    }

    private void getTelephonyPermission() {
        Dexter.withContext(requireContext())
                .withPermission(Manifest.permission.READ_PHONE_STATE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        Log.d("tag", "Phone permission is granted!! ");
                        // On a non-GSM network, or without location permission, this throws and
                        // cell ID and LAC stay as they were.
                        try {
                            // If getCellLocation returns null the cast still succeeds;
                            // checkCellInfo then fails on cl.getCid() and handles it in its own
                            // catch, leaving both views unchanged.
                            cl = (GsmCellLocation) tm.getCellLocation();
                            checkCellInfo();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // On denial nothing is done, so tv11 and tv12 stay empty unless a listener
                    // thread later fills them.
                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continuing the request lets the system permission dialog appear even
                        // when the platform suggests explaining the permission first.
                        token.continuePermissionRequest();
                    }
                }).onSameThread().check();
    }

    private void onServiceStateChanged() {
        // Each callback starts six independent threads, so their messages can reach the handlers
        // in any order; the ServiceState argument itself is not read.
        listener = new PhoneStateListener() {
            @SuppressLint("NewApi")
            @Override
            public void onServiceStateChanged(ServiceState serviceState) {

                Thread network = new Thread() {
                    @Override
                    public void run() {
                        // Read fresh on each callback as one of the TelephonyManager NETWORK_TYPE
                        // constants.
                        int network = tm.getNetworkType();

                        Message message = new Message();
                        Bundle bundle = new Bundle();

                        try {
                            // Network types without a case send no message, so tv17 keeps its
                            // previous text. All cases use the key "Network" read by
                            // handler_network.
                            switch (network) {
                                // Most labels copy the constant's suffix; exceptions are
                                // NETWORK_TYPE_HSPAP, shown as "HSPA+", and the EVDO types, shown
                                // with a space, such as "EVDO 0".
                                case TelephonyManager.NETWORK_TYPE_GPRS:
                                    bundle.putString("Network", "GPRS");
                                    message.setData(bundle);
                                    handler_network.sendMessage(message);
                                    break;

                                case TelephonyManager.NETWORK_TYPE_EDGE:
                                    bundle.putString("Network", "EDGE");
                                    message.setData(bundle);
                                    handler_network.sendMessage(message);
                                    break;

                                case TelephonyManager.NETWORK_TYPE_UMTS:
                                    bundle.putString("Network", "UMTS");
                                    message.setData(bundle);
                                    handler_network.sendMessage(message);
                                    break;

                                case TelephonyManager.NETWORK_TYPE_HSDPA:
                                    bundle.putString("Network", "HSDPA");
                                    message.setData(bundle);
                                    handler_network.sendMessage(message);
                                    break;

                                case TelephonyManager.NETWORK_TYPE_HSPA:
                                    bundle.putString("Network", "HSPA");
                                    message.setData(bundle);
                                    handler_network.sendMessage(message);
                                    break;

                                case TelephonyManager.NETWORK_TYPE_HSUPA:
                                    bundle.putString("Network", "HSUPA");
                                    message.setData(bundle);
                                    handler_network.sendMessage(message);
                                    break;

                                case TelephonyManager.NETWORK_TYPE_CDMA:
                                    bundle.putString("Network", "CDMA");
                                    message.setData(bundle);
                                    handler_network.sendMessage(message);
                                    break;

                                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                    bundle.putString("Network", "EVDO 0");
                                    message.setData(bundle);
                                    handler_network.sendMessage(message);
                                    break;

                                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                    bundle.putString("Network", "EVDO A");
                                    message.setData(bundle);
                                    handler_network.sendMessage(message);
                                    break;

                                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                    bundle.putString("Network", "EVDO B");
                                    message.setData(bundle);
                                    handler_network.sendMessage(message);
                                    break;

                                case TelephonyManager.NETWORK_TYPE_1xRTT:
                                    bundle.putString("Network", "1xRTT");
                                    message.setData(bundle);
                                    handler_network.sendMessage(message);
                                    break;

                                case TelephonyManager.NETWORK_TYPE_LTE:
                                    bundle.putString("Network", "LTE");
                                    message.setData(bundle);
                                    handler_network.sendMessage(message);
                                    break;

                                case TelephonyManager.NETWORK_TYPE_HSPAP:
                                    bundle.putString("Network", "HSPA+");
                                    message.setData(bundle);
                                    handler_network.sendMessage(message);
                                    break;

                                case TelephonyManager.NETWORK_TYPE_IDEN:
                                    bundle.putString("Network", "IDEN");
                                    message.setData(bundle);
                                    handler_network.sendMessage(message);
                                    break;

                                case TelephonyManager.NETWORK_TYPE_EHRPD:
                                    bundle.putString("Network", "EHRPD");
                                    message.setData(bundle);
                                    handler_network.sendMessage(message);
                                    break;

                                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                                    bundle.putString("Network", "Unknown");
                                    message.setData(bundle);
                                    handler_network.sendMessage(message);
                                    break;
                            }
                        }
                        catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                };
                network.start();

                Thread roaming = new Thread() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        try {
                            // A message is sent on both branches, so tv13 always gets one of the
                            // two labels unless the call throws.
                            if (tm.isNetworkRoaming()) {
                                bundle.putString("Roaming", "Roaming");
                            } else {
                                bundle.putString("Roaming", "Not Roaming");
                            }
                            message.setData(bundle);
                            handler_roaming.sendMessage(message);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                roaming.start();

                Thread networkoperator = new Thread() {
                    @Override
                    public void run() {
                        // Operator code and name are re-read on every callback and overwrite the
                        // values set in onCreateView, so tv9 and tv10 follow a change of
                        // registered network.
                        String networkOperator = tm.getNetworkOperator();
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putString("NetworkOperator", networkOperator);
                        message.setData(bundle);
                        handler_NetworkOperator.sendMessage(message);
                    }
                };
                networkoperator.start();

                Thread networkname = new Thread() {
                    @Override
                    public void run() {
                        String networkName = tm.getNetworkOperatorName();
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putString("NetworkName", networkName);
                        message.setData(bundle);
                        handler_NetworkName.sendMessage(message);
                    }
                };
                networkname.start();

                Thread HexCID = new Thread() {
                    @Override
                    public void run() {
                        try {
                            // A null or non-GSM location throws inside this try, so tv11 keeps its
                            // earlier text; this thread does not touch the field cl.
                            GsmCellLocation cl = (GsmCellLocation) tm.getCellLocation();
                            int cellID = cl.getCid();
                            // Example: cellID 12345 gives "(int)12345 (hex)3039". An unknown ID of
                            // -1 gives "(int)-1 (hex)ffffffff".
                            String hex_cid_dec = Integer.toString(cellID);
                            String hex_cid_hex = Integer.toHexString(cellID);

                            Message message = new Message();
                            Bundle bundle = new Bundle();
                            bundle.putString("hex_cid", "(int)" + hex_cid_dec + " (hex)" + hex_cid_hex);
                            message.setData(bundle);
                            handler_hex_cid.sendMessage(message);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                HexCID.start();

                Thread HexLAC = new Thread() {
                    @Override
                    public void run() {
                        try {
                            GsmCellLocation cl = (GsmCellLocation) tm.getCellLocation();
                            // Formatted the same way as the cell ID; for example LAC 1000 gives
                            // "(int)1000 (hex)3e8".
                            int lac = cl.getLac();
                            String hex_lac_dec = Integer.toString(lac);
                            String hex_lac_hex = Integer.toHexString(lac);

                            Message message = new Message();
                            Bundle bundle = new Bundle();
                            bundle.putString("hex_lac", "(int)" + hex_lac_dec + " (hex)" + hex_lac_hex);
                            message.setData(bundle);
                            handler_hex_lac.sendMessage(message);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                HexLAC.start();
            }

        };
        tm.listen(listener, PhoneStateListener.LISTEN_SERVICE_STATE);
    }

    /**
     * Each handler copies one Bundle key into one view; the threads send finished strings, so no
     * formatting happens here.
     */
    Handler handler_network = new Handler(){
        public void handleMessage(Message msg){
            Bundle bundle = msg.getData();
            tv17.setText(bundle.getString("Network"));
        }
    };

    Handler handler_roaming = new Handler(){
        public void handleMessage(Message msg){
            Bundle bundle = msg.getData();
            tv13.setText(bundle.getString("Roaming"));
        }
    };

    Handler handler_NetworkOperator = new Handler(){
        public void handleMessage(Message msg){
            Bundle bundle = msg.getData();
            tv9.setText(bundle.getString("NetworkOperator"));
        }
    };

    Handler handler_NetworkName = new Handler(){
        public void handleMessage(Message msg){
            Bundle bundle = msg.getData();
            tv10.setText(bundle.getString("NetworkName"));
        }
    };

    Handler handler_hex_cid = new Handler(){
        public void handleMessage(Message msg){
            Bundle bundle = msg.getData();
            tv11.setText(bundle.getString("hex_cid"));
        }
    };

    Handler handler_hex_lac = new Handler(){
        public void handleMessage(Message msg){
            Bundle bundle = msg.getData();
            tv12.setText(bundle.getString("hex_lac"));
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must pass the listener registered in onCreateView; threads already running may still
        // post into the old views afterwards.
        tm.listen(listener, PhoneStateListener.LISTEN_NONE);
    }


    /**
     * Formats the cell ID and LAC from cl exactly as the HexCID and HexLAC threads do, but sets
     * tv11 and tv12 directly instead of through a handler, so it may only run on the thread that
     * created those views.
     */
    private void checkCellInfo() {
        String hex_cid_dec;
        String hex_cid_hex;
        int cellID;
        String hex_lac_hex;
        String hex_lac_dec;
        int lac;

        try {
            // All reads happen before either setText call, so if cl is null the
            // NullPointerException is thrown before tv11 or tv12 changes, and neither view shows a
            // half update.
            cellID = cl.getCid();
            hex_cid_dec = Integer.toString(cellID);
            hex_cid_hex = Integer.toHexString(cellID);

            lac = cl.getLac();
            hex_lac_dec = Integer.toString(lac);
            hex_lac_hex = Integer.toHexString(lac);

            tv11.setText("(int)" + hex_cid_dec + " (hex)" + hex_cid_hex);
            tv12.setText("(int)" + hex_lac_dec + " (hex)" + hex_lac_hex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
