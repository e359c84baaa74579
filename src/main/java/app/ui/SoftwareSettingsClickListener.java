/*
 * Handles clicks on the software settings screen for one SoftwareSettingsFragment. Action 0 opens
 * a change-password dialog, action 1 asks for confirmation before a software reset, and actions 2
 * and 3 switch the language.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.pelsalin.anik.R;

import app.ui.devices.DialogCancelListener;

/**
 * One listener serves several settings buttons, and action selects the behaviour. Action 4 and
 * every value above it end in applyTheme with the clicked view.
 */
public final class SoftwareSettingsClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; each button gets its own listener instance with its own code.
     */
    public final int action;
    public final SoftwareSettingsFragment owner;

    public SoftwareSettingsClickListener(SoftwareSettingsFragment fragment, int action) {
        this.action = action;
        owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        SoftwareSettingsFragment fragment = owner;
        switch (action) {
            case 0:
                // Built from rootView's context, so the fragment's view must already exist when
                // this button is clicked.
                Context context = fragment.rootView.getContext();
                LayoutInflater inflater = LayoutInflater.from(fragment.rootView.getContext());
                // Inflated without a parent because AlertDialog.Builder attaches the view itself
                // through setView.
                View view = inflater.inflate(R.layout.dialog_change_password, null);
                AlertDialog.Builder alert = new AlertDialog.Builder(
                        context);
                alert.setView(view);
                final EditText oldPass = view.findViewById(R.id.edtNumberOLD);
                final EditText newPass = view.findViewById(R.id.edtNumberNew);
                final EditText repPass = view.findViewById(R.id.edtNumberRepeat);
                alert.setTitle(fragment.getString(R.string.ChangePassword));
                //***listener password
                alert.setPositiveButton(fragment.getString(R.string.btnOK), new PasswordDialogListener(fragment, oldPass, newPass, repPass, context, 1));
                AlertDialog alertDialog = alert.create();
                alertDialog.show();
                break;
            case 1:
                int noSelection = SoftwareSettingsFragment.NO_SELECTION;
                AlertDialog.Builder alert1 = new AlertDialog.Builder(fragment.requireContext());
                alert1.setTitle(fragment.requireContext().getString(R.string.Warning));
                alert1.setMessage(fragment.requireContext().getString(R.string.SoftwareResetDoYouSure));
                // Yes leads to ResetDialogListener with code 1 and No to DialogCancelListener with
                // code 5; nothing in this method resets anything itself.
                alert1.setPositiveButton(fragment.requireContext().getString(R.string.Yes), new ResetDialogListener(1, fragment));
                alert1.setNegativeButton(fragment.requireContext().getString(R.string.No), new DialogCancelListener(5));
                alert1.show();
                break;
            case 2:
                noSelection = SoftwareSettingsFragment.NO_SELECTION;
                // Languages are passed as two-letter codes, "fa" for action 2 and "en" for action
                // 3.
                fragment.setLanguage("fa");
                break;
            case 3:
                noSelection = SoftwareSettingsFragment.NO_SELECTION;
                fragment.setLanguage("en");
                break;
            case 4:
                SoftwareSettingsFragment.applyTheme(fragment, v);
                break;
            case 5:
                SoftwareSettingsFragment.applyTheme(fragment, v);
                break;
            case 6:
                SoftwareSettingsFragment.applyTheme(fragment, v);
                break;
            case 7:
                SoftwareSettingsFragment.applyTheme(fragment, v);
                break;
            default:
                SoftwareSettingsFragment.applyTheme(fragment, v);
                break;
        }
    }
}
