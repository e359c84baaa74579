/*
 * Dialog that shows the stored alarm-time choice for the active device in a NumberPicker and hands
 * the picker to a listener on OK. onCreateView reads the active device id, looks up that device's
 * model type, then reads the "AlarmTime" setting (default "5"). It uses that setting as an index
 * into the alarm_time string array, which also sets the picker's range and the label text.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.pelsalin.anik.R;
import com.pelsalin.anik.model.mshDevice;

import app.db2.Device;
import app.ui.devices.FavoriteToggleListener;
import app.settings.SettingsStore;
import app.prefs.ActiveDeviceStore;

public class AlarmFragment extends DialogFragment {
    public View rootView;


    /**
     * Both are filled in onCreateView, from the active device store and from the matching device
     * record.
     */
    public int deviceId , modelType;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_alarm, container, false);
        mshDevice.setAppContext(requireContext());
        deviceId = ActiveDeviceStore.getActiveDeviceId();
        modelType = Device.findById(requireContext(), deviceId).modelType;


       final String[] alarm = getResources().getStringArray(R.array.alarm_time);
        // The stored text is parsed as an int and used as an array index. For example, "5" selects
        // alarm[5] for both the picker and the label. A non-numeric value makes parseInt throw.
        int currentAlarmTime = Integer.parseInt(SettingsStore.getValue(deviceId, requireContext(), "AlarmTime", "5"));

        final NumberPicker np = rootView.findViewById(R.id.numberPicker);
        // The range 0..length-1 gives each picker value exactly one entry of the displayed
        // strings.
        np.setMinValue(0);
        np.setMaxValue(alarm.length-1);
        np.setDisplayedValues(alarm);
        np.setValue(currentAlarmTime);
        TextView txtCurrentTime = rootView.findViewById(R.id.txtCurrentTime);
        txtCurrentTime.setText(alarm[currentAlarmTime]);

        Button btnOK = rootView.findViewById(R.id.btnOK);
        // The listener gets action code 1 along with this fragment and the picker, so it can read
        // the chosen value when OK is pressed.
        btnOK.setOnClickListener(new FavoriteToggleListener(1, this, np));


        return rootView;
    }
}
