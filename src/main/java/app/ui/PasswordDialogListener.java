/*
 * One dialog-click handler for three jobs, chosen by action. Action 0 changes a device password
 * from a SettingsFragment, action 1 changes the app login password from a
 * SoftwareSettingsFragment, and any other value sends data through a SocketClient. The first
 * constructor stores a fragment and three EditTexts; the second stores the socket, code, data and
 * a boolean flag array and fixes the action at 2. The fields are typed Object and cast back in
 * onClick, so the owner and argument types must match the action, or the cast throws
 * ClassCastException.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.pelsalin.anik.R;

import com.pelsalin.anik.model.SocketClient;
import app.db2.Device;
import app.command.CommandSender;
import app.prefs.ActiveDeviceStore;

public final class PasswordDialogListener implements DialogInterface.OnClickListener {

    public final Object owner;
    public final Context context;
    public final int action;
    /**
     * Their meaning depends on action. For 0 and 1 they are the old, new and repeat EditTexts;
     * otherwise they are the code, the data and the sent array.
     */
    public final Object firstArg, secondArg, thirdArg;

    public PasswordDialogListener(final Fragment fragment, final EditText edtOld, final EditText edtNew, final EditText edtRepeat, final Context context, final int action) {
        this.action = action;

        this.owner = fragment;
        this.firstArg = edtOld;
        this.secondArg = edtNew;
        this.thirdArg = edtRepeat;
        this.context = context;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        switch (action) {
            case 0:
                // Starts as the invalid-password message and is replaced only when the old
                // password matched but a later check failed.
                int STATUS_PASSWORD_ERR = R.string.InvalidPassword;
                final SettingsFragment fragment = (SettingsFragment) this.owner;
                final EditText edtOldPassword =(EditText)this.firstArg;
                final EditText edtNew = (EditText)this.secondArg;
                final EditText edtNewRe = (EditText)this.thirdArg;
                final Context context = this.context;
                String edtOldPass = edtOldPassword.getText().toString();
                String edtNewPass = edtNew.getText().toString();
                String edtnewPassRe = edtNewRe.getText().toString();
                Device device1 = Device.findById(context, fragment.userId);
                // Checks run in order: old password, then new equals repeat, then length exactly
                // 4. For example, a matching old password with new and repeat both "123" fails the
                // length test and shows PasswordMustBe4Digits.
                if (device1.password.equals(edtOldPass)) {
                    if (edtNewPass.equals(edtnewPassRe)) {
                        if (edtNewPass.length() == 4) {
                            // On success it sends command 15 with the new password and returns
                            // before the toast.
                            CommandSender.send(fragment.requireContext(), fragment.userId, 15, edtNewPass);
                            return;
                        } else {
                            STATUS_PASSWORD_ERR = R.string.PasswordMustBe4Digits;
                        }
                    } else {
                        STATUS_PASSWORD_ERR = R.string.PasswordAndRepasswordNotEqual;
                    }
                }
                Toast.makeText(context, fragment.getString(STATUS_PASSWORD_ERR), Toast.LENGTH_SHORT).show();
                break;
            case 1:
                int STATUS_PASSWORD_ERR1 ;
                final SoftwareSettingsFragment softwareSettingsFragment = (SoftwareSettingsFragment) this.owner;
                final EditText edtOldPassword1 =(EditText)this.firstArg;
                final EditText edtNew1 = (EditText)this.secondArg;
                final EditText edtNewRe1 = (EditText)this.thirdArg;
                final Context context1 = this.context;
                String edtOldPass1 = edtOldPassword1.getText().toString();
                String edtNewPass1 = edtNew1.getText().toString();
                String edtNewPassRe1 = edtNewRe1.getText().toString();
                // If no login password was ever saved, the old-password field is compared against
                // the default "1".
                String activatedLoginpassword = ActiveDeviceStore.getString("LoginPassword", "1");

                if (activatedLoginpassword.equals(edtOldPass1)) {
                    if (edtNewPass1.equals(edtNewPassRe1)) {
                        final SharedPreferences.Editor edit = ActiveDeviceStore.getPreferences().edit();
                        edit.putString("LoginPassword", edtNewPass1);
                        // commit writes the new password synchronously, before the success toast
                        // is shown.
                        edit.commit();
                        softwareSettingsFragment.requireContext();
                        Toast.makeText(context1, softwareSettingsFragment.requireContext().getString(R.string.PasswordChangeSuccessfully), Toast.LENGTH_SHORT).show();
                    } else {
                        STATUS_PASSWORD_ERR1 = R.string.PasswordAndRepasswordNotEqual;
                        Toast.makeText(context1, softwareSettingsFragment.getString(STATUS_PASSWORD_ERR1), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    STATUS_PASSWORD_ERR1 = R.string.InvalidPassword;
                    Toast.makeText(context1, softwareSettingsFragment.getString(STATUS_PASSWORD_ERR1), Toast.LENGTH_SHORT).show();
                }
                // Runs after every outcome, so the activity closes whether the change succeeded or
                // failed.
                softwareSettingsFragment.getActivity().finish();
                break;
            default:
                // Default branch: the fields hold a SocketClient, two Strings and a boolean array,
                // as set by the second constructor.
                final SocketClient socketThread =(SocketClient)this.owner;
                final String code =(String)this.firstArg;
                final String data =(String)this.secondArg;
                final Context context2 = this.context;
                final boolean[] sent =(boolean[])this.thirdArg;
                try {
                    if (socketThread != null) {
                        // A null socket skips the send, but the timestamp below is still stored.
                        socketThread.SendData(code, data);
                    }
                    context2.getString(R.string.SocketSent);
                    // Stores the current time plus 5000 ms under "Socketdate". For example, a
                    // clock of 1,000,000 stores 1,005,000.
                    final long inCaseOfInternet = System.currentTimeMillis() + 5000L;
                    final SharedPreferences.Editor edit2 = ActiveDeviceStore.getPreferences().edit();
                    edit2.putLong("Socketdate", inCaseOfInternet);
                    edit2.commit();
                } catch (Exception ex) {
                    // Only the failure path writes the caller's flag; success leaves sent[0] as it
                    // was.
                    sent[0] = false;
                    context2.getString(R.string.SendSocketError);
                }
                break;
        }
    }

    public PasswordDialogListener(SocketClient socketThread, String code, String data, Context context, boolean[] sent) {

        // Fixed at 2 so that onClick always takes the default socket branch for this constructor.
        action = 2;
        this.owner = socketThread;
        this.firstArg = code;
        this.secondArg = data;
        this.context = context;
        this.thirdArg = sent;

    }
}
