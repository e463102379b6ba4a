/*
 * Shows SIM details in eight text views. onCreateView reads the ICCID, IMSI, line number, SIM
 * country, SIM operator code, operator name and voicemail number from TelephonyManager once and
 * writes them straight into the views, then registers a PhoneStateListener. On every service-state
 * change the listener starts six short worker threads. Each thread reads or reuses one value, puts
 * it in a Bundle under a fixed key and sends it to a Handler whose handleMessage sets the matching
 * view. The fields tm, IMSI and voicemail_number are shared with those threads, so they must be
 * assigned before the listener is registered, and onDestroyView stops the listener with
 * LISTEN_NONE.
 */
package com.garrerix.simreader.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garrerix.simreader.R;

public class FragmentA extends Fragment {
    /**
     * In order, tv1 to tv8 show the ICCID, IMSI, phone number, SIM country ISO, SIM state, SIM
     * operator code, operator name and voicemail number.
     */
    private TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8;
    /**
     * Kept as a field so the IMSI thread can resend it; that thread never queries TelephonyManager
     * again, so tv2 keeps the value read in onCreateView.
     */
    private String IMSI;
    /**
     * Written and then read by the SIM-state worker thread; each service-state callback overwrites
     * it.
     */
    private int sim_State;
    /**
     * Like IMSI, read once in onCreateView and resent unchanged by the voicemail thread on every
     * callback.
     */
    private String voicemail_number;

    /**
     * Created by the first getInstance call and returned by every later call, so the same fragment
     * object is reused each time its view is rebuilt.
     */
    private static FragmentA instance;
    /**
     * Assigned in onCreateView and used afterwards by the listener threads and onDestroyView; any
     * of them running before onCreateView would find it null.
     */
    private TelephonyManager tm;
    /**
     * Kept so onDestroyView can pass the very same object to listen with LISTEN_NONE; each
     * onCreateView replaces it with a new listener.
     */
    private PhoneStateListener listener;

    //SINGLETON PATTERN
    public static FragmentA getInstance()
    {
        if(instance == null) {
            instance = new FragmentA();
        }

        return instance;
    }

