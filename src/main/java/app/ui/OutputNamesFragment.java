/*
 * Lets the user rename up to six outputs of the active device and saves the names per device.
 * onCreateView looks up the device, asks DeviceModelInfo for its output layout and hides the rows
 * that layout lacks, then fills each text field with the stored name or the default resource
 * string. onbtnOKClick reads all six fields, writes them under the keys out1name to out6name and
 * finishes the hosting activity. The OK button is wired through an ActionClickListener built with
 * kind 7 and this fragment.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.pelsalin.anik.R;

import app.db2.Device;
import app.model.DeviceModelInfo;
import app.settings.SettingsStore;
import app.prefs.ActiveDeviceStore;
import app.test.ActionClickListener;

public class OutputNamesFragment extends Fragment {

    public int deviceId;
    /**
     * Holds the inflated layout; onbtnOKClick reads the fields from it, so it works only after
     * onCreateView has run.
     */
    public View outputView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.outputView = inflater.inflate(R.layout.fragment_output_names, container, false);
        deviceId = ActiveDeviceStore.getActiveDeviceId();
        Device dev = Device.findById(requireContext(), deviceId);
        int outLayout = DeviceModelInfo.getOutputLayout(dev.modelType);
        // Hide the outputs this layout does not have
        switch (outLayout) {
            // The cases fall through on purpose, each hiding its own rows and then every later
            // row: layouts 5 and 8 keep outputs 1 and 2, layouts 2 and 3 keep 1 to 3, layouts 6
            // and 7 keep 1 to 4, and any other layout shows all six.
            case 5:
            case 8:
                outputView.findViewById(R.id.txtOut3).setVisibility(View.GONE);
                outputView.findViewById(R.id.lblOut3).setVisibility(View.GONE);
            case 2:
            case 3:
                outputView.findViewById(R.id.txtOut4).setVisibility(View.GONE);
                outputView.findViewById(R.id.lblOut4).setVisibility(View.GONE);
            case 6:
            case 7:
                outputView.findViewById(R.id.txtOut5).setVisibility(View.GONE);
                outputView.findViewById(R.id.lblOut5).setVisibility(View.GONE);
                outputView.findViewById(R.id.txtOut6).setVisibility(View.GONE);
                outputView.findViewById(R.id.lblOut6).setVisibility(View.GONE);
                break;
        }
        // Each name falls back to its default resource string when nothing is stored; hidden rows
        // are filled too.
        String out1n = SettingsStore.getValue(deviceId, requireContext(), "out1name", getString(R.string.output1));
        String out2n = SettingsStore.getValue(deviceId, requireContext(), "out2name", getString(R.string.output2));
        String out3n = SettingsStore.getValue(deviceId, requireContext(), "out3name", getString(R.string.output3));
        String out4n = SettingsStore.getValue(deviceId, requireContext(), "out4name", getString(R.string.output4));
        String out5n = SettingsStore.getValue(deviceId, requireContext(), "out5name", getString(R.string.output5));
        String out6n = SettingsStore.getValue(deviceId, requireContext(), "out6name", getString(R.string.output6));
        ((EditText) outputView.findViewById(R.id.txtOut1)).setText(out1n);
        ((EditText) outputView.findViewById(R.id.txtOut2)).setText(out2n);
        ((EditText) outputView.findViewById(R.id.txtOut3)).setText(out3n);
        ((EditText) outputView.findViewById(R.id.txtOut4)).setText(out4n);
        ((EditText) outputView.findViewById(R.id.txtOut5)).setText(out5n);
        ((EditText) outputView.findViewById(R.id.txtOut6)).setText(out6n);

        outputView.findViewById(R.id.btnOK).setOnClickListener(new ActionClickListener(7, this));
        return outputView;
    }

    /**
     * All six names are saved, hidden ones included; a hidden field still holds the text loaded
     * into it, so an output with no stored name gets its default string written as its stored
     * name.
     */
    public void onbtnOKClick(View view) {
        String out1n = ((EditText) outputView.findViewById(R.id.txtOut1)).getText().toString();
        String out2n = ((EditText) outputView.findViewById(R.id.txtOut2)).getText().toString();
        String out3n = ((EditText) outputView.findViewById(R.id.txtOut3)).getText().toString();
        String out4n = ((EditText) outputView.findViewById(R.id.txtOut4)).getText().toString();
        String out5n = ((EditText) outputView.findViewById(R.id.txtOut5)).getText().toString();
        String out6n = ((EditText) outputView.findViewById(R.id.txtOut6)).getText().toString();
        SettingsStore.putString(deviceId, requireContext(), "out1name", out1n);
        SettingsStore.putString(deviceId, requireContext(), "out2name", out2n);
        SettingsStore.putString(deviceId, requireContext(), "out3name", out3n);
        SettingsStore.putString(deviceId, requireContext(), "out4name", out4n);
        SettingsStore.putString(deviceId, requireContext(), "out5name", out5n);
        SettingsStore.putString(deviceId, requireContext(), "out6name", out6n);
        // Finishing the host activity closes the screen once the names are written.
        getActivity().finish();
    }
}
