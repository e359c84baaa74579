/*
 * Routes taps on the contact-number screen to a ContactNumberFragment by the integer code fixed at
 * construction, calling saveContactNumber or saveEmptyNumber with a slot number, or sending a
 * device command.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.pelsalin.anik.R;

import app.command.CommandSender;

public final class OptionClickListener implements View.OnClickListener {
    /**
     * Fixed for each listener; the mapping in onClick turns it into a slot number or the command.
     */
    public final int action;
    public final ContactNumberFragment owner;

    public OptionClickListener(ContactNumberFragment fragment, int action) {
        this.action = action;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        ContactNumberFragment fragment = this.owner;
        // Codes 1 to 10 call saveContactNumber with the same number. saveEmptyNumber gets slot 1
        // for code 0, slot 2 for code 11, and code minus 10 for codes 13 to 19 (slots 3 to 9).
        switch (this.action) {
            case 0:
                fragment.saveEmptyNumber(1);
                return;
            case 1:
                fragment.saveContactNumber(1);
                return;
            case 2:
                fragment.saveContactNumber(2);
                return;
            case 3:
                fragment.saveContactNumber(3);
                return;
            case 4:
                fragment.saveContactNumber(4);
                return;
            case 5:
                fragment.saveContactNumber(5);
                return;
            case 6:
                fragment.saveContactNumber(6);
                return;
            case 7:
                fragment.saveContactNumber(7);
                return;
            case 8:
                fragment.saveContactNumber(8);
                return;
            case 9:
                fragment.saveContactNumber(9);
                return;
            case 10:
                fragment.saveContactNumber(10);
                return;
            case 11:
                fragment.saveEmptyNumber(2);
                return;
            case 12:
                // Code 12 sends command 6 using the fragment's deviceId and shows a waiting text in
                // the date field.
                CommandSender.send(fragment.requireContext(), fragment.deviceId, 6);
                ((TextView) fragment.rootView.findViewById(R.id.txtDate)).setText(R.string.PleaseWait);
                return;
            case 13:
                fragment.saveEmptyNumber(3);
                return;
            case 14:
                fragment.saveEmptyNumber(4);
                return;
            case 15:
                fragment.saveEmptyNumber(5);
                return;
            case 16:
                fragment.saveEmptyNumber(6);
                return;
            case 17:
                fragment.saveEmptyNumber(7);
                return;
            case 18:
                fragment.saveEmptyNumber(8);
                return;
            case 19:
                fragment.saveEmptyNumber(9);
                return;
            // Catches code 20 and any other unlisted value, including negative ones, so each of
            // them ends up at saveEmptyNumber slot 10.
            default:
                fragment.saveEmptyNumber(10);
                return;
        }
    }
}
