package app.test;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.pelsalin.anik.BlankActivity;
import com.pelsalin.anik.R;
import com.pelsalin.anik.fragment.AboutFragment;

import app.command.CommandSender;
import app.ui.ConfirmDialogListener;
import app.ui.DeviceListFragment;
import app.ui.MessageFragment;
import app.ui.NewDeviceFragment;
import app.ui.OutputNamesFragment;
import app.ui.RemoteNamesFragment;
import app.ui.ScheduleEditFragment;
import app.ui.ScheduleListFragment;
import app.ui.SignalFragment;
import app.ui.SingleAlarmFragment;
import app.ui.SmsTextFragment;
import app.ui.ZoneFragment;
import app.ui.devices.DialogCancelListener;

/**
 * One click listener for the single-action buttons of several screens; kind picks the screen and
 * owner must be that screen, or the cast throws ClassCastException.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ActionClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4: {
                // The site name shown in the About screen is opened in the browser.
                AboutFragment fragment = (AboutFragment) owner;
                String site = ((TextView) view).getText().toString().trim();
                if (!site.startsWith("http")) {
                    site = "http://" + site;
                }
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(site)));
                break;
            }
            case 5: {
                DeviceListFragment fragment = (DeviceListFragment) owner;
                ((BlankActivity) fragment.getActivity()).showFragmentWithTitle(new NewDeviceFragment(), fragment.getString(R.string.AddDevice));
                break;
            }
            case 6: {
                // Everything is deleted only after the user confirms.
                MessageFragment fragment = (MessageFragment) owner;
                AlertDialog.Builder alert = new AlertDialog.Builder(fragment.requireContext());
                alert.setTitle(fragment.getString(R.string.SmsAlertTitle));
                alert.setMessage(R.string.DoYouSureDeleteAllMessage);
                alert.setPositiveButton(R.string.Yes, new ConfirmDialogListener(0, fragment));
                alert.setNegativeButton(R.string.No, new DialogCancelListener(2));
                alert.show();
                break;
            }
            case 7:
                ((OutputNamesFragment) owner).onbtnOKClick(view);
                break;
            case 8:
                ((RemoteNamesFragment) owner).onbtnOKClick(view);
                break;
            case 9: {
                // The no-argument editor has schedule id 0, so it creates a new schedule.
                ScheduleListFragment fragment = (ScheduleListFragment) owner;
                ((BlankActivity) fragment.getActivity()).showFragmentWithTitle(new ScheduleEditFragment(), fragment.getString(R.string.Schedule));
                break;
            }
            case 10: {
                // Asks the device for its signal; the wait text stays until the timer redraws it.
                SignalFragment fragment = (SignalFragment) owner;
                CommandSender.send(fragment.requireContext(), fragment.deviceId, 10);
                ((TextView) fragment.rootView.findViewById(R.id.txtDate)).setText(R.string.PleaseWait);
                break;
            }
            case 11:
                ((SingleAlarmFragment) owner).onbtnOKClick(view);
                break;
            case 12:
                ((SmsTextFragment) owner).onbtnSendClick(view);
                break;
            default:
                ((ZoneFragment) owner).onbtnOKClick(view);
                break;
        }
    }
}
