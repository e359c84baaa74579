package com.pelsalin.anik;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.FingerprintLoginFragment;
import app.ui.SplashFragment;

import app.alarm.support.AlarmHelper;

import app.prefs.ActiveDeviceStore;

public class StartupActivity extends AppCompatActivity {

    public Fragment currentFragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate and setContentView so the theme reaches the inflated views.
        AlarmHelper.applyAppTheme(getApplicationContext(), this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startup);

        // Load login screen if app logged in
        Fragment startupFragment;
        String password = ActiveDeviceStore.getString("LoginPassword", "");
        // A stale logged-in flag without a stored password is cleared before choosing the first
        // screen. In that case the splash screen is shown.
        if (ActiveDeviceStore.loggedIn && (password.isEmpty())) {
            ActiveDeviceStore.loggedIn = false;
        }

        // The fingerprint login screen is shown only while the logged-in flag survives that check.
        if (ActiveDeviceStore.loggedIn) {
            startupFragment = new FingerprintLoginFragment();
        } else {
            startupFragment = new SplashFragment();
        }

        currentFragment = startupFragment;

        final FragmentManager manager = getSupportFragmentManager();
        final FragmentTransaction ft = manager.beginTransaction();

        // Placed in fragment_main and not added to the back stack.
        ft.replace(R.id.fragment_main, currentFragment);
        ft.commit();
    }

    /**
     * Runs when the splash is done (SplashFragment's DelayedPostTask kind 4). The splash shows only
     * while no login is pending, so the overlay closes onto the home screen.
     */
    public final void closeSplash() {
        finish();
    }
}
