/*
 * Shows a dialog of number tabs for the active device, each tab a NumberFragment with its own
 * code: SA for SMS, GA for mobile and LA for phone. Init builds the tabs from the device model. It
 * then starts a timer that, from 10 seconds on, asks the visible tab to refresh itself every
 * second through Set.
 */
package com.pelsalin.anik.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.pelsalin.anik.R;
import app.ui.devices.TabPagerAdapter;
import app.db2.Device;
import com.pelsalin.anik.enums.eModel;
import app.prefs.ActiveDeviceStore;
import com.google.android.material.tabs.TabLayout;

import java.util.Timer;
import java.util.TimerTask;

public class ContactFragment extends DialogFragment {
    TabLayout tabLayout;
    ViewPager viewPager;
    View mView ;
    TabPagerAdapter tabAdapter;
    int device_id ;
    eModel model;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_contact2, container, false);
        Init();
        return mView;
    }

    private void Init()
    {
        device_id = ActiveDeviceStore.getActiveDeviceId();
        Device device = Device.findById(getContext(),device_id);
        // With no stored device the model falls back to NoName, which is not excluded below, so it
        // gets all three tabs.
        if(device!=null)
         model = device.geteModel();
        else
         model = eModel.NoName;
        tabLayout = mView.findViewById(R.id.tab_layout);
        viewPager = mView.findViewById(R.id.view_pager);

        // Linked before the adapter is set. The TabLayout follows adapter changes on the pager, so
        // the tabs appear once setAdapter runs.
        tabLayout.setupWithViewPager(viewPager);
        // The child manager is used because the pages live inside this dialog fragment.
        tabAdapter = new TabPagerAdapter(getChildFragmentManager());
        tabAdapter.AddFragment(new NumberFragment("SA"),getString(R.string.SMS));
        tabAdapter.AddFragment(new NumberFragment("GA"),getString(R.string.Mobile));
        // A400 and ECO4000 get only the SMS and mobile tabs.
        if(model!= eModel.A400 && model!= eModel.ECO4000)
           tabAdapter.AddFragment(new NumberFragment("LA"),getString(R.string.Phone));

        viewPager.setAdapter(tabAdapter);

        TimerStart();

    }

    public void Set() {
        try {
           // Only the visible page is refreshed. If the item is not a NumberFragment or its view
           // is gone, the exception is caught and the tick does nothing.
           NumberFragment fragment = (NumberFragment) tabAdapter.getItem(viewPager.getCurrentItem());
           fragment.Set();
        }
        catch (Exception e){}
    }

    final Handler handler = new Handler();
    Timer timer;
    TimerTask timerTask ;

    private void TimerStart() {

        try {
            timer = new Timer();
            timerTask = new TimerTask() {
                public void run() {
                    try {
                        handler.post(() -> {
                            Set();
                        });
                    } catch (Exception ex) {
                    }
                }
            };
            timer.schedule(timerTask, 10000, 1000);
        } catch (Exception ex) {
            Toast.makeText(getContext(),ex.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        // The refresh stops with the dialog; a new view starts its own.
        timer.cancel();
        super.onDestroyView();
    }

}
