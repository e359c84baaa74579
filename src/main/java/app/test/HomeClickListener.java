package app.test;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pelsalin.anik.BlankActivity;
import com.pelsalin.anik.HomeActivity;
import com.pelsalin.anik.R;

import app.alarm.support.AlarmHelper;
import app.command.CommandSender;
import com.pelsalin.anik.model.SocketClient;
import app.prefs.ActiveDeviceStore;
import app.ui.FavoriteDevicesFragment;
import app.ui.MenuFragment;
import app.ui.SettingsMenuFragment;
import app.ui.SocketInfoFragment;

/**
 * The ten buttons of HomeActivity's header and bottom bar; kind picks the button: 0/1 imgAlarm and
 * txtAlarm, 2/3 imgRelay and txtRelay, 4 fabUpdateStatus, 5 llSelectDevice, 6 imgSettings,
 * 7 imgMenu, 8 imgConnectionStatus, 9 imgSiren.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final int kind;

    public HomeClickListener(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
            case 1:
                // Back to the arm/disarm screen of the active device.
                activity.showDefaultFragment();
                break;
            case 2:
            case 3:
                activity.btnRelayClick(view);
                break;
            case 4:
                // Asks the active device for its status; the reply updates the screen.
                try {
                    CommandSender.send(activity, ActiveDeviceStore.getActiveDeviceId(), 29);
                } catch (Exception e) {
                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
                }
                break;
            case 5:
                new FavoriteDevicesFragment().show(activity.getSupportFragmentManager(), null);
                break;
            case 6: {
                Intent intent = new Intent(activity, BlankActivity.class);
                BlankActivity.pendingFragment = new MenuFragment();
                BlankActivity.toolbarTitle = activity.getString(R.string.DeviceSettings);
                activity.startActivity(intent);
                break;
            }
            case 7: {
                Intent intent = new Intent(activity, BlankActivity.class);
                BlankActivity.pendingFragment = new SettingsMenuFragment();
                BlankActivity.toolbarTitle = activity.getString(R.string.Settings);
                activity.startActivity(intent);
                break;
            }
            case 8:
                new SocketInfoFragment().show(activity.getSupportFragmentManager(), null);
                break;
            default:
                // Silences the alarm the socket link plays until the device clears its alarm.
                for (SocketClient client : HomeActivity.deviceClients.values()) {
                    client.isMute = true;
                }
                AlarmHelper.StopAlarm();
                break;
        }
    }
}
