package com.pelsalin.anik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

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
        ((HomeActivity) ui.top()).refreshTimer.cancel();   // it would outlive the test
    }
}
