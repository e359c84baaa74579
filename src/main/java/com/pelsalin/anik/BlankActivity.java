/*
 * Hosts one fragment at a time in a themed screen whose layout depends on the new_ui preference.
 * Callers set the static toolbarTitle and pendingFragment before starting it, and onCreate applies
 * that title and shows that fragment. Later calls to showFragment or showFragmentWithTitle replace
 * the content of fragment_main, and fragments other than pendingFragment go on the back stack
 * under their class name.
 */
package com.pelsalin.anik;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import app.prefs.ActiveDeviceStore;

import app.alarm.support.AlarmHelper;

public class BlankActivity extends AppCompatActivity {
    /**
     * Static hand-off values read in onCreate; they keep their last values, so a later start that
     * does not set them reuses the previous title and fragment.
     */
    public static String toolbarTitle = "";
    public static Fragment pendingFragment = null;
    public Toolbar toolbar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so that the views inflated afterwards use it.
        AlarmHelper.applyAppTheme(getApplicationContext(), this);
        super.onCreate(savedInstanceState);
        if (ActiveDeviceStore.getPreferences().getBoolean("new_ui", false)) {
            setContentView(R.layout.activity_blank_ui);
        } else {
            setContentView(R.layout.activity_blank);
        }

        this.toolbar = findViewById(R.id.toolbar);
        if (this.toolbar != null) {
            this.toolbar.setTitle(toolbarTitle);
            setSupportActionBar(toolbar);
        }
        showFragment(pendingFragment);
    }

    public final void showFragment(Fragment fragment) {
        // The class name serves as the back-stack tag, so there is at most one entry per fragment
        // class. Showing a class already on the stack pops back to its entry, and flag 0 keeps
        // that entry, instead of adding a duplicate.
        String fragmentTag = fragment.getClass().getName();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The pending fragment is never put on the back stack, and neither is a fragment whose
        // entry popBackStackImmediate found.
        if (!fm.popBackStackImmediate(fragmentTag, 0) && fragment != pendingFragment) {
            ft.addToBackStack(fragmentTag);
        }

        ft.replace(R.id.fragment_main, fragment);

        ft.commit();
    }

    public final void showFragmentWithTitle(Fragment fragment, String title) {
        this.toolbar = findViewById(R.id.toolbar);
        if (this.toolbar != null) {
            this.toolbar.setTitle(title);
            setSupportActionBar(toolbar);
        }
        showFragment(fragment);
    }
}
