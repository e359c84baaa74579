/*
 * Routes clicks from the home screen to HomeFragment2 by an index fixed at construction. Indexes 0
 * to 3 call the arm, disarm, half-arm and sound handlers, and 4 sends command code 32 for the
 * fragment's deviceId. Any other index opens BlankActivity with a NewDeviceFragment and the
 * add-device title.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pelsalin.anik.BlankActivity;
import com.pelsalin.anik.R;
import app.alarm.support.AlarmHelper;
import app.command.CommandSender;

public final class HomeFragment2ClickListener implements View.OnClickListener {
    public final int index;
    public final HomeFragment2 owner;

    public HomeFragment2ClickListener(HomeFragment2 homeFragment2, int index) {
        this.index = index;
        this.owner = homeFragment2;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment2 homeFragment2;
        // Each case returns or ends the switch, so only one action runs per click.
        switch (this.index) {
            case 0: {
                this.owner.onbtnArmClick(view);
                return;
            }
            case 1: {
                this.owner.onbtnDisArmClick(view);
                return;
            }
            case 2: {
                this.owner.onbtnHalfArmClick(view);
                return;
            }
            case 3: {
                this.owner.onbtnSoundClick(view);
                return;
            }
            case 4: {
                homeFragment2 = this.owner;
                try {
                    // No arguments follow the code. An exception is shown as a long Toast, and the
                    // log call is skipped.
                    CommandSender.send(homeFragment2.requireContext(), homeFragment2.deviceId, 32);
                    AlarmHelper.log("al:");
                    "".toLowerCase();
                } catch (Exception e) {
                    Toast.makeText(homeFragment2.requireContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
                return;
            }
            default:
                // Open the "add device" screen
                int noSelection = HomeFragment2.NO_SELECTION_ID;
                homeFragment2 = this.owner;
                Intent intent = new Intent(homeFragment2.requireContext(), BlankActivity.class);
                // The fragment and title are set on static fields of BlankActivity before
                // startActivity; the intent itself carries no extras.
                BlankActivity.pendingFragment = new NewDeviceFragment();
                BlankActivity.toolbarTitle = homeFragment2.getString(R.string.AddDevice);
                homeFragment2.startActivity(intent);
        }
    }
}
