/*
 * Shows a dialog where the user picks an alarm duration and sends it by SMS to the active device.
 * onCreateView inflates the layout and calls Init, which loads the device model, fills the picker
 * with labels from alarm_time and wires the OK button. The OK button turns the picked index into a
 * value string and passes it to SmsSender.
 */
package com.pelsalin.anik.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.pelsalin.anik.R;
import app.db2.Device;
import com.pelsalin.anik.enums.eMessage;
import com.pelsalin.anik.enums.eModel;
import app.alarm.support.AlarmHelper;
import app.prefs.ActiveDeviceStore;
import com.pelsalin.anik.model.SmsSender;
import com.pelsalin.anik.model.mshDevice;

public class AlarmFragment extends DialogFragment {
    View mView;
    int device_id;
    eModel model;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_alarm, container, false);
        Init();
        return mView;
    }

    void Init()
    {
        mshDevice.setAppContext(getContext());
        device_id = ActiveDeviceStore.getActiveDeviceId();
        Device device= Device.findById(getContext(), device_id);
        model = device.geteModel();
        String[] value = getResources().getStringArray(R.array.alarm_time) ;
        NumberPicker np = mView.findViewById(R.id.numberPicker);
        // Picker values run from 0 to length-1, so the picked value is an array position shared by
        // the label and value arrays. A value array shorter than alarm_time would throw on its
        // last entries.
        np.setMinValue(0);
        np.setMaxValue(value.length -1);
        np.setDisplayedValues(value);

        Button btnOK = mView.findViewById(R.id.btnOK);
        btnOK.setOnClickListener((view) -> {
            int index = np.getValue();
            String time_value = getResources().getStringArray(R.array.alarm_time_value)[index];
            // ECOMAX devices read the same position from their own value array instead, so that
            // array must also stay aligned with the labels.
            if(model== eModel.ECOMAX) {
                time_value = getResources().getStringArray(R.array.alarm_time_value_echomax)[index];
            }

            boolean result= SmsSender.Send(getContext(),device_id,eMessage.AlarmTime,time_value );
            if(result)
                Init();
            AlarmHelper.ShowToast(getContext(),""+result);
        });
    }
}
