/*
 * Handles the menu buttons of a FavoriteDevicesFragment: action 0 opens the device list and every
 * other value opens the add-device form. Both open BlankActivity, hand it the screen and title
 * through its static fields, then dismiss the menu.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.pelsalin.anik.BlankActivity;
import com.pelsalin.anik.R;

public final class MenuActionListener implements View.OnClickListener {
    public final int action;
    public final FavoriteDevicesFragment fragment;

    public MenuActionListener(FavoriteDevicesFragment fragment, int action){
        super();
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch(this.action) {
            case 0: {
                Intent intent = new Intent(this.fragment.requireContext(), BlankActivity.class);
                // The static fields are set before startActivity so that BlankActivity finds the
                // fragment and title to show.
                BlankActivity.pendingFragment = new DeviceListFragment();
                BlankActivity.toolbarTitle = this.fragment.getString(R.string.DeviceList);
                this.fragment.startActivity(intent);
                // dismiss runs straight after startActivity returns.
                this.fragment.dismiss();
                return;
            }
            // Any nonzero action, including a negative one, lands here.
            default: {
                // Each click creates a new fragment instance, so state from an earlier add-device
                // screen is not reused.
                Intent intent2 = new Intent(this.fragment.requireContext(), BlankActivity.class);
                BlankActivity.pendingFragment = new NewDeviceFragment();
                BlankActivity.toolbarTitle = this.fragment.getString(R.string.AddDevice);
                this.fragment.startActivity(intent2);
                this.fragment.dismiss();
            }
        }
    }
}
