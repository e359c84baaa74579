/*
 * Screen that shows and changes a device's single-alarm output setting, stored as "1", "2" or "3".
 * onCreateView reads the stored value with default "1", checks the matching radio button and shows
 * its label. onbtnOKClick sends the checked choice to the device as command 34.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelsalin.anik.R;
import com.pelsalin.anik.model.mshDevice;

import app.command.CommandSender;
import app.db2.Device;
import app.prefs.ActiveDeviceStore;
import app.test.ActionClickListener;
import app.settings.SettingsStore;

public class SingleAlarmFragment extends Fragment {

    /**
     * The active device id from ActiveDeviceStore.
     */
    public int deviceId = 1;

    public View rootView;

    public void onbtnOKClick(View view) {
        RadioButton rbIS = rootView.findViewById(R.id.rbIS);
        RadioButton rbISP = rootView.findViewById(R.id.rbISP);
        RadioButton rbISPES = rootView.findViewById(R.id.rbISPES);
        // Starts at "1", so when no button is checked the first option is sent.
        String value = "1";
        if (rbIS.isChecked()) {
            value = "1";
        } else if (rbISP.isChecked()) {
            value = "2";
        } else if (rbISPES.isChecked()) {
            value = "3";
        }

        // Only sends the command; the current-value label shown on screen is not changed here.
        CommandSender.send(requireContext(), deviceId, 34, value);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_single_alarm, container, false);
        mshDevice.setAppContext(requireContext());
        deviceId = ActiveDeviceStore.getActiveDeviceId();
        Device.findById(requireContext(),deviceId);
        Context context = requireContext();
        String value = SettingsStore.getValue(deviceId, context, "SingleAlarm", "1");
        RadioButton rbIS = rootView.findViewById(R.id.rbIS);
        RadioButton rbISP = rootView.findViewById(R.id.rbISP);
        RadioButton rbISPES = rootView.findViewById(R.id.rbISPES);
        TextView txtCurrentValue = rootView.findViewById(R.id.txtCurrentValue);
        // A stored value other than "1", "2" or "3" checks no button and leaves txtCurrentValue as
        // it was laid out.
        if (value.equals("1")) {
            rbIS.setChecked(true);
            txtCurrentValue.setText(R.string.InternalSpeaker);
        } else if (value.equals("2")) {
            rbISP.setChecked(true);
            txtCurrentValue.setText(R.string.InternalSpeakerPiezo);
        } else if (value.equals("3")) {
            rbISPES.setChecked(true);
            txtCurrentValue.setText(R.string.InternalSpeakerPiezoExternalSpeaker);
        }

        rootView.findViewById(R.id.btnOK).setOnClickListener(new ActionClickListener(11, this));
        return rootView;
    }
}
