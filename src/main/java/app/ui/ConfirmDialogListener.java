/*
 * Acts on a positive click in a confirmation dialog, choosing the action from an integer type
 * fixed at construction and applying it to the fragment that opened the dialog. Type 0 empties the
 * stored messages and reloads the list. Type 1 opens a second dialog whose input goes to
 * PasswordCheckDialogListener. Any other type sends the host activity back.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.pelsalin.anik.R;

import androidx.fragment.app.Fragment;

import com.pelsalin.anik.data.DatabaseHelper;

/**
 * Confirm dialog click listener
 */
public final class ConfirmDialogListener implements DialogInterface.OnClickListener{

    /**
     * Picks the onClick branch. The fragment must be of the class that branch casts to, or the
     * cast throws.
     */
    public final int type;
    public final Fragment fragment;

    public ConfirmDialogListener(int type, Fragment fragment)
    {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch(type){
            case 0: {
                MessageFragment messageFragment = ((MessageFragment)this.fragment);
                // delete all stored messages, then refresh the list
                try {
                    Context context = messageFragment.requireContext();
                    SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
                    // A null where clause deletes every row, and the database is closed before the
                    // list reloads. Any exception in this block is swallowed without notice.
                    db.delete("Message", null, null);
                    db.close();
                    messageFragment.loadMessages();
                } catch (Exception e) {}
                break;
            }
            case 1: {
                SettingsFragment frag = (SettingsFragment)fragment;
                Context context = frag.rootView.getContext();
                View contentView = LayoutInflater.from(frag.rootView.getContext()).inflate(R.layout.dialog_contact_number, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setView(contentView);
                final EditText edtNumber = contentView.findViewById(R.id.edtNumber);
                builder.setTitle(frag.getString(R.string.EnterPassword));
                // No negative button is set, so the dialog closes only through OK or by being
                // cancelled.
                builder.setPositiveButton(R.string.btnOK, new PasswordCheckDialogListener(frag, edtNumber, context));
                AlertDialog dlg = builder.create();
                dlg.show();
                break;
            }
            default: {
                SoftwareSettingsFragment f = ((SoftwareSettingsFragment)fragment);
                try {
                    // Any exception here is swallowed, such as the one thrown when a detached
                    // fragment's activity is null.
                    f.getActivity().onBackPressed();
                } catch (Exception e) {}
                break;
            }
        }
    }

}
