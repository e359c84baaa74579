/*
 * Dialog that shows whether secret reporting is on or off for the active device and sends an SMS
 * command to switch it. Init reads the device id, wires the two images and starts a timer. That
 * timer calls Set every second, after a ten-second delay, on the handler's thread. Set selects one
 * image from the stored "secret" setting. A successful send reruns Init, and onDestroyView stops
 * the timer.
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
import app.alarm.support.AlarmHelper;
import app.prefs.ActiveDeviceStore;
import com.pelsalin.anik.model.SmsSender;
import com.pelsalin.anik.model.mshDevice;

import java.util.Timer;
import java.util.TimerTask;

public class SecretReportFragment extends DialogFragment {

    /**
     * Replaced by the active device id in Init before any send.
     */
    int device_id =1;

    View mView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
         mView = inflater.inflate(R.layout.fragment_secret_report, container, false);
        Init();
        return mView;
    }
    /**
     * Created with the fragment, so it posts to that thread's looper; timer callbacks go through
     * it because Set touches views.
     */
    final Handler handler = new Handler();
    private void Init() {
        mshDevice.setAppContext(getContext());
        device_id = ActiveDeviceStore.getActiveDeviceId();
        Device device = Device.findById(getContext(),device_id);

        mView.findViewById(R.id.imgSecretOFF).setOnClickListener(this::onbtnSecretReportOFFClick);
        mView.findViewById(R.id.imgSecretON).setOnClickListener(this::onbtnSecretReportONClick);
        Set();
        TimerStart();


    }

    /**
     * Sends "OFF"; only a successful send reruns Init, and the toast shows "true" or "false"
     * either way.
     */
    public void onbtnSecretReportOFFClick(View v)
    {
        boolean result = SmsSender.Send(getContext(),device_id, eMessage.SecretReport, "OFF");
        if (result==true) {
            Init();
        }
        AlarmHelper.ShowToast(getContext(), result + "");
    }
    /**
     * Same as the OFF handler but sends "ON".
     */
    public void onbtnSecretReportONClick(View v)
    {
        boolean result = SmsSender.Send(getContext(),device_id,
                eMessage.SecretReport,
                "ON")
                ;
        if (result) {
            Init();
        }
        AlarmHelper.ShowToast(getContext(),""+result);

    }

    /**
     * Clears both images, then selects OFF when the stored value is "off" and ON for any other
     * value; "off" is also the default when nothing is stored. Any exception is swallowed, so a
     * failure leaves the images as they were.
     */
    void Set() {
        try {
            mshDevice.setAppContext(getActivity());
            String secret =SettingsStore.getValue(device_id,getContext(), "secret", "off");
            ImageView imageView = mView.findViewById(R.id.imgSecretOFF);
            // An empty state array removes the selected state set by an earlier call.
            imageView.setImageState(new int[]{}, true);
            imageView = mView.findViewById(R.id.imgSecretON);
            imageView.setImageState(new int[]{}, true);
            if (secret.equals("off")) {
                imageView = mView.findViewById(R.id.imgSecretOFF);
            }
            else {
                imageView = mView.findViewById(R.id.imgSecretON);
            }
            int[] state = {android.R.attr.state_selected};
            imageView.setImageState(state, true);
        }
        catch (Exception e) {

        }
    }
    Timer timer;
    TimerTask timerTask;
    private void TimerStart() {
        try {
            // Init runs again after each successful send; the refresh it started before stops first.
            if (timer != null) timer.cancel();
            timer = new Timer();
            timerTask = new TimerTask() {
                public void run() {
                    try {
                        handler.post(() -> {
                            Set();
                        });
                    } catch (Exception e) {
                    }
                }
            };
            // First run after 10000 ms, then once every 1000 ms until cancelled.
            timer.schedule(timerTask, 10000, 1000);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        // The refresh stops with the dialog; a new view starts its own.
        timer.cancel();
        super.onDestroyView();
    }
}
