/*
 * Handles the buttons of a confirmation dialog for SetTimeFragment. Type 0 sends the fragment's
 * static smsCommand to its static devicePhoneNumber as one text message and shows a toast. Type 1
 * cancels the dialog, and any other type does nothing.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.telephony.SmsManager;
import android.widget.Toast;

public final class SmsConfirmListener implements DialogInterface.OnClickListener {
    public final int type;
    public final SetTimeFragment owner;

    public SmsConfirmListener(SetTimeFragment owner, int type) {
        super();
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int type = this.type;
        SetTimeFragment fragment = this.owner;
        switch(type) {
            case 0: {
                try {
                    // When checkSmsPermission returns false, nothing is sent and no toast is
                    // shown.
                    if(fragment.checkSmsPermission()) {
                        // The null sent and delivery intents mean no status comes back, so the
                        // toast below only confirms that the call returned.
                        SmsManager.getDefault().sendTextMessage(SetTimeFragment.devicePhoneNumber, null, SetTimeFragment.smsCommand, null, null);
                        Context context = fragment.requireContext();
                        Toast.makeText(context, "\u067e\u06cc\u0627\u0645 \u0627\u0631\u0633\u0627\u0644 \u0634\u062f", Toast.LENGTH_LONG).show();
                    }
                }
                catch(Exception e) {
                    // Any exception from sending, such as an empty number or message, shows this
                    // second toast instead.
                    Context context = fragment.requireContext();
                    Toast.makeText(context, "\u067e\u06cc\u0627\u0645\u06a9 \u0642\u0627\u0628\u0644 \u0627\u0631\u0633\u0627\u0644 \u0646\u06cc\u0633\u062a", Toast.LENGTH_LONG).show();
                }

                return;
            }
            case 1: {
                dialog.cancel();
                return;
            }
            default: {
                return;
            }
        }
    }
}
