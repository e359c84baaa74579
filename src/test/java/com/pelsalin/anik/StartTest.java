package com.pelsalin.anik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.TimerTask;

import app.ui.SplashFragment;

/**
 * The start: the launcher activity opens the splash overlay over itself, and once the splash is
 * done the home screen shows that no device is registered yet.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsSplashThenHomeWithNoDevice() throws Exception {
        AppLauncher ui = new AppLauncher();
        ShadowChoreographer.setPaused(true);   // the splash logo pulses for ever, as in ui.boot
        dalvik.system.CloseGuard.setEnabled(false);
        ui.start(HomeActivity.class, null);
        ui.settle(0);
        StartupActivity startup = (StartupActivity) ui.top();
        assertTrue(startup.getSupportFragmentManager().findFragmentById(R.id.fragment_main) instanceof SplashFragment);

        ui.settle(1500);
        assertTrue(ui.top() instanceof HomeActivity);
        String noDevice = ui.top().getString(R.string.NoDeviceRegistered);
        assertEquals(noDevice, ((TextView) ui.findView("txtDeviceName")).getText().toString());
        assertEquals(R.drawable.not_select_icon, shadowOf(((ImageView) ui.findView("imgDeviceIcon")).getDrawable()).getCreatedFromResId());
        assertEquals(noDevice, ((TextView) ui.findView("empty_device_view")).getText().toString());
        assertEquals(View.VISIBLE, ui.findView("btnAddDevice").getVisibility());
        // The SMS permissions and the phone state are asked for in one request: a second one
        // made while the first is open would be refused.
        assertEquals(java.util.List.of(Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_PHONE_STATE),
                java.util.Arrays.asList(shadowOf(ui.top()).getLastRequestedPermission().requestedPermissions));

        // Once the home screen is closed, its refresh ends with it.
        HomeActivity home = (HomeActivity) ui.top();
        ui.stack.get(ui.stack.size() - 1).pause().stop().destroy();
        assertThrows(IllegalStateException.class, () -> home.refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }
}
