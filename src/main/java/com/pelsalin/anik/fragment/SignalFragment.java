/*
 * Shows the active device's SIM signal as one of six icons, with the time of the last reading. The
 * update button asks the device for its signal by SMS and shows a wait text. The reply is read
 * from SettingsStore under "signal" for that device. Set draws the icon and time once in Init,
 * then every second after a ten-second delay. The Timer posts each run to the Handler so views
 * change on the fragment's thread, and onDestroyView cancels the timer.
 */
package com.pelsalin.anik.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelsalin.anik.R;
import app.settings.SettingsStore;
import app.prefs.ActiveDeviceStore;
import com.pelsalin.anik.enums.eMessage;
import app.alarm.support.AlarmHelper;
import com.pelsalin.anik.model.SmsSender;
import com.pelsalin.anik.model.mshDevice;

import java.util.Timer;
import java.util.TimerTask;

public class SignalFragment extends Fragment {

    View mView;
    int device_id=1;
    Timer timer;
    TimerTask timerTask;
    /**
     * Created with the fragment, so posted work runs on that thread's looper.
     */
    final Handler handler = new Handler();

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
 
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_signal, container, false);
        Init();
        return mView;
    }

    void Init()
    {
        mshDevice.setAppContext(getContext());
        // The reply parser stores "signal" under the replying device, so ask and read the active one.
        device_id = ActiveDeviceStore.getActiveDeviceId();
        Button btnChecSignal = mView.findViewById(R.id.btnUpdate);
        btnChecSignal.setOnClickListener(view -> {
            // Set overwrites this wait text on its next successful run. With a reading already
            // stored, that happens within a second once the timer is running.
            SmsSender.Send(getContext(),device_id,eMessage.ViewSimcardSignal);
            ((TextView)mView.findViewById(R.id.txtDate)).setText(R.string.PleaseWait);
        });
        Set();
        TimerStart();
    }

    /**
     * Parses the stored value as the level and shows its create date. When nothing is stored or
     * the value is not a number, the exception is swallowed and the icon and text stay as they
     * were.
     */
    void Set()
    {
        try {
            SettingsStore data = SettingsStore.getByName(getContext(),device_id,"signal");
            Float storedSignal= mshDevice.getValue("Signal", 0.0f);
            String sdate= mshDevice.getValue("SignalDate", "");
            Float level=Float.parseFloat(data.getDataValue());
            sdate=data.getCreate_date();
            ImageView imgSignal = mView.findViewById(R.id.imgSignal);
            // The thresholds are strict: 18.0 picks s4_icon and 18.5 picks s5_icon. Anything at or
            // below 5.0, including negatives, picks s0_icon.
            if (level > 18.0f) imgSignal.setImageResource(R.drawable.s5_icon);
            else if (level > 15.0f) imgSignal.setImageResource(R.drawable.s4_icon);
            else if (level > 13.0f) imgSignal.setImageResource(R.drawable.s3_icon);
            else if (level > 10.0f) imgSignal.setImageResource(R.drawable.s2_icon);
            else if (level > 5.0f) imgSignal.setImageResource(R.drawable.s1_icon);
            else imgSignal.setImageResource(R.drawable.s0_icon);
            ((TextView)mView.findViewById(R.id.txtDate)).setText(getResources().getString(R.string.LastUpdate) + getTimeString(sdate));
        }
        catch (Exception ex){}
    }

    // Drops the fractional-seconds part after the first '.'
    String getTimeString(String dateandtime)
    {
        // split takes a regex, so the dot is escaped. "12:30:45.123" becomes "12:30:45", and a
        // string without a dot comes back whole.
        String[] list=dateandtime.split("\\.");
        if (list.length>0) return list[0];
        return dateandtime;
    }

    private void TimerStart() {
        //set a new Timer
        try {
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
            // If creating or scheduling the timer throws, its message is shown as a toast and no
            // periodic refresh runs.
            AlarmHelper.ShowToast(getContext(), ex.getMessage());
        }
    }

    @Override
    public void onDestroyView() {
        // The refresh stops with the screen; a new view starts its own.
        timer.cancel();
        super.onDestroyView();
    }
}
