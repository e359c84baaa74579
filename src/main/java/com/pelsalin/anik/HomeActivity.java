/*
 * Runs the main screen. It applies the theme and the saved language, turns new_ui on, opens
 * StartupActivity for login and wires the header and button listeners. The header and home
 * fragment follow the active device id held by mshDevice; UpdateSelectedDevice changes that id and
 * calls refreshContent, which then redraws both. A timer runs a DelayedPostTask every second after
 * a three-second delay. For each stored device whose server_status is on, it configures a
 * SocketClient from that device's settings, starts it if it is new, runs two ConnectionWatchdog
 * kinds against it and keeps it in the static deviceClients map.
 */
package com.pelsalin.anik;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import com.pelsalin.anik.fragment.HomeFragment;
import com.pelsalin.anik.model.mshDevice;

import app.connection.ConnectionWatchdog;
import com.pelsalin.anik.model.SocketClient;

import app.settings.SettingsStore;

import app.db2.Device;

import app.prefs.ActiveDeviceStore;

import app.alarm.support.AlarmHelper;

import app.test.DelayedPostTask;
import app.test.HomeClickListener;

import app.ui.DeviceFragment;
import app.ui.HomeFragment2;
import app.ui.RelayFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;

public class HomeActivity extends AppCompatActivity {
    public int currentMode;
    /**
     * The fragment this activity last installed; refreshContent decides what to refresh from its
     * type.
     */
    public Fragment currentFragment;
    /**
     * Timer that runs the DelayedPostTask; onDestroy cancels it.
     */
    public Timer refreshTimer;
    public final Handler uiHandler = new Handler();

    /**
     * Socket clients keyed by device id. The map is static, so it outlives each HomeActivity, and
     * a recreated activity reuses the running threads instead of opening second connections.
     */
    public static final HashMap<Integer, SocketClient> deviceClients = new HashMap<>();


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AlarmHelper.applyAppTheme(getApplicationContext(), this);
        super.onCreate(savedInstanceState);

