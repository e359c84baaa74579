/*
 * Handles the clicks of the charge screen for one ChargeFragment, choosing the work by the action
 * number given at construction. Actions 0 to 2 read the code field and send a device command
 * through CommandSender, with the command number picked from the fragment's operator. Actions 3
 * and above switch the operator through setChargeType. The fragment must have rootView, deviceId
 * and operator set before any click arrives, and ChargeFragment.onCreateView sets them before it
 * attaches these listeners.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelsalin.anik.R;

import app.command.CommandSender;
import app.alarm.support.AlarmHelper;

public final class ChargeClickListener
        implements View.OnClickListener {
    public final ChargeFragment fragment;

    /**
     * 0 sends a charge code, 1 asks for credit, 2 asks for a report, 3 selects type 1 and any
     * other value selects type 2.
     */
    public final int action;

    public ChargeClickListener(ChargeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ChargeFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                int cType = 1;
                String code = ((EditText) fragment.rootView.findViewById(R.id.txtCode)).getText().toString();
                // A code shorter than 10 characters is refused with an alert and nothing is sent;
                // for example a 9-character code stops here.
                if (code.length() < 10) {
                    AlarmHelper.showAlertDialog(fragment.requireContext(), fragment.requireContext().getString(R.string.PleaseEnterChargeCodeCorrectly));
                } else if (!fragment.operator.equals("mtn")) {
                    if (fragment.operator.equals("mci")) {
                        cType = 23;
                    }
                    CommandSender.send(fragment.requireContext(), fragment.deviceId, cType, code);
                } else if (code.length() >= 10) {
                    CommandSender.send(fragment.requireContext(), fragment.deviceId, 24, code);
                }
                break;
            case 1:
                String code1 = ((EditText) fragment.rootView.findViewById(R.id.txtCode)).getText().toString();
                // Credit and report requests carry no code, so a non-empty field is refused with
                // an alert rather than ignored.
                if (code1.length() > 0) {
                    AlarmHelper.showAlertDialog(fragment.requireContext(), fragment.requireContext().getString(R.string.ChargeCodeMustBeEmpty));
                } else {
                    CommandSender.send(fragment.requireContext(), fragment.deviceId, fragment.operator.equals("mtn") ? 22 : fragment.operator.equals("mci") ? 21 : 1, new String[0]);
                    // The charge text shows the wait message until updateView next rewrites
                    // txtCharge.
                    TextView txt = fragment.rootView.findViewById(R.id.txtCharge);
                    txt.setText(fragment.getResources().getString(R.string.PleaseWait));
                }
                break;
            case 2:
                String code2 = ((EditText) fragment.rootView.findViewById(R.id.txtCode)).getText().toString();
                if (code2.length() > 0) {
                    AlarmHelper.showAlertDialog(fragment.requireContext(), fragment.requireContext().getString(R.string.ChargeCodeMustBeEmpty));
                } else if (fragment.operator.equals("mtn")) {
                    CommandSender.send(fragment.requireContext(), fragment.deviceId, 26);
                } else if (fragment.operator.equals("mci")) {
                    CommandSender.send(fragment.requireContext(), fragment.deviceId, 25);
                }
                break;
            case 3:
                fragment.setChargeType(1);
                break;
            // Reached by action 4 and by any other number, so an unknown action still stores type
            // 2.
            default:
                fragment.setChargeType(2);
        }
    }
}
