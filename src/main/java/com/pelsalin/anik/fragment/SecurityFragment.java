/*
 * Shows a dialog with two images that switch a device's security mode on or off by SMS and
 * highlight the mode last stored for it. Init reads the active device id, wires the clicks, paints
 * the selection with Set and starts a timer that repaints every second after a ten-second delay. A
 * click sends the command through SmsSender. Only when that returns true is the new mode written
 * to SettingsStore and Init run again. The timer thread never touches views itself; it posts Set
 * to the fragment's Handler.
 */
package com.pelsalin.anik.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.pelsalin.anik.R;
import app.db2.Device;
import app.settings.SettingsStore;
import com.pelsalin.anik.enums.eMessage;
import app.prefs.ActiveDeviceStore;
import com.pelsalin.anik.model.SmsSender;
import com.pelsalin.anik.model.mshDevice;

import java.util.Timer;
import java.util.TimerTask;

public class SecurityFragment extends DialogFragment {
    View mView;
    Timer timer;
    TimerTask timerTask;
    /**
     * Starts at 1 but is replaced by the active device id in Init before any send or read.
     */
    int device_id=1;
    /**
     * Created with the fragment and bound to that thread's looper, so Set posted from timer ticks
     * runs there rather than on the timer thread.
     */
    final Handler handler = new Handler();

    public SecurityFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_security, container, false);
        Init();
        return mView;
    }

    private void Init() {
        mshDevice.setAppContext(getContext());
        device_id = ActiveDeviceStore.getActiveDeviceId();
        Device.findById(getContext(),device_id);
        mView.findViewById(R.id.imgSecurityOFF).setOnClickListener(this::onbtnOFFClick);
        mView.findViewById(R.id.imgSecurityON).setOnClickListener(this::onbtnONClick);
        Set();
        TimerStart();
    }

    /**
     * "off" is stored only after SmsSender reports success, so a failed send leaves the
     * highlighted image unchanged. On success Init repaints and restarts the timer.
     */
    public void onbtnOFFClick(View view) {
        boolean res = SmsSender.Send(getContext(),device_id, eMessage.Security,"OFF");
        if (res)
        {
            SettingsStore.putString(device_id,getContext(),"security","off");
            Init();
        }
    }
    /**
     * Mirrors onbtnOFFClick with "ON"/"on". Set only distinguishes "off" from any other stored
     * value.
     */
    public void onbtnONClick(View view) {
        boolean res = SmsSender.Send(getContext(),device_id, eMessage.Security,"ON");
        if (res)
        {
            SettingsStore.putString(device_id,getContext(),"security","on");
            Init();
        }
    }


    /**
     * Clears the state of both images, then marks one selected. The OFF image is chosen when the
     * stored value is "off", which is also the default when nothing is stored; otherwise the ON
     * image is chosen. Any exception is swallowed and leaves the images as they were.
     */
    void Set()
    {
        try {
            mshDevice.setAppContext(getActivity());
            String security= SettingsStore.getValue(device_id,getContext(),"security","off");
            ImageView img = mView.findViewById(R.id.imgSecurityOFF);
            // An empty state set drops state_selected, so at most one image ends up highlighted
            // after the choice below.
            img.setImageState(new int[] {  }, true);
            img = mView.findViewById(R.id.imgSecurityON);
            img.setImageState(new int[] {  }, true);
            if (security.equals("off")) img = mView.findViewById(R.id.imgSecurityOFF);
            else img = mView.findViewById(R.id.imgSecurityON);
            img.setImageState(new int[] { android.R.attr.state_selected }, true);
        }
        catch (Exception ex){}
    }

    private void TimerStart() {
        //set a new Timer
        try {
            // Init runs again after each successful send; the refresh it started before stops first.
            if (timer != null) timer.cancel();
            timer = new Timer();
            //initialize the TimerTask's job
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    try {
                        handler.post(() -> Set());
                    } catch (Exception ex) {
                    }
                }
            };
            //schedule the timer, after the first 10000ms the TimerTask will run every 1000ms
            timer.schedule(timerTask, 10000,1000);
        } catch (Exception ex) {
        }
    }

    @Override
    public void onDestroyView() {
        // The refresh stops with the dialog; a new view starts its own.
        timer.cancel();
        super.onDestroyView();
    }
}