        ActiveDeviceStore.context = getApplicationContext();
        String lang = ActiveDeviceStore.getString("lang", "fa");
        // The saved language, defaulting to fa, becomes the default locale and the base resources'
        // configuration before setContentView, so the layout inflates with that language's
        // resources.
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.setLocale(locale);
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_home);
        ActiveDeviceStore.context = getApplicationContext();
        SharedPreferences mPreferences = ActiveDeviceStore.getPreferences();
        // ************************************** set new_ui:True **************************************
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putBoolean("new_ui", true);
        // commit writes synchronously rather than in the background, so the flag is stored before
        // any screen opened next reads it.
        editor.commit();
        currentMode = ActiveDeviceStore.getActiveDeviceId();

        // StartupActivity opens on top with the Login extra each time this activity is created,
        // while the home screen underneath continues its setup.
        Intent startupActivityIntent = new Intent(this, StartupActivity.class);
        startupActivityIntent.putExtra("Fragment", "Login");
        startActivity(startupActivityIntent);

        /** Buttons code **/
        ImageView imgAlarm = findViewById(R.id.imgAlarm);
        TextView txtAlarm = findViewById(R.id.txtAlarm);
        // HomeClickListener ids 0 to 9 select each control's action, and the image and the text of
        // each pair get separate ids.
        imgAlarm.setOnClickListener(new HomeClickListener(this, 0));
        txtAlarm.setOnClickListener(new HomeClickListener(this, 1));

        ImageView imgRelay = findViewById(R.id.imgRelay);
        TextView txtRelay = findViewById(R.id.txtRelay);
        imgRelay.setOnClickListener(new HomeClickListener(this, 2));
        txtRelay.setOnClickListener(new HomeClickListener(this, 3));

        findViewById(R.id.fabUpdateStatus).setOnClickListener(new HomeClickListener(this, 4));

        findViewById(R.id.llSelectDevice).setOnClickListener(new HomeClickListener(this, 5));

        findViewById(R.id.imgSettings).setOnClickListener(new HomeClickListener(this, 6));
        findViewById(R.id.imgMenu).setOnClickListener(new HomeClickListener(this, 7));

        updateDeviceHeader();

        try {
            refreshTimer = new Timer(); // Start timer
            // First run after 3000 ms, then every 1000 ms; DelayedPostTask kind 0 receives this
            // activity, and any failure while scheduling is ignored.
            refreshTimer.schedule(new DelayedPostTask(0, this), 3000, 1000);
        } catch (Exception ex) {
        }

        showDefaultFragment();

        // Request code 1 is not acted on, since onRequestPermissionsResult only forwards to super.
        requestPermission(new String[]{
                Manifest.permission.SEND_SMS,
                Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_PHONE_STATE},
                1);


        //region Socket init

        findViewById(R.id.imgConnectionStatus).setOnClickListener(new HomeClickListener(this, 8));

        findViewById(R.id.imgSiren).setOnClickListener(new HomeClickListener(this, 9));

        SocketClient socketThread = null;

        // Every stored device is visited; one whose server_status is not on is skipped, and its
        // map entry, if any, is left as it was.
        for (Device device : Device.loadAll(ActiveDeviceStore.context)) {

            if (deviceClients.containsKey(device.id))
                socketThread = deviceClients.get(device.id);
            else
                socketThread = new SocketClient();
            // Settings are stored per device id. An enabled device needs a numeric server_port and
            // client_id, because both are parsed below and a parse error is not caught here.
            String host = SettingsStore.getValue(device.id, ActiveDeviceStore.context, "server_ip", "");
            String port = SettingsStore.getValue(device.id, ActiveDeviceStore.context, "server_port", "");
            String server_key = SettingsStore.getValue(device.id, ActiveDeviceStore.context, "server_key", "");
            String client_id = SettingsStore.getValue(device.id, ActiveDeviceStore.context, "client_id", "0");
            String enabled = SettingsStore.getValue(device.id, ActiveDeviceStore.context, "server_status", "off");

            if (enabled.equals("on")) {
                // A client kept from an earlier start is reconfigured with the current settings
                // before its thread state is checked.
                socketThread.context = getApplicationContext();
                socketThread.setIP(host);
                socketThread.setPORT(Integer.parseInt(port));
                socketThread.setKEY(server_key);
                socketThread.setClientID(Long.parseLong(client_id));
                socketThread.setDeviceID(device.id);

                // A thread kept from an earlier start of this activity is running already and cannot
                // be started twice.
                if (socketThread.getState() == Thread.State.NEW) socketThread.start();

                // Both watchdog kinds share one Handler created on the main thread, and each is
                // run once directly here.
                Handler watchdogHandler = new Handler();
                ConnectionWatchdog watchdog = new ConnectionWatchdog(socketThread, watchdogHandler, 0);
                watchdog.run();

                watchdog = new ConnectionWatchdog(socketThread, watchdogHandler, 1);
                watchdog.run();

                deviceClients.put(device.id, socketThread);
            }
        }

        //endregion


    }

    public final void refreshContent() {

        // Redraws the header, then refreshes the visible fragment if its type fits the active
        // device: HomeFragment2 for modelType 5, HomeFragment for any other value, and
        // RelayFragment for any model. Any other case reinstalls the default fragment, for example
        // after switching away from a modelType 5 device while HomeFragment2 is shown. Exceptions
        // are ignored, so a failed refresh leaves the screen as it was.
        try {
            updateDeviceHeader();

            int activeDeviceId = mshDevice.getActiveDeviceId();
            Device actDevice = Device.findById(getApplicationContext(), activeDeviceId);
            
            if ((currentFragment instanceof HomeFragment) && (actDevice.modelType != 5)) {
                    ((HomeFragment) currentFragment).refresh();
            } else if ((currentFragment instanceof HomeFragment2) && (actDevice.modelType == 5)) {
                    ((HomeFragment2) currentFragment).refreshState();
            } else if (currentFragment instanceof RelayFragment) {
                    ((RelayFragment) currentFragment).refreshState();
            } else showDefaultFragment();
        } catch (Exception ex) {
        }
    }

    public final void showFragment(Fragment fragment) {
        // Unlike BlankActivity, DeviceFragment is the class kept off the back stack; other classes
        // use their name as the tag, and showing one again pops back to its kept entry.
        String fragmentTag = fragment.getClass().getName();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (!fm.popBackStackImmediate(fragmentTag, 0) && !(fragment instanceof DeviceFragment)) {
            ft.addToBackStack(fragmentTag);
        }

        ft.replace(R.id.fcvMain, fragment);
        ft.commit();
    }

    public final void updateDeviceHeader() {

        mshDevice.setAppContext(getApplicationContext());
        int activeDeviceId = mshDevice.getActiveDeviceId();
        Device actDevice = Device.findById(getApplicationContext(), activeDeviceId);

        // With no device found, the header shows the NoDeviceRegistered text and the not-selected
        // icon; an icon name other than the five below keeps the not-selected icon but still shows
        // the device name.
        String deviceName = getString(R.string.NoDeviceRegistered);
        int deviceIconId = R.drawable.not_select_icon;

        if (actDevice != null) {
            deviceName = actDevice.name;

            switch (actDevice.icon) {
                case "home":
                    deviceIconId = R.drawable.home_icon;
                    break;
                case "office":
                    deviceIconId = R.drawable.office_icon;
                    break;
                case "store":
                    deviceIconId = R.drawable.store_icon;
                    break;
                case "factory":
                    deviceIconId = R.drawable.factory_icon;
                    break;
                case "villa":
                    deviceIconId = R.drawable.villa_icon;
                    break;
            }
        }

        TextView txtDeviceName = findViewById(R.id.txtDeviceName);
        txtDeviceName.setText(deviceName);

        ImageView imgDeviceIcon = findViewById(R.id.imgDeviceIcon);
        imgDeviceIcon.setImageResource(deviceIconId);
    }

    /**
     * Asks for the names not granted yet, all in one request: a second request made while the
     * first is still open is refused.
     */
    public final void requestPermission(String[] permissionNames, Integer permissionRequestCode) {
        // Only permissions that are not granted yet are collected; when all are granted, no
        // request is made.
        ArrayList<String> permissionRequest = new ArrayList<>();
        for (String permissionName : permissionNames) {
            if (ContextCompat.checkSelfPermission(this, permissionName) != PackageManager.PERMISSION_GRANTED) {
                permissionRequest.add(permissionName);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ActivityCompat.shouldShowRequestPermissionRationale(this, permissionName);
                }
            }
        }
        if (!permissionRequest.isEmpty())
            ActivityCompat.requestPermissions(this, permissionRequest.toArray(new String[0]), permissionRequestCode);

    }

    public final void showDefaultFragment() {

        mshDevice.setAppContext(getApplicationContext());
        int activeDeviceId = mshDevice.getActiveDeviceId();
        Device actDevice = Device.findById(getApplicationContext(), activeDeviceId);

        // modelType 5 gets HomeFragment2, and any other model, or no active device, gets
        // HomeFragment.
        if (actDevice != null && actDevice.modelType == 5) {
            currentFragment = new HomeFragment2();
        } else {
            currentFragment = new HomeFragment();
        }

        showFragment(currentFragment);
    }

    /**
     * Public, returning void and taking a View, which is the form android:onClick layout handlers
     * take.
     */
    public void btnRelayClick(View view) {
        currentFragment = new RelayFragment();
        showFragment(currentFragment);
    }

    /**
     * Makes the device with this id the active one (the device sheet's rows call it) and shows it
     * in the header and the home fragment.
     */
    public void UpdateSelectedDevice(int deviceId) {
        mshDevice.setAppContext(getApplicationContext());
        mshDevice.setActiveDeviceId(deviceId);
        refreshContent();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onDestroy() {
        // The refresh ends with this screen; a new one starts its own.
        refreshTimer.cancel();
        super.onDestroy();
    }
}
