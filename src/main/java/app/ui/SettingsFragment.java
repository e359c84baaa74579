/*
 * Shows and edits the server connection settings of the active device: address, port, key, client
 * id and an on/off socket flag. onCreateView takes the active device id, loads each value from
 * SettingsStore under that id and fills the form. onbtnSocketClick writes all five values back
 * under the same id, and onbtnResetClick asks for confirmation in a dialog. The reset row is
 * hidden for devices of model type 5.
 */
package app.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.pelsalin.anik.R;
import com.pelsalin.anik.model.mshDevice;

import app.db2.Device;
import app.ui.devices.DialogCancelListener;
import app.settings.SettingsStore;
import app.prefs.ActiveDeviceStore;
import app.alarm.support.AlarmHelper;

public class SettingsFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;
    /**
     * The active device id from ActiveDeviceStore, used as the scope of every setting read and
     * written here; it stays 0 until onCreateView runs.
     */
    public int userId = DEFAULT_VALUE;

    public View rootView;

    // Gives the click listener access to the private socket handler
    public static void handleClick(SettingsFragment fragment, View view) {
        fragment.onbtnSocketClick(view);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_setting, container, false);

        mshDevice.setAppContext(requireContext());
        userId = ActiveDeviceStore.getActiveDeviceId();

        Device device = Device.findById(requireContext(), userId);
        // Only the row is hidden; the reset button still gets its listener below.
        if (device.modelType == 5)
            rootView.findViewById(R.id.llReset).setVisibility(View.GONE);

        // Missing values fall back to empty text, except client_id, which falls back to "0", and
        // server_status, which falls back to off.
        String serverIP = SettingsStore.getValue(userId, requireContext(), "server_ip",
                "");
        String serverPort = SettingsStore.getValue(userId, requireContext(), "server_port",
                "");
        String serverKey = SettingsStore.getValue(userId, requireContext(), "server_key",
                "");
        // When AlarmHelper supplies an id, the field shows it instead of the stored client_id and
        // keeps the enabled state from the layout; only a null id shows the stored value and
        // enables the field.
        String deviceId = AlarmHelper.getDeviceId(requireContext());
        String clientId = SettingsStore.getValue(userId, requireContext(), "client_id",
                "0");

        if (deviceId == null) {
            deviceId = clientId;

            rootView.findViewById(R.id.edtClientID).setEnabled(true);
        }

        String socketStatus = SettingsStore.getValue(userId, requireContext(), "server_status",
                "off");

        ((EditText) rootView.findViewById(R.id.edtIp)).setText(serverIP);
        ((EditText) rootView.findViewById(R.id.edtPort)).setText(serverPort);
        ((EditText) rootView.findViewById(R.id.edtKey)).setText(serverKey);
        ((EditText) rootView.findViewById(R.id.edtClientID)).setText(deviceId);
        ((CheckBox) rootView.findViewById(R.id.chkSocket)).setChecked(socketStatus.equals("on"));

        rootView.findViewById(R.id.btnChange).setOnClickListener(new SettingsClickListener(this, 0));
        rootView.findViewById(R.id.btnReset).setOnClickListener(new SettingsClickListener(this, 1));
        rootView.findViewById(R.id.btnSocket).setOnClickListener(new SettingsClickListener(this, 2));
        return rootView;
    }

    /**
     * Saves the form as shown, so when the client id field holds the AlarmHelper id, that id is
     * stored as client_id. The checkbox is stored as on or off, matching the check in
     * onCreateView.
     */
    private void onbtnSocketClick(View view) {
        String serverIP = ((EditText) rootView.findViewById(R.id.edtIp)).getText().toString();
        String serverPort = ((EditText) rootView.findViewById(R.id.edtPort)).getText().toString();
        String serverKey = ((EditText) rootView.findViewById(R.id.edtKey)).getText().toString();
        String clientId = ((EditText) rootView.findViewById(R.id.edtClientID)).getText().toString();
        boolean socketStatus = ((CheckBox) rootView.findViewById(R.id.chkSocket)).isChecked();

        SettingsStore.putString(userId, requireContext(), "server_ip", serverIP);
        SettingsStore.putString(userId, requireContext(), "server_port", serverPort);
        SettingsStore.putString(userId, requireContext(), "server_key", serverKey);
        SettingsStore.putString(userId, requireContext(), "client_id", clientId);
        SettingsStore.putString(userId, requireContext(), "server_status", socketStatus ? "on" : "off");
    }

    /**
     * Only asks: Yes passes code 1 and this fragment to ConfirmDialogListener, and No uses
     * DialogCancelListener with code 4.
     */
    public void onbtnResetClick(View v) {
        final AlertDialog.Builder alert = new AlertDialog.Builder(requireContext());
        alert.setTitle(R.string.SmsAlertTitle);
        alert.setMessage(R.string.DeviceResetAreYouSure);
        alert.setPositiveButton(R.string.Yes, new ConfirmDialogListener(1, this));
        alert.setNegativeButton(R.string.No, new DialogCancelListener(4));
        alert.show();
    }


}
