package com.pelsalin.anik;

import android.os.Bundle;
import android.widget.Button;

import app.test.SocketClickListener;

import com.google.android.gms.internal.measurement.AppContextHolder;

import androidx.appcompat.app.AppCompatActivity;

import app.db2.Device;

import app.connection.SocketThread;

import settings.SettingsStore;

import store.ActiveDeviceStore;

public class SocketTestActivity extends AppCompatActivity {

    public SocketThread socket;
    public int simIndex = 0;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_socket_test);

        // The application context goes into AppContextHolder before any button can be pressed.
        AppContextHolder.context = getApplicationContext();

        // The active device id is used as the index for the settings written below.
        simIndex = ActiveDeviceStore.getActiveId();
        Device.findById(getApplicationContext(), simIndex);

        // server_ip, server_port and server_key for this index are reset to empty each time the
        // screen opens.
        SettingsStore.save(simIndex, getApplicationContext(), "server_ip", "");
        SettingsStore.save(simIndex, getApplicationContext(), "server_port", "");
        SettingsStore.save(simIndex, getApplicationContext(), "server_key", "");

        ((Button) findViewById(R.id.button1)).setOnClickListener(new SocketClickListener(SocketTestActivity.this, 3));
        ((Button) findViewById(R.id.button2)).setOnClickListener(new SocketClickListener(SocketTestActivity.this, 0));
        ((Button) findViewById(R.id.button3)).setOnClickListener(new SocketClickListener(SocketTestActivity.this, 1));
        ((Button) findViewById(R.id.button4)).setOnClickListener(new SocketClickListener(SocketTestActivity.this, 2));
    }

}
