package com.pelsalin.anik;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.ScheduleListFragment;

/**
 * Opened by TestMenuClickListener 11: shows the schedule list. ScheduleListFragment and the
 * screens it opens need BlankActivity as their host, so this hands the fragment to BlankActivity
 * the way the menus do and closes itself.
 */
public class SchedulerActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BlankActivity.toolbarTitle = getString(R.string.Schedule);
        BlankActivity.pendingFragment = new ScheduleListFragment();
        startActivity(new Intent(this, BlankActivity.class));
        finish();
    }
}
