package com.pelsalin.anik;

import android.os.Bundle;
import android.widget.Button;

import app.test.SocketClickListener;

import com.pelsalin.anik.model.mshDevice;

import androidx.appcompat.app.AppCompatActivity;

import app.db2.Device;

import com.pelsalin.anik.model.SocketClient;

import app.settings.SettingsStore;

import app.prefs.ActiveDeviceStore;

public class SocketTestActivity extends AppCompatActivity {

    public SocketClient socket;
    public int simIndex = 0;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_socket_test);

        // The application context goes into mshDevice before any button can be pressed.
        mshDevice.setAppContext(getApplicationContext());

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
