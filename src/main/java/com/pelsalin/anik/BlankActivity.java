package com.pelsalin.anik;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.a_2;
import androidx.fragment.app.q0_2;
import androidx.fragment.app.w_2;

import base.BaseActivity;

import store.ActiveDeviceStore;

import app.alarm.support.AlarmHelper;

public class BlankActivity extends BaseActivity {
    /**
     * Static hand-off fields that callers fill before starting this activity.
     */
    public static String toolbarTitle = "";
    public static w_2 pendingFragment = null;
    public Toolbar toolbar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so that it reaches the inflated layout.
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
        // pendingFragment must be set before this activity starts; if it is null, getClass in
        // showFragment throws.
        showFragment(pendingFragment);
    }

    public final void showFragment(w_2 fragment) {
        String fragmentTag = fragment.getClass().getName();
        q0_2 fm = getSupportFragmentManager();
        a_2 ft = new a_2(fm);
        // The pending fragment always skips the tagged call, and so does any fragment the Q check
        // accepts.
        if (!fm.Q(-1, 0, fragmentTag) && fragment != pendingFragment) {
            ft.c(fragmentTag);
        }

        ft.i(R.id.fragment_main, fragment);

        ft.e(false);
    }

    public final void showFragmentWithTitle(w_2 fragment, String title) {
        this.toolbar = findViewById(R.id.toolbar);
        if (this.toolbar != null) {
            this.toolbar.setTitle(title);
            setSupportActionBar(toolbar);
        }
        showFragment(fragment);
    }
}
