/*
 * Click handler for SettingsFragment buttons, chosen by action code. Action 0 builds a
 * change-password dialog with three fields capped at 4 characters and attaches a
 * PasswordDialogListener with action 0 as its OK handler. Action 1 forwards to onbtnResetClick,
 * and any other code passes the fragment and the view to SettingsFragment.handleClick.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.pelsalin.anik.R;

public final class SettingsClickListener implements View.OnClickListener {


    public final SettingsFragment fragment;
    public final int action;


    public SettingsClickListener(final SettingsFragment fragment,final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch(action) {
            case 0:
                // fragment.rootView must already be inflated, because its context is used to build
                // the dialog.
                Context context = fragment.rootView.getContext();
                View dialogLayout = LayoutInflater.from(fragment.rootView.getContext()).inflate(R.layout.dialog_change_password, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setView(dialogLayout);
                final EditText edtNumberOld = dialogLayout.findViewById(R.id.edtNumberOLD);
                final EditText edtNumberNew = dialogLayout.findViewById(R.id.edtNumberNew);
                final EditText edtNumberRepeat = dialogLayout.findViewById(R.id.edtNumberRepeat);
                // LengthFilter only caps input at 4 characters. The OK handler still rejects a new
                // password shorter than 4.
                edtNumberOld.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                edtNumberNew.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                edtNumberRepeat.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});


                builder.setTitle(R.string.ChangePassword);
                // The inflated fields themselves are passed, so the listener reads their text when
                // OK is pressed. A new dialog is built on every click, so the fields start empty
                // each time.
                builder.setPositiveButton(R.string.btnOK, new PasswordDialogListener(this.fragment, edtNumberOld, edtNumberNew, edtNumberRepeat, context, 0));
                builder.create().show();
                break;
            case 1:
                this.fragment.onbtnResetClick(view);
                break;
            default:
                SettingsFragment.handleClick(fragment, view);
                break;
        }
    }

}
