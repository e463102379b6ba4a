/*
 * Shows device details: the IMEI, the manufacturer, the phone radio type and the current service
 * state. From API 29 the IMEI view holds a prompt instead, and tapping its card opens the
 * device-info settings screen. onCreateView fills these once and registers a PhoneStateListener.
 * Each service-state callback starts a worker thread that maps ServiceState.getState() to a label
 * and sends it to handler, which sets tv15. onDestroyView unregisters the listener with
 * LISTEN_NONE.
 */
package com.garrerix.simreader.fragment;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.garrerix.simreader.R;

public class FragmentC extends Fragment {
    /**
     * Written by the service-state worker thread; each callback overwrites it.
     */
    private int state;
    /**
     * tv14 shows the IMEI or the prompt, tv15 the service state, tv16 the phone type and tv18 the
     * manufacturer.
     */
    private TextView tv14, tv15, tv16, tv18;
    private TelephonyManager tm;
    private PhoneStateListener listener;

    /**
     * Created by the first getInstance call and returned by every later one.
     */
    private static FragmentC instance;

    public static FragmentC getInstance()
    {
        if(instance == null) {
            instance = new FragmentC();
        }

        return instance;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_c, container, false);
        tv14 = v.findViewById(R.id.textView14);
        tv15 = v.findViewById(R.id.textView15);
        tv16 = v.findViewById(R.id.textView16);
        tv18 = v.findViewById(R.id.textView18);

        CardView imeiBtn = v.findViewById(R.id.cardView);

        // Assigned before checkPhoneType and the listener, both of which use it.
        tm = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);

        String imei;

        // From API 29 apps can't read the IMEI, so the card opens the system device-info screen
        // instead; below 29 the card gets no click action.
        if(Build.VERSION.SDK_INT >= 29) {
            imei = "Click to see IMEI";
            imeiBtn.setOnClickListener(view -> {
                try {
                    Intent imeiIntent = new Intent(Settings.ACTION_DEVICE_INFO_SETTINGS);
                    startActivity(imeiIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            });
        } else {
            // Needs READ_PHONE_STATE; on CDMA phones this returns the MEID or ESN rather than an
            // IMEI.
            imei = tm.getDeviceId();
        }

        tv14.setText(imei);
        tv18.setText(Build.MANUFACTURER.trim());

        checkPhoneType();

        onServiceStateChanged();

        return v;
    }

    private void checkPhoneType() {
        // PHONE_TYPE_NONE and PHONE_TYPE_SIP have no case, so tv16 keeps whatever text the layout
        // gives it.
        switch (tm.getPhoneType()) {
            case TelephonyManager.PHONE_TYPE_CDMA:
                tv16.setText("CDMA");
                break;
            case TelephonyManager.PHONE_TYPE_GSM:
                tv16.setText("GSM");
                break;
        }
    }

    private void onServiceStateChanged() {
        listener = new PhoneStateListener() {
            @SuppressLint("NewApi")
            @Override
            public void onServiceStateChanged(ServiceState serviceState) {

                Thread serviceState1 = new Thread() {
                    @Override
                    public void run() {
                        // Reads the ServiceState passed to this callback, so the label matches the
                        // state that triggered it; for example STATE_IN_SERVICE sends "Registered
                        // on network".
                        state = serviceState.getState();

                        Message message = new Message();
                        Bundle bundle = new Bundle();

                        try {
                            switch (state) {
                                case ServiceState.STATE_EMERGENCY_ONLY:
                                    bundle.putString("serviceState", "Emergency Only");
                                    message.setData(bundle);
                                    handler.sendMessage(message);
                                    break;

                                case ServiceState.STATE_IN_SERVICE:
                                    bundle.putString("serviceState", "Registered on network");
                                    message.setData(bundle);
                                    handler.sendMessage(message);
                                    break;

                                case ServiceState.STATE_OUT_OF_SERVICE:
                                    bundle.putString("serviceState", "Out of service");
                                    message.setData(bundle);
                                    handler.sendMessage(message);
                                    break;

                                case ServiceState.STATE_POWER_OFF:
                                    bundle.putString("serviceState", "Powered off");
                                    message.setData(bundle);
                                    handler.sendMessage(message);
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                serviceState1.start();
            }
        };
        // Each call to onCreateView registers one listener, and onDestroyView removes it.
        tm.listen(listener, PhoneStateListener.LISTEN_SERVICE_STATE);

    }

    /**
     * Reads the "serviceState" key; a missing key yields null and clears tv15.
     */
    Handler handler = new Handler(){
        public void handleMessage(Message msg){
            Bundle bundle = msg.getData();
            tv15.setText(bundle.getString("serviceState"));
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must pass the listener registered in onCreateView, or that listener stays active.
        tm.listen(listener, PhoneStateListener.LISTEN_NONE);
    }

}
