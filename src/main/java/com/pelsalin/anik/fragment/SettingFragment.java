/*
 * Edits settings of the active device. A server address, port, key, client id and a socket on/off
 * flag are kept through SettingsStore. SMS commands change the device password or reset the
 * device. Init fills the fields from stored values, hides the reset row for the A480 model and
 * wires the three buttons. The socket button only saves the typed fields. The password and reset
 * dialogs first compare typed input with the stored Device password and send through SmsSender
 * only on a match.
 */
package com.pelsalin.anik.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.pelsalin.anik.R;
import app.db2.Device;
import app.settings.SettingsStore;
import com.pelsalin.anik.enums.eMessage;
import com.pelsalin.anik.enums.eModel;
import app.alarm.support.AlarmHelper;
import app.prefs.ActiveDeviceStore;
import com.pelsalin.anik.model.SmsSender;
import com.pelsalin.anik.model.mshDevice;

public class SettingFragment extends Fragment {

	String model;
	/**
	 * Set from ActiveDeviceStore in Init; every store read, write and SMS below uses it.
	 */
	int device_id=0;
	View mView;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
 
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_setting, container, false);
        Init();
        return mView;
    }
     
    void Init()
    {
        mshDevice.setAppContext(getContext());
        device_id=ActiveDeviceStore.getActiveDeviceId();
        Device device = Device.findById(getContext(),device_id);
        // Hiding this row removes the reset button for the A480 model; other models keep it.
        if (device.geteModel() == eModel.A480) mView.findViewById(R.id.llReset).setVisibility(View.GONE);
        String ip= SettingsStore.getValue(device_id,getContext(),"server_ip","");
        String port= SettingsStore.getValue(device_id,getContext(),"server_port","");
        String key= SettingsStore.getValue(device_id,getContext(),"server_key","");
        String imei= AlarmHelper.getDeviceId(getContext());
        String client_id= SettingsStore.getValue(device_id,getContext(),"client_id","0");
        String socketstatus= SettingsStore.getValue(device_id,getContext(),"server_status","off");
        ((EditText)mView.findViewById(R.id.edtIp)).setText(ip);
        ((EditText)mView.findViewById(R.id.edtPort)).setText(port);
        ((EditText)mView.findViewById(R.id.edtKey)).setText(key);
        // When AlarmHelper gives no device id, the client id field is enabled and shows the stored
        // "client_id" (default "0"). Otherwise it shows the id from AlarmHelper.
        if (imei==null)
        {
            mView.findViewById(R.id.edtClientID).setEnabled(true);
            imei=client_id;
        }
        ((EditText)mView.findViewById(R.id.edtClientID)).setText(imei);
        ((CheckBox)mView.findViewById(R.id.chkSocket)).setChecked(socketstatus.equals("on"));

        mView.findViewById(R.id.btnChange).setOnClickListener(this::onbtnChangeClick);
        mView.findViewById(R.id.btnReset).setOnClickListener(this::onbtnResetClick);
        mView.findViewById(R.id.btnSocket).setOnClickListener(this::onbtnSocketClick);
    }

    /**
     * Saves all five values exactly as typed, with no checks. The checkbox becomes "on" or "off",
     * the same values Init reads back.
     */
    private void onbtnSocketClick(View view) {
	    String ip=((EditText)mView.findViewById(R.id.edtIp)).getText().toString();
        String port=((EditText)mView.findViewById(R.id.edtPort)).getText().toString();
        String key=((EditText)mView.findViewById(R.id.edtKey)).getText().toString();
        String id=((EditText)mView.findViewById(R.id.edtClientID)).getText().toString();
        String server_status="off";
        if (((CheckBox)mView.findViewById(R.id.chkSocket)).isChecked()) server_status="on";
        SettingsStore.putString(device_id,getContext(),"server_ip",ip);
        SettingsStore.putString(device_id,getContext(),"server_port",port);
        SettingsStore.putString(device_id,getContext(),"server_key",key);
        SettingsStore.putString(device_id,getContext(),"client_id",id);
        SettingsStore.putString(device_id,getContext(),"server_status",server_status);
    }

	private void showMessage() {
		Toast.makeText(getContext(), "OK", Toast.LENGTH_SHORT).show();
	}

    public void onbtnChangeClick(View arg0) {
		showDialogChangePassword();
	}

    /**
     * Reset takes two confirmations: this yes/no dialog, then the password prompt.
     */
    public void onbtnResetClick(View arg0) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setTitle(R.string.SmsAlertTitle);
        alertDialog.setMessage(R.string.DeviceResetAreYouSure);
        alertDialog.setPositiveButton(R.string.Yes, (dialog, which) -> showDialogGetPassword());
        alertDialog.setNegativeButton (R.string.No, (dialog, which) -> dialog.cancel());

        alertDialog.show();
    }

    /**
     * Uses the contact-number layout for the password prompt; its edtNumber field holds the typed
     * password.
     */
    private void showDialogGetPassword() {
        final Context context = mView.getContext();
        LayoutInflater li = LayoutInflater.from(mView.getContext());
        View promptUserView = li.inflate(R.layout.dialog_contact_number, null);

	    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setView(promptUserView);

        final EditText userAnswer = promptUserView
                .findViewById(R.id.edtNumber);

        alertDialogBuilder.setTitle(getString(R.string.EnterPassword));

        alertDialogBuilder.setPositiveButton(R.string.btnOK,
                (dialog, id) -> {
                    String password = userAnswer.getText().toString();
                    // The Device is loaded when OK is pressed. The typed text must equal its
                    // stored password exactly, and on a match the reset command is sent with no
                    // extra argument.
                    Device device = Device.findById(context,device_id);
                    if (!device.password.equals(password)) {
                        Toast.makeText(context,getString(R.string.InvalidPassword), Toast.LENGTH_SHORT).show();
                    } else {
                        SmsSender.Send(getContext(), device_id, eMessage.ResetSystem);
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

	private void showDialogChangePassword() {
        final Context context = mView.getContext();
        LayoutInflater li = LayoutInflater.from(mView.getContext());
        View promptUserView = li.inflate(R.layout.dialog_change_password, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setView(promptUserView);

        final EditText oldPass = promptUserView.findViewById(R.id.edtNumberOLD);
        final EditText newPass = promptUserView.findViewById(R.id.edtNumberNew);
        final EditText rePass = promptUserView.findViewById(R.id.edtNumberRepeat);
        // The filters cap typing at four characters but allow fewer, so the new password is still
        // checked for exactly four below.
        oldPass.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        newPass.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        rePass.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});

		alertDialogBuilder.setTitle(R.string.ChangePassword);

		alertDialogBuilder.setPositiveButton(R.string.btnOK,
				(dialog, id) -> {
                    String oldPassword = oldPass.getText().toString();
                    String newPassword = newPass.getText().toString();
                    String repeatPassword = rePass.getText().toString();
                    Device device = Device.findById(context,device_id);
                    // The checks run in order: the old password must match the stored one, new and
                    // repeat must be equal, and the new one must have four characters. The first
                    // failure shows its toast and nothing is sent. Example: a correct old password
                    // with "12" typed twice fails only the length check.
                    if (!device.password.equals(oldPassword)) {
                        Toast.makeText(context,getString(R.string.InvalidPassword), Toast.LENGTH_SHORT).show();
                    } else {
                        if (!newPassword.equals(repeatPassword)) {
                            Toast.makeText(context,getString(R.string.PasswordAndRepasswordNotEqual), Toast.LENGTH_SHORT).show();
                        } else {
                            if (newPassword.length() != 4)
                                Toast.makeText(context,getString(R.string.PasswordMustBe4Digits), Toast.LENGTH_SHORT).show();
                            else {
                                // Only the SMS is sent here; this method does not change the
                                // stored Device password.
                                SmsSender.Send(getContext(), device_id, eMessage.ChangePassword, newPassword);
                            }
                        }
                    }
                });
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
}
