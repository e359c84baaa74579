/*
 * Routes a click on one of DeviceFragment's controls to the handler that its action number picks.
 * Action 9 arms, 10 disarms and 12 half-arms; action 13 sends command 29 with "out" to the
 * fragment's device and then refreshes its status. Every other value, including numbers outside 0
 * to 20, toggles an output, and the handler gets the clicked view to tell which one.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import app.alarm.support.AlarmHelper;
import app.command.CommandSender;

/**
 * One instance per control; the action number is fixed at construction and never changes.
 */
public final class ControlClickListener implements View.OnClickListener {
    public final int action;
    public final DeviceFragment owner;

    public ControlClickListener(DeviceFragment deviceFragment, int action) {
        this.action = action;
        this.owner = deviceFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        DeviceFragment deviceFragment = this.owner;
        // The cases that call onOutputToggle all behave the same, so any new action number that
        // needs no special handling already falls to the default branch.
        switch (action) {
            case 0:
                deviceFragment.onOutputToggle(view);
                return;
            case 1:
                deviceFragment.onOutputToggle(view);
                return;
            case 2:
                deviceFragment.onOutputToggle(view);
                return;
            case 3:
                deviceFragment.onOutputToggle(view);
                return;
            case 4:
                deviceFragment.onOutputToggle(view);
                return;
            case 5:
                deviceFragment.onOutputToggle(view);
                return;
            case 6:
                deviceFragment.onOutputToggle(view);
                return;
            case 7:
                deviceFragment.onOutputToggle(view);
                return;
            case 8:
                deviceFragment.onOutputToggle(view);
                return;
            case 9:
                deviceFragment.onbtnArmClick(view);
                return;
            case 10:
                deviceFragment.onbtnDisArmClick(view);
                return;
            case 11:
                deviceFragment.onOutputToggle(view);
                return;
            case 12:
                deviceFragment.onbtnHalfArmClick(view);
                return;
            case 13:
                deviceFragment.getClass();
                try {
                    // Sends command 29 with key "out" and an empty value; the log entry and the
                    // status refresh run only when send returns without throwing.
                    CommandSender.send(deviceFragment.requireContext(), deviceFragment.deviceId, 29, "out", "");
                    AlarmHelper.log("out:");
                    "".toLowerCase();
                    deviceFragment.refreshStatus();
                    return;
                } catch (Exception e) {
                    // On a failed send the exception text is shown and the status is not
                    // refreshed.
                    Toast.makeText(deviceFragment.requireContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    return;
                }
            case 14:
                deviceFragment.onOutputToggle(view);
                return;
            case 15:
                deviceFragment.onOutputToggle(view);
                return;
            case 16:
                deviceFragment.onOutputToggle(view);
                return;
            case 17:
                deviceFragment.onOutputToggle(view);
                return;
            case 18:
                deviceFragment.onOutputToggle(view);
                return;
            case 19:
                deviceFragment.onOutputToggle(view);
                return;
            case 20:
                deviceFragment.onOutputToggle(view);
                return;
            default:
                deviceFragment.onOutputToggle(view);
                return;
        }
    }
}
