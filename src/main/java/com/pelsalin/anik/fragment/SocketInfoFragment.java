/*
 * Dialog that shows when a device's socket last connected, received and sent, reading each time
 * from that device's settings. It also lets the user reset the connection or toggle it. Both
 * buttons act on the SocketClient held in HomeActivity.deviceClients under the fragment's device
 * id, so a client must be registered for that id before either is pressed.
 */
package com.pelsalin.anik.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.pelsalin.anik.HomeActivity;
import com.pelsalin.anik.R;
import app.settings.SettingsStore;
import com.pelsalin.anik.model.SocketClient;
import app.alarm.support.AlarmHelper;
import app.prefs.ActiveDeviceStore;

public class SocketInfoFragment extends DialogFragment {
    View mView;
    int device_id ;
    public SocketInfoFragment(int device_id) {
        this.device_id = device_id;
    }
    /**
     * The framework rebuilds fragments through this constructor. The id given to the other
     * constructor is not saved in arguments, so a re-created dialog falls back to the active
     * device.
     */
    public SocketInfoFragment() {
        device_id = ActiveDeviceStore.getActiveDeviceId();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_socket_info, container, false);
        Init();
        return mView;
    }

    private void Init() {
        String sLastConnectionTime = SettingsStore.getValue(device_id,getContext(),"last_connect_time","0");
        String sLastReceive = SettingsStore.getValue(device_id,getContext(),"last_receive_time","0");
        String sLastSendTime = SettingsStore.getValue(device_id,getContext(),"last_send_time","0");
        // Stored times are in milliseconds and are divided down to seconds before formatting, so
        // 5000 becomes 5; a missing value defaults to 0.
        long lastConnectionTime=Long.parseLong(sLastConnectionTime)/1000;
        long lastReceive=Long.parseLong(sLastReceive)/1000;
        long lastSendTime=Long.parseLong(sLastSendTime)/1000;

        TextView txt = mView.findViewById(R.id.txtLastRecive);
        txt.setText(AlarmHelper.formatTimestamp(lastReceive));

        txt = mView.findViewById(R.id.txtLastSend);
        txt.setText((AlarmHelper.formatTimestamp(lastSendTime)));

        txt = mView.findViewById(R.id.txtConnectionStatus);
        txt.setText(AlarmHelper.formatTimestamp(lastConnectionTime));

        mView.findViewById(R.id.btnResetConnection).setOnClickListener (this::onbtnResetConnectionClick);
        Button btn= mView.findViewById(R.id.btnDisconnect);
        btn.setOnClickListener (this::onbtnDisconnectClick);
    }

    private void onbtnResetConnectionClick(View view) {
        SocketClient client = HomeActivity.deviceClients.get(device_id);
        // The client's reset outcome is turned into text and shown as a toast.
        String result = "" + client.Reset();
        Toast.makeText(getContext(), result, Toast.LENGTH_SHORT).show();
    }

    private void onbtnDisconnectClick(View view) {
        SocketClient client = HomeActivity.deviceClients.get(device_id);
        String result = "";
        // Toggles by the current state: a connected client is disconnected, otherwise the client
        // is started as a Runnable on a new thread. The button label is switched in both cases.
        if(client.isConnect()){
            Button btn= mView.findViewById(R.id.btnDisconnect);
            btn.setText("وصل کردن اتصال");
            result = "" + client.Disconnect();
        }else{
            Button btn= mView.findViewById(R.id.btnDisconnect);
            btn.setText("قطع کردن اتصال");
            new Thread(client).start();
        }
        // Only the disconnect branch puts the client's return value into this toast.
        Toast.makeText(getContext(), result, Toast.LENGTH_SHORT).show();
    }
}
