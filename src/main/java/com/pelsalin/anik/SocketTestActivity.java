package com.pelsalin.anik;

import android.os.Bundle;

import app.test.SocketClickListener;

import com.pelsalin.anik.model.mshDevice;

import androidx.appcompat.app.AppCompatActivity;

import app.db2.Device;

import com.pelsalin.anik.model.SocketClient;

import app.settings.SettingsStore;

import app.prefs.ActiveDeviceStore;

public class SocketTestActivity extends AppCompatActivity {

    public SocketClient socket;
    public int deviceId = 0;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_socket_test);

        // The application context goes into mshDevice before any button can be pressed.
        mshDevice.setAppContext(getApplicationContext());

        // The settings written below are the active device's.
        deviceId = ActiveDeviceStore.getActiveDeviceId();
        Device.findById(getApplicationContext(), deviceId);

        // server_ip, server_port and server_key for this device are reset to empty each time the
        // screen opens.
        SettingsStore.putString(deviceId, getApplicationContext(), "server_ip", "");
        SettingsStore.putString(deviceId, getApplicationContext(), "server_port", "");
        SettingsStore.putString(deviceId, getApplicationContext(), "server_key", "");

        findViewById(R.id.button1).setOnClickListener(new SocketClickListener(SocketTestActivity.this, 3));
        findViewById(R.id.button2).setOnClickListener(new SocketClickListener(SocketTestActivity.this, 0));
        findViewById(R.id.button3).setOnClickListener(new SocketClickListener(SocketTestActivity.this, 1));
        findViewById(R.id.button4).setOnClickListener(new SocketClickListener(SocketTestActivity.this, 2));
    }

}
