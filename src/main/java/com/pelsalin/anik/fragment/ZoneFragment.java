/*
 * Shows on/off radio pairs for six zones of the active device, pre-selected from stored settings,
 * and on OK sends the chosen states as a ZoneStatus SMS. onCreateView inflates the layout into
 * mView and then calls Init, which must come after the inflate because every view lookup goes
 * through mView. Init fills values with the stored strings and wires the OK button. onbtnOKClick
 * overwrites the same array with "1"/"0" taken from the buttons and hands all six to
 * SmsSender.Send in zone order.
 */
package com.pelsalin.anik.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.pelsalin.anik.R;
import app.db2.Device;
import app.settings.SettingsStore;
import com.pelsalin.anik.enums.eMessage;
import app.prefs.ActiveDeviceStore;
import com.pelsalin.anik.model.SmsSender;
import com.pelsalin.anik.model.mshDevice;

public class ZoneFragment extends Fragment {

    View mView;
    String[] values ;
    /**
     * Starts at 1, but Init replaces it with the active device id before it is used for reading
     * settings or sending.
     */
    int device_id=1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView =  inflater.inflate(R.layout.fragment_zone, container, false);
        Init();
        return mView;

    }

    private void Init() {
        mshDevice.setAppContext(getContext());
        device_id = ActiveDeviceStore.getActiveDeviceId();
        Device.findById(getContext(),device_id);
        values = new String[6];
         // A zone with no stored value falls back to "0" and is therefore shown as OFF.
         values[0]=SettingsStore.getValue(device_id,getContext(),"Zone1Status","0");
        values[1]=SettingsStore.getValue(device_id,getContext(),"Zone2Status","0");
        values[2]=SettingsStore.getValue(device_id,getContext(),"Zone3Status","0");
        values[3]=SettingsStore.getValue(device_id,getContext(),"Zone4Status","0");
        values[4]=SettingsStore.getValue(device_id,getContext(),"Zone5Status","0");
        values[5]=SettingsStore.getValue(device_id,getContext(),"Zone6Status","0");
        RadioButton rbON1=mView.findViewById(R.id.rbON1);
        RadioButton rbON2=mView.findViewById(R.id.rbON2);
        RadioButton rbON3=mView.findViewById(R.id.rbON3);
        RadioButton rbON4=mView.findViewById(R.id.rbON4);
        RadioButton rbON5=mView.findViewById(R.id.rbON5);
        RadioButton rbON6=mView.findViewById(R.id.rbON6);
        // Only a value exactly equal to "0" switches to the OFF button. For example, "1" or any
        // other stored text leaves rbON1, so the zone shows as ON.
        if(values[0].equals("0"))
          rbON1=mView.findViewById(R.id.rbOFF1);
        if(values[1].equals("0"))
            rbON2=mView.findViewById(R.id.rbOFF2);
        if(values[2].equals("0"))
            rbON3=mView.findViewById(R.id.rbOFF3);
        if(values[3].equals("0"))
            rbON4=mView.findViewById(R.id.rbOFF4);
        if(values[4].equals("0"))
            rbON5=mView.findViewById(R.id.rbOFF5);
        if(values[5].equals("0"))
            rbON6=mView.findViewById(R.id.rbOFF6);
        // Each variable now holds whichever button of its pair should start selected, so one call
        // per zone is enough.
        rbON1.setChecked(true);
        rbON2.setChecked(true);
        rbON3.setChecked(true);
        rbON4.setChecked(true);
        rbON5.setChecked(true);
        rbON6.setChecked(true);
        mView.findViewById(R.id.btnOK).setOnClickListener(this::onbtnOKClick);
    }

    public  void onbtnOKClick(View v)
    {
        RadioButton rbON1=mView.findViewById(R.id.rbON1);
        RadioButton rbON2=mView.findViewById(R.id.rbON2);
        RadioButton rbON3=mView.findViewById(R.id.rbON3);
        RadioButton rbON4=mView.findViewById(R.id.rbON4);
        RadioButton rbON5=mView.findViewById(R.id.rbON5);
        RadioButton rbON6=mView.findViewById(R.id.rbON6);
        // A zone is encoded "1" only when its ON button is checked. OFF, or neither button
        // checked, gives "0".
        values[0]=rbON1.isChecked() ? "1" : "0";
        values[1]=rbON2.isChecked() ? "1" : "0";
        values[2]=rbON3.isChecked() ? "1" : "0";
        values[3]=rbON4.isChecked() ? "1" : "0";
        values[4]=rbON5.isChecked() ? "1" : "0";
        values[5]=rbON6.isChecked() ? "1" : "0";
        // The six values fill placeholders {1} to {6} of the model's ZoneStatus template in order.
        // Send asks the user to confirm before the SMS goes out.
        SmsSender.Send(getContext(),device_id, eMessage.ZoneStatus,String.valueOf(values[0]),String.valueOf(values[1]),String.valueOf(values[2]),String.valueOf(values[3])
                ,String.valueOf(values[4]),String.valueOf(values[5]));

    }


    }
