/*
 * Positive-button handler that checks the typed text against the stored password of the device
 * with id fragment.userId. On a match it sends command code 2 for that device through
 * CommandSender; otherwise it shows an invalid-password toast.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.pelsalin.anik.R;

import app.db2.Device;
import app.command.CommandSender;

public final class PasswordCheckDialogListener implements DialogInterface.OnClickListener {


    public final SettingsFragment fragment;
    public final EditText edt_Password;
    public final Context context;

    public PasswordCheckDialogListener(SettingsFragment fragment, EditText edt_Password, Context context) {
         this.fragment = fragment;
         this.edt_Password = edt_Password;
        this.context = context;
    }


    @Override
    public final void onClick( DialogInterface dialogInterface, int which) {
        String strEdt_Password;
        Device device1 = Device.findById(context , fragment.userId);

       strEdt_Password = edt_Password.getText().toString();
        // Exact, case-sensitive string comparison. An empty field matches only an empty stored
        // password.
        if(device1.password.equals(strEdt_Password)){
            CommandSender.send(fragment.requireContext() , fragment.userId ,2);
        }else {
            Toast.makeText(context, fragment.getString(R.string.InvalidPassword), Toast.LENGTH_SHORT).show();
        }
    }

}
