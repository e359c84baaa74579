/*
 * Gives a test screen with thirteen buttons, each wired to a TestMenuClickListener that gets this
 * activity and a distinct action index from 0 to 12. getSubscriptionIdForSlot turns a SIM slot
 * index into that SIM's subscription id. It returns -1 when READ_PHONE_STATE is not granted, when
 * there is no active subscription, or when no active SIM sits in the slot.
 */
package com.pelsalin.anik;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import app.test.TestMenuClickListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.util.List;

public class TestActivity extends AppCompatActivity {

    /**
     * Slot numbers start at 0, as getSimSlotIndex reports them, so 0 is the first SIM slot.
     */
    public static final int DEFAULT_SIM_SLOT = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        // The index is the action code the listener receives and does not follow the button order:
        // button1 gets 4 and button3 gets 0.
        findViewById(R.id.button1).setOnClickListener(new TestMenuClickListener(TestActivity.this, 4));
        findViewById(R.id.button2).setOnClickListener(new TestMenuClickListener(TestActivity.this, 11));

        findViewById(R.id.button3).setOnClickListener(new TestMenuClickListener(TestActivity.this, 0));
        findViewById(R.id.button4).setOnClickListener(new TestMenuClickListener(TestActivity.this, 7));
        findViewById(R.id.button5).setOnClickListener(new TestMenuClickListener(TestActivity.this, 1));
        findViewById(R.id.button6).setOnClickListener(new TestMenuClickListener(TestActivity.this, 5));
        findViewById(R.id.button7).setOnClickListener(new TestMenuClickListener(TestActivity.this, 9));
        findViewById(R.id.button8).setOnClickListener(new TestMenuClickListener(TestActivity.this, 12));

        findViewById(R.id.button9).setOnClickListener(new TestMenuClickListener(TestActivity.this, 8));
        findViewById(R.id.button10).setOnClickListener(new TestMenuClickListener(TestActivity.this, 3));
        findViewById(R.id.button11).setOnClickListener(new TestMenuClickListener(TestActivity.this, 2));

        findViewById(R.id.button12).setOnClickListener(new TestMenuClickListener(TestActivity.this, 10));
        findViewById(R.id.button13).setOnClickListener(new TestMenuClickListener(TestActivity.this, 6));
    }

    /**
     * The permission check below returns before getActiveSubscriptionInfoList is called, and the
     * annotation keeps lint from flagging that call.
     */
    @SuppressLint("MissingPermission")
    public final int getSubscriptionIdForSlot(int slotIndex) {

        final SubscriptionManager subManager = SubscriptionManager.from(getApplicationContext());

        if (ActivityCompat.checkSelfPermission(TestActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return -1;
        }

        final List<SubscriptionInfo> subscriptionInfoList = subManager.getActiveSubscriptionInfoList();
        // Without any active SIM the list can be null or empty, and both give -1.
        if (subscriptionInfoList == null || subscriptionInfoList.isEmpty()) return -1;

        // For example, with active SIMs in slot 0 (id 3) and slot 1 (id 5), slot 1 returns 5.
        for (SubscriptionInfo subscriptionInfo : subscriptionInfoList) {
            final int thisSlotIndex = subscriptionInfo.getSimSlotIndex();
            if (thisSlotIndex == slotIndex) {
                return subscriptionInfo.getSubscriptionId();
            }
        }

        // No active SIM in the requested slot, for example slot 1 on a phone with one SIM.
        return -1;
    }

}