    /**
     * Fills every view except tv5 from TelephonyManager, then registers the service-state
     * listener. tv5 gets its text only through handler_simState.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_a, container, false);

        tv1 = v.findViewById(R.id.textView1);
        tv2 = v.findViewById(R.id.textView2);
        tv3 = v.findViewById(R.id.textView3);
        tv4 = v.findViewById(R.id.textView4);
        tv5 = v.findViewById(R.id.textView5);
        tv6 = v.findViewById(R.id.textView6);
        tv7 = v.findViewById(R.id.textView7);
        tv8 = v.findViewById(R.id.textView8);

        // getContext is non-null here because onCreateView runs only while the fragment is
        // attached to its host.
        tm = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);

        String iccid, imsi;

        //PULLING DATA FROM TELEPHONYMANAGER
        if (Build.VERSION.SDK_INT >= 29) {
            // From API level 29 ordinary apps can't read the ICCID or IMSI, so a fixed message is
            // shown instead of calling those getters.
            iccid = "Your device can't display it.";
            IMSI = "Your device can't display it.";
            imsi = "Your device can't display it.";
        } else {
            // Below API 29 these getters need the READ_PHONE_STATE permission.
            iccid = tm.getSimSerialNumber();
            imsi = tm.getSubscriberId();
            IMSI = tm.getSubscriberId();
        }

        // Returns null or an empty string when the SIM doesn't store its own number; setText(null)
        // then leaves tv3 empty.
        String phoneNo = tm.getLine1Number();
        voicemail_number = tm.getVoiceMailNumber();
        // The SIM operator code is the MCC followed by the MNC, 5 or 6 decimal digits; for example
        // 310260 is MCC 310 and MNC 260.
        String operator = tm.getSimOperator();
        String country = tm.getSimCountryIso();
        String operatorName = tm.getSimOperatorName();

        //SETTING TEXTVIEWS
        tv1.setText(iccid);
        tv2.setText(imsi);
        tv3.setText(phoneNo);
        tv4.setText(country);
        tv6.setText(operator);
        tv7.setText(operatorName);
        tv8.setText(voicemail_number);

        // This call must come after tm, IMSI and voicemail_number are set: registering with
        // LISTEN_SERVICE_STATE delivers the current state at once, and that callback's threads
        // read those fields.
        onServiceStateChanged();

        return v;
    }

    @SuppressLint("NewApi")
    private void onServiceStateChanged() {
        // The ServiceState argument goes unused; each callback starts one thread per value, and
        // since the threads run independently their messages can reach the handlers in any order.
        listener = new PhoneStateListener() {
            @SuppressLint("NewApi")
            @Override
            public void onServiceStateChanged(ServiceState serviceState) {

                //PROCESSING SIM STATE
                //USING A SEPARATE THREAD TO UPDATE SIMSTATE TEXT WHEN IT CHANGES
                Thread simState = new Thread() {
                    @Override
                    public void run() {
                        // The SIM state is read fresh from tm on each service-state change.
                        sim_State = tm.getSimState();

                        // Each thread builds its own Message, because a Message may be sent only
                        // once. The bundle key must match the key its handler reads ("Sim" for
                        // handler_simState), or the view receives null.
                        Message message = new Message();
                        Bundle bundle = new Bundle();

                        try {
                            // Example: SIM_STATE_READY sends "SIM is ready." to tv5. States with
                            // no case, such as not-ready or permanently disabled, send no message,
                            // so tv5 keeps its last text, or stays empty if no matching state has
                            // arrived yet.
                            switch (sim_State) {
                                case TelephonyManager.SIM_STATE_ABSENT:
                                    bundle.putString("Sim", "SIM is absent.");
                                    message.setData(bundle);
                                    handler_simState.sendMessage(message);
                                    break;

                                case TelephonyManager.SIM_STATE_READY:
                                    bundle.putString("Sim", "SIM is ready.");
                                    message.setData(bundle);
                                    handler_simState.sendMessage(message);
                                    break;

                                case TelephonyManager.SIM_STATE_UNKNOWN:
                                    bundle.putString("Sim", "SIM is unknown.");
                                    message.setData(bundle);
                                    handler_simState.sendMessage(message);
                                    break;

                                case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                                    bundle.putString("Sim", "SIM is network locked.");
                                    message.setData(bundle);
                                    handler_simState.sendMessage(message);
                                    break;

                                case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                                    bundle.putString("Sim", "SIM PIN is required.");
                                    message.setData(bundle);
                                    handler_simState.sendMessage(message);
                                    break;

                                case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                                    bundle.putString("Sim", "SIM PUK is required");
                                    message.setData(bundle);
                                    handler_simState.sendMessage(message);
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                simState.start();

                Thread imsiState = new Thread() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        Bundle bundle = new Bundle();

                        // Resends the IMSI captured in onCreateView, which from API 29 on is the
                        // fixed message string.
                        bundle.putString("IMSI", IMSI);
                        message.setData(bundle);
                        handler_IMSI.sendMessage(message);
                    }
                };
                imsiState.start();

                Thread country_state = new Thread() {
                    @Override
                    public void run() {
                        // Country, operator code and operator name are read again on each
                        // callback, so tv4, tv6 and tv7 follow a SIM change while the view exists.
                        String country = tm.getSimCountryIso();
                        Message message = new Message();
                        Bundle bundle = new Bundle();

                        bundle.putString("Country", country);
                        message.setData(bundle);
                        handler_country.sendMessage(message);
                    }
                };

                country_state.start();

                Thread operator_state = new Thread() {
                    @Override
                    public void run() {
                        String operator = tm.getSimOperator();
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putString("Operator", operator);
                        message.setData(bundle);
                        handler_operator.sendMessage(message);
                    }
                };
                operator_state.start();

                Thread operator_name = new Thread() {
                    @Override
                    public void run() {
                        String operatorName = tm.getSimOperatorName();
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putString("OperatorName", operatorName);
                        message.setData(bundle);
                        handler_operatorName.sendMessage(message);
                    }
                };
                operator_name.start();

                Thread voicemail_state = new Thread() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        // Sends the voicemail number stored in onCreateView; it is not read again
                        // here.
                        bundle.putString("VoicemailNo", voicemail_number);
                        message.setData(bundle);
                        handler_VoicemailNo.sendMessage(message);
                    }
                };
                voicemail_state.start();
            }
        };
        // Each call to onCreateView registers one listener, and onDestroyView removes it.
        tm.listen(listener, PhoneStateListener.LISTEN_SERVICE_STATE);

    }

    // Handlers are created on the UI thread, so worker threads post their results here to update the views.
    Handler handler_ICCID = new Handler(){
        public void handleMessage(Message msg){
            Bundle bundle = msg.getData();
            tv1.setText(bundle.getString("ICCID"));
        }
    };

    /**
     * bundle.getString returns null when the key is missing, and setText(null) clears the view, so
     * a sender must use exactly the key its handler reads.
     */
    Handler handler_simState = new Handler(){
        public void handleMessage(Message msg){
            Bundle bundle = msg.getData();
            tv5.setText(bundle.getString("Sim"));
        }
    };

    Handler handler_IMSI = new Handler(){
        public void handleMessage(Message msg){
            Bundle bundle = msg.getData();
            tv2.setText(bundle.getString("IMSI"));
        }
    };

    Handler handler_phoneNo = new Handler(){
        public void handleMessage(Message msg){
            Bundle bundle = msg.getData();
            tv3.setText(bundle.getString("Number"));
        }
    };

    Handler handler_country = new Handler(){
        public void handleMessage(Message msg){
            Bundle bundle = msg.getData();
            tv4.setText(bundle.getString("Country"));
        }
    };

    Handler handler_operator = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            Bundle bundle = msg.getData();
            tv6.setText(bundle.getString("Operator"));
        }
    };

    Handler handler_operatorName = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            Bundle bundle = msg.getData();
            tv7.setText(bundle.getString("OperatorName"));
        }
    };

    Handler handler_VoicemailNo = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            Bundle bundle = msg.getData();
            tv8.setText(bundle.getString("VoicemailNo"));
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must pass the same listener registered in onCreateView. Threads already started may
        // still post afterwards; their handlers then write into the old, detached views, because
        // tv1 to tv8 are only reassigned by the next onCreateView.
        tm.listen(listener, PhoneStateListener.LISTEN_NONE);
    }
}
