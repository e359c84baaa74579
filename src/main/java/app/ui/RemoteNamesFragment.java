/*
 * Lets the user rename the ten remotes of the active device. onCreateView reads each stored name,
 * falling back to the localized default, into its own EditText and wires the OK button through
 * ActionClickListener with code 8; onbtnOKClick then writes all ten fields back under the same
 * keys and closes the host activity. The device id captured when the view was created ties the two
 * steps together.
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
import app.test.ActionClickListener;
import app.prefs.ActiveDeviceStore;
import app.settings.SettingsStore;

public class RemoteNamesFragment extends Fragment {
    public View rootView;
    /**
     * Set once in onCreateView and reused on save, so names are written to the device that was
     * active when the screen opened even if the active device changes in between.
     */
    public int deviceID;
    public RemoteNamesFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_remote_names, container, false);

        deviceID = ActiveDeviceStore.getActiveDeviceId();
        Device fDevice = Device.findById(requireContext(), deviceID);

        // Keys run from remote1name to remote10name and are read here and written in onbtnOKClick
        // under the same strings, so changing a key in one place alone would lose the saved name.
        String remote1name = SettingsStore.getValue(deviceID,requireContext(), "remote1name", getString(R.string.Remote1));
        String remote2name = SettingsStore.getValue(deviceID,requireContext(), "remote2name", getString(R.string.Remote2));
        String remote3name = SettingsStore.getValue(deviceID,requireContext(), "remote3name", getString(R.string.Remote3));
        String remote4name = SettingsStore.getValue(deviceID,requireContext(), "remote4name", getString(R.string.Remote4));
        String remote5name = SettingsStore.getValue(deviceID,requireContext(), "remote5name", getString(R.string.Remote5));
        String remote6name = SettingsStore.getValue(deviceID,requireContext(), "remote6name", getString(R.string.Remote6));
        String remote7name = SettingsStore.getValue(deviceID,requireContext(), "remote7name", getString(R.string.Remote7));
        String remote8name = SettingsStore.getValue(deviceID,requireContext(), "remote8name", getString(R.string.Remote8));
        String remote9name = SettingsStore.getValue(deviceID,requireContext(), "remote9name", getString(R.string.Remote9));
        String remote10name = SettingsStore.getValue(deviceID,requireContext(), "remote10name", getString(R.string.Remote10));

        ((EditText) rootView.findViewById(R.id.txtRemote1)).setText(remote1name);
        ((EditText) rootView.findViewById(R.id.txtRemote2)).setText(remote2name);
        ((EditText) rootView.findViewById(R.id.txtRemote3)).setText(remote3name);
        ((EditText) rootView.findViewById(R.id.txtRemote4)).setText(remote4name);
        ((EditText) rootView.findViewById(R.id.txtRemote5)).setText(remote5name);
        ((EditText) rootView.findViewById(R.id.txtRemote6)).setText(remote6name);
        ((EditText) rootView.findViewById(R.id.txtRemote7)).setText(remote7name);
        ((EditText) rootView.findViewById(R.id.txtRemote8)).setText(remote8name);
        ((EditText) rootView.findViewById(R.id.txtRemote9)).setText(remote9name);
        ((EditText) rootView.findViewById(R.id.txtRemote10)).setText(remote10name);

        rootView.findViewById(R.id.btnOK).setOnClickListener(new ActionClickListener(8, this));

        return rootView;
    }
    /**
     * Saves every field, changed or not, under its key for deviceID, then finishes the activity so
     * the screen closes. Text is stored exactly as typed: an empty field is saved as an empty
     * string, and no field is checked or trimmed.
     */
    public void  onbtnOKClick(View v)
    {
        String remote1name = ((EditText) rootView.findViewById(R.id.txtRemote1)).getText().toString();
        String remote2name = ((EditText) rootView.findViewById(R.id.txtRemote2)).getText().toString();
        String remote3name = ((EditText) rootView.findViewById(R.id.txtRemote3)).getText().toString();
        String remote4name = ((EditText) rootView.findViewById(R.id.txtRemote4)).getText().toString();
        String remote5name = ((EditText) rootView.findViewById(R.id.txtRemote5)).getText().toString();
        String remote6name = ((EditText) rootView.findViewById(R.id.txtRemote6)).getText().toString();
        String remote7name = ((EditText) rootView.findViewById(R.id.txtRemote7)).getText().toString();
        String remote8name = ((EditText) rootView.findViewById(R.id.txtRemote8)).getText().toString();
        String remote9name = ((EditText) rootView.findViewById(R.id.txtRemote9)).getText().toString();
        String remote10name = ((EditText) rootView.findViewById(R.id.txtRemote10)).getText().toString();

        // All ten writes happen before finish(), so the activity closes only after the store calls
        // have returned.
        SettingsStore.putString(deviceID, requireContext(), "remote1name", remote1name);
        SettingsStore.putString(deviceID, requireContext(), "remote2name", remote2name);
        SettingsStore.putString(deviceID, requireContext(), "remote3name", remote3name);
        SettingsStore.putString(deviceID, requireContext(), "remote4name", remote4name);
        SettingsStore.putString(deviceID, requireContext(), "remote5name", remote5name);
        SettingsStore.putString(deviceID, requireContext(), "remote6name", remote6name);
        SettingsStore.putString(deviceID, requireContext(), "remote7name", remote7name);
        SettingsStore.putString(deviceID, requireContext(), "remote8name", remote8name);
        SettingsStore.putString(deviceID, requireContext(), "remote9name", remote9name);
        SettingsStore.putString(deviceID, requireContext(), "remote10name", remote10name);
        // The fragment must still be attached here, since getActivity() is dereferenced directly.
        getActivity().finish();

    }
}
