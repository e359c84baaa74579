package com.pelsalin.anik;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.widget.Button;

import app.test.TestMenuClickListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.util.List;

public class TestActivity extends AppCompatActivity {

    public static final int DEFAULT_SIM_SLOT = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        ((Button) findViewById(R.id.button1)).setOnClickListener(new TestMenuClickListener(TestActivity.this, 0x4));
        ((Button) findViewById(R.id.button2)).setOnClickListener(new TestMenuClickListener(TestActivity.this, 0xb));

        ((Button) findViewById(R.id.button3)).setOnClickListener(new TestMenuClickListener(TestActivity.this, 0x0));
        ((Button) findViewById(R.id.button4)).setOnClickListener(new TestMenuClickListener(TestActivity.this, 0x7));
        ((Button) findViewById(R.id.button5)).setOnClickListener(new TestMenuClickListener(TestActivity.this, 0x1));
        ((Button) findViewById(R.id.button6)).setOnClickListener(new TestMenuClickListener(TestActivity.this, 0x5));
        ((Button) findViewById(R.id.button7)).setOnClickListener(new TestMenuClickListener(TestActivity.this, 0x9));
        ((Button) findViewById(R.id.button8)).setOnClickListener(new TestMenuClickListener(TestActivity.this, 0xc));

        ((Button) findViewById(R.id.button9)).setOnClickListener(new TestMenuClickListener(TestActivity.this, 0x8));
        ((Button) findViewById(R.id.button10)).setOnClickListener(new TestMenuClickListener(TestActivity.this, 0x3));
        ((Button) findViewById(R.id.button11)).setOnClickListener(new TestMenuClickListener(TestActivity.this, 0x2));

        ((Button) findViewById(R.id.button12)).setOnClickListener(new TestMenuClickListener(TestActivity.this, 0xa));
        ((Button) findViewById(R.id.button13)).setOnClickListener(new TestMenuClickListener(TestActivity.this, 0x6));
    }

    /**
     * Returns the subscription id of the active SIM in slotIndex. Slots count from 0, as
     * DEFAULT_SIM_SLOT shows. Returns -1 when READ_PHONE_STATE is not granted, no SIM is active,
     * or the slot is empty. The lint check is suppressed because the permission is checked by hand
     * below.
     */
    @SuppressLint("MissingPermission")
    public final int getSubscriptionIdForSlot(int slotIndex) {

        final SubscriptionManager subManager = SubscriptionManager.from(getApplicationContext());

        final int hasPermission1 = ActivityCompat.checkSelfPermission(TestActivity.this, Manifest.permission.READ_PHONE_STATE);
        if (hasPermission1 != PackageManager.PERMISSION_GRANTED) {
            return -1;
        }

        final List<SubscriptionInfo> subscriptionInfoList = subManager.getActiveSubscriptionInfoList();
        // The list can be null when no subscription is active.
        if (subscriptionInfoList == null || subscriptionInfoList.isEmpty()) return -1;

        for (SubscriptionInfo subscriptionInfo : subscriptionInfoList) {
            final int thisSlotIndex = subscriptionInfo.getSimSlotIndex();
            // The first subscription in the requested slot wins.
            if (thisSlotIndex == slotIndex) {
                final int subId = subscriptionInfo.getSubscriptionId();
                return subId;
            }
        }

        return -1;
    }

}
