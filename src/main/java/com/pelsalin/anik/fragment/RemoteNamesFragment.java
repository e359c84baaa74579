/*
 * Shows the active device's ten remote names in editable fields and saves them under that device's
 * settings. init reads the device id once, fills each field from the stored value or a localized
 * default, and wires the OK button. onbtnOKClick writes every field back under the same keys and
 * then closes the host activity.
 */
package com.pelsalin.anik.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.pelsalin.anik.R;
import app.db2.Device;
import app.settings.SettingsStore;
import com.pelsalin.anik.enums.eModel;
import app.prefs.ActiveDeviceStore;

public class RemoteNamesFragment extends Fragment {
    /**
     * Filled from the active device in init.
     */
    eModel model;
    private View mView;
    /**
     * Active device id captured once in init; onbtnOKClick saves under this id even if the active
     * device changes while the screen is open.
     */
    int device_id ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.fragment_remote_names, container, false);

        // init looks up the EditTexts through mView, so it must run after the inflate above.
        init();
        return mView;
    }

    private void init() {
        device_id =ActiveDeviceStore.getActiveDeviceId();
        Device d= Device.findById(getContext(),device_id);
        model = d.geteModel();

        // Each key falls back to its own string resource; for example, with nothing stored under
        // "remote3name" the third field shows R.string.Remote3.
        String remote1name = SettingsStore.getValue(device_id,getContext(),"remote1name",getString(R.string.Remote1));
        String remote2name = SettingsStore.getValue(device_id,getContext(),"remote2name",getString(R.string.Remote2));
        String remote3name = SettingsStore.getValue(device_id,getContext(),"remote3name",getString(R.string.Remote3));
        String remote4name = SettingsStore.getValue(device_id,getContext(),"remote4name",getString(R.string.Remote4));
        String remote5name = SettingsStore.getValue(device_id,getContext(),"remote5name",getString(R.string.Remote5));
        String remote6name = SettingsStore.getValue(device_id,getContext(),"remote6name",getString(R.string.Remote6));
        String remote7name = SettingsStore.getValue(device_id,getContext(),"remote7name",getString(R.string.Remote7));
        String remote8name = SettingsStore.getValue(device_id,getContext(),"remote8name",getString(R.string.Remote8));
        String remote9name = SettingsStore.getValue(device_id,getContext(),"remote9name",getString(R.string.Remote9));
        String remote10name = SettingsStore.getValue(device_id,getContext(),"remote10name",getString(R.string.Remote10));

        ((EditText)mView.findViewById(R.id.txtRemote1)).setText(remote1name);
        ((EditText)mView.findViewById(R.id.txtRemote2)).setText(remote2name);
        ((EditText)mView.findViewById(R.id.txtRemote3)).setText(remote3name);
        ((EditText)mView.findViewById(R.id.txtRemote4)).setText(remote4name);
        ((EditText)mView.findViewById(R.id.txtRemote5)).setText(remote5name);
        ((EditText)mView.findViewById(R.id.txtRemote6)).setText(remote6name);
        ((EditText)mView.findViewById(R.id.txtRemote7)).setText(remote7name);
        ((EditText)mView.findViewById(R.id.txtRemote8)).setText(remote8name);
        ((EditText)mView.findViewById(R.id.txtRemote9)).setText(remote9name);
        ((EditText)mView.findViewById(R.id.txtRemote10)).setText(remote10name);

        // The OK button is the only path that writes; leaving the screen any other way keeps the
        // stored names unchanged.
        mView.findViewById(R.id.btnOK).setOnClickListener(this::onbtnOKClick);
    }


    /**
     * Reads the ten fields in order and stores each as typed, so a cleared field is passed on as
     * an empty string rather than the default name.
     */
    public void onbtnOKClick(View v)
    {
        String remote1name = ((EditText)mView.findViewById(R.id.txtRemote1)).getText().toString();
        String remote2name = ((EditText)mView.findViewById(R.id.txtRemote2)).getText().toString();
        String remote3name = ((EditText)mView.findViewById(R.id.txtRemote3)).getText().toString();
        String remote4name = ((EditText)mView.findViewById(R.id.txtRemote4)).getText().toString();
        String remote5name = ((EditText)mView.findViewById(R.id.txtRemote5)).getText().toString();
        String remote6name = ((EditText)mView.findViewById(R.id.txtRemote6)).getText().toString();
        String remote7name = ((EditText)mView.findViewById(R.id.txtRemote7)).getText().toString();
        String remote8name = ((EditText)mView.findViewById(R.id.txtRemote8)).getText().toString();
        String remote9name = ((EditText)mView.findViewById(R.id.txtRemote9)).getText().toString();
        String remote10name = ((EditText)mView.findViewById(R.id.txtRemote10)).getText().toString();

        // These keys must match the ones read in init, or the saved names would not be shown the
        // next time.
        SettingsStore.putString(device_id,getContext(),"remote1name",remote1name);
        SettingsStore.putString(device_id,getContext(),"remote2name",remote2name);
        SettingsStore.putString(device_id,getContext(),"remote3name",remote3name);
        SettingsStore.putString(device_id,getContext(),"remote4name",remote4name);
        SettingsStore.putString(device_id,getContext(),"remote5name",remote5name);
        SettingsStore.putString(device_id,getContext(),"remote6name",remote6name);
        SettingsStore.putString(device_id,getContext(),"remote7name",remote7name);
        SettingsStore.putString(device_id,getContext(),"remote8name",remote8name);
        SettingsStore.putString(device_id,getContext(),"remote9name",remote9name);
        SettingsStore.putString(device_id,getContext(),"remote10name",remote10name);

        // Closing the whole host activity ends the screen after saving.
        getActivity().finish();
    }
}
