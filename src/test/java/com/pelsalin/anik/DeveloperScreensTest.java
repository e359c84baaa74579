/*
 * Drives the developer test menu (TestActivity) and its screens through AppLauncher and checks
 * what each button leaves behind in Robolectric's shadows: started activities and fragments,
 * dialogs, queued jobs and alarms, toasts, sent SMS, media player states and the cipher screen's
 * results. Every test starts from a fresh TestActivity set up in startTestMenu, then clicks and
 * types by view id name through steps or run. Several tests set shadow state first (permissions,
 * subscriptions, device id, media info) because the screens read it when clicked. The last two
 * tests start MainActivity and the screens the menu never opens directly, through the same
 * launcher.
 */
package com.pelsalin.anik;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.provider.Settings;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.SubMenu;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.pelsalin.anik.model.mAlarmSchedulerReceiver;
import com.pelsalin.anik.model.mEncryption;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.util.DataSource;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;

import app.alarm.support.AlarmHelper;
import app.prefs.ActiveDeviceStore;
import app.ui.AnimationFragment;
import app.ui.BottomSheetFragment;
import app.ui.DeviceFragment;
import app.ui.NewDeviceFragment;
import app.ui.ScheduleListFragment;

/** TestActivity's buttons, the screens they open, and the drawer screen MainActivity (issue 11). */
@RunWith(RobolectricTestRunner.class)
public class DeveloperScreensTest {

    /**
     * Robolectric's application; system services and their shadows are read through it, so what
     * the screens schedule or start can be checked here.
     */
    final Application app = RuntimeEnvironment.getApplication();
    AppLauncher ui;

    @Before
    public void startTestMenu() throws Exception {
        // A new launcher per test, so no activity stack carries over from the previous test.
        ui = new AppLauncher();
        ui.boot(false);
        // Each test begins with TestActivity on top; back from any opened screen is expected to
        // return to it.
        ui.start(TestActivity.class, new Intent(app, TestActivity.class));
    }

    /**
     * Assumes the top activity is a FragmentActivity; returns whatever fragment currently sits in
     * the given container, or null if none.
     */
    Fragment shown(int containerId) {
        return ((FragmentActivity) ui.top()).getSupportFragmentManager().findFragmentById(containerId);
    }

    @Test
    public void menuButtonsOpenTheirScreens() throws Exception {
        // Pairs of button id name and the activity class that button is expected to open; each is
        // opened and then closed with back.
        Object[][] cases = {{"button7", BottomNavigationActivity.class}, {"button8", SocketTestActivity.class},
                {"button9", EncriptionTestActivity.class}};
        for (Object[] c : cases) {
            ui.steps("click " + c[0]);
            assertEquals(c[1], ui.top().getClass());
            ui.steps("back");
            assertEquals(TestActivity.class, ui.top().getClass());
        }
        // Scheduler: the mJobService test job is queued, then the schedule list opens in BlankActivity.
        ui.steps("click button2");
        // Exactly one job is pending after the click, so a second click without back would be seen
        // as a change here.
        assertEquals(1, app.getSystemService(JobScheduler.class).getAllPendingJobs().size());
        assertEquals(BlankActivity.class, ui.top().getClass());
        assertTrue(shown(R.id.fragment_main) instanceof ScheduleListFragment);
        ui.steps("back");
        // Notification settings: the system screen for this app.
        ui.run("click button4");
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void animationScreenPlaysEachAnimationOnItsImage() throws Exception {
        ui.steps("click button5");
        assertTrue(shown(R.id.fragment_main) instanceof AnimationFragment);
        ImageView image = (ImageView) ui.findView("imgTest");
        Class<?>[] kinds = {ScaleAnimation.class, TranslateAnimation.class, RotateAnimation.class, AlphaAnimation.class, AnimationSet.class};
        // Buttons one to five on the animation screen map by index to the classes in kinds, so
        // button1 sets a ScaleAnimation and button5 an AnimationSet.
        for (int i = 0; i < kinds.length; i++) {
            ui.run("click button" + (i + 1));
            assertEquals(kinds[i], image.getAnimation().getClass());
        }
        // The fade runs over its five seconds: half way, the image is half opaque.
        ui.run("click button4");
        android.view.animation.Transformation halfWay = new android.view.animation.Transformation();
        // With start time 0, the 2500 passed next is the elapsed time, half of the five second
        // fade, so alpha is expected at 0.5 within 0.01.
        image.getAnimation().setStartTime(0);
        image.getAnimation().getTransformation(2500, halfWay);
        assertEquals(0.5f, halfWay.getAlpha(), 0.01f);
    }

    @Test
    public void bottomSheetButtonShowsTheSheet() throws Exception {
        ui.steps("click button6");
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The dialog must be both a BottomSheetDialog and showing; a created but dismissed sheet
        // fails.
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
        // The first fragment in the top activity's manager is expected to be the
        // BottomSheetFragment.
        assertTrue(((FragmentActivity) ui.top()).getSupportFragmentManager().getFragments().get(0) instanceof BottomSheetFragment);
    }

    @Test
    public void timePickerButtonShowsA24HourPickerAtTheCurrentTime() throws Exception {
        Calendar now = Calendar.getInstance();
        ui.steps("click button1");
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(picker).getIs24HourView());
        // Only the hour is compared, so a minute that ticks over between reading now and the click
        // does not fail the test.
        assertEquals(now.get(Calendar.HOUR_OF_DAY), shadowOf(picker).getHourOfDay());
        ui.steps("dialog yes");      // TestTimeSetListener 0 only touches the activity
        assertEquals(TestActivity.class, ui.top().getClass());
    }

    @Test
    public void dailyAlarmButtonSchedulesTheReceiverEveryDay() throws Exception {
        ui.steps("click button11");
        // The button is expected to set one alarm; getNextScheduledAlarm returns it together with
        // its type, interval and PendingIntent.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // The trigger time is fixed by the button, not derived from now: 4 September 2023 at 10:52
        // in the default time zone, with Calendar.SEPTEMBER as month 8.
        assertEquals(Arrays.asList(2023, Calendar.SEPTEMBER, 4, 10, 52), Arrays.asList(at.get(Calendar.YEAR),
                at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH), at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)));
        // The saved intent of the alarm's PendingIntent names mAlarmSchedulerReceiver, the
        // SEND_SMS_ACTION action and the phone_number extra that the receiver will read.
        Intent sent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(mAlarmSchedulerReceiver.class.getName(), sent.getComponent().getClassName());
        assertEquals("SEND_SMS_ACTION", sent.getAction());
        assertEquals("09000000000", sent.getStringExtra("phone_number"));
    }

    @Test
    public void deviceIdButtonToastsTheImeiOnlyWithPhoneStatePermission() throws Exception {
        ui.steps("click button10");
        // Without READ_PHONE_STATE the button toasts the failure text instead of a code.
        assertEquals("Unable to retrieve IMEI code", ShadowToast.getTextOfLatestToast());
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // After the permission is granted, the shadow TelephonyManager supplies this device id,
        // and the toast then repeats it.
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
        ui.steps("click button10");
        assertEquals("IMEI code: 356938035643809", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smsButtonsSendTheTestSmsThroughSimSlotZeroAndOne() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Two active subscriptions, ids 7 and 8, in slots 0 and 1; each SMS button picks its slot,
        // and the per subscription SmsManager shows which one sent.
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfoList(Arrays.asList(
                SubscriptionInfoBuilder.newBuilder().setId(7).setSimSlotIndex(0).buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(8).setSimSlotIndex(1).buildSubscriptionInfo()));
        ui.steps("click button12; click button13");
        // The message from button12 is found on subscription 7, the one in slot 0.
        ShadowSmsManager.TextSmsParams slot0 = shadowOf(SmsManager.getSmsManagerForSubscriptionId(7)).getLastSentTextMessageParams();
        assertEquals("09000000000", slot0.getDestinationAddress());
        assertEquals("متن پیام", slot0.getText());
        ShadowSmsManager.TextSmsParams slot1 = shadowOf(SmsManager.getSmsManagerForSubscriptionId(8)).getLastSentTextMessageParams();
        assertEquals("09000000000", slot1.getDestinationAddress());
        // The second button's text differs from the first only by the trailing 8.
        assertEquals("متن پیام8", slot1.getText());
    }

    @Test
    public void mediaButtonsDriveThePlayer() throws Exception {
        // Robolectric's player only knows sources it is told about (the 0.2 s red_alarm sound).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.red_alarm),
                new ShadowMediaPlayer.MediaInfo(200, 0));
        ui.steps("click button3");
        MediaActivity media = (MediaActivity) ui.top();
        // The shadow of the screen's own player, so its state can be read and its position set by
        // hand.
        ShadowMediaPlayer player = shadowOf(media.mediaPlayer);
        // Looping is already set when the screen opens, before any button is pressed.
        assertTrue(media.mediaPlayer.isLooping());
        ui.steps("click start_btn; click isplaying_btn");
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        // The isplaying button reads the player and toasts the result, so the toast follows the
        // state set by start and pause.
        assertEquals("isPlaying: true", ShadowToast.getTextOfLatestToast());
        ui.steps("click pause_btn; click isplaying_btn");
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
        assertEquals("isPlaying: false", ShadowToast.getTextOfLatestToast());
        player.setCurrentPosition(150);      // as if paused 150 ms into the sound
        ui.steps("click position_btn");
        assertEquals(150, media.positionMillis);
        // 150 ms is under one second, so both the minute and the second fields format as 00.
        assertEquals(String.format("%02d min, %02d sec", 0, 0), media.timeText.getText().toString());
        // The position is moved away to 20 so that the seek can be seen bringing it back to the
        // stored 150.
        player.setCurrentPosition(20);
        ui.steps("click seekto_btn");
        assertEquals(150, media.mediaPlayer.getCurrentPosition());
        ui.steps("click stop_btn");      // stopped, then prepared again so start can play it
        assertEquals(ShadowMediaPlayer.State.PREPARED, player.getState());
        ui.steps("click start_btn; back");  // leaving the screen ends its looping sound
        // State END means the player was released when the screen went away.
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }

    @Test
    public void encryptionScreenShowsWhyTheHiddenKeyIsRefusedAndTheCipherRoundTrips() throws Exception {
        // edtContent2 gets 32 hex digits, which are 16 bytes, one AES block.
        ui.steps("click button9; type edtContent hello; click btnEncrypt; type edtContent2 00112233445566778899AABBCCDDEEFF; click btnDecrypt");
        // The app-wide key and IV are placeholders here: AES refuses them and the screen says why.
        assertTrue(((TextView) ui.findView("txtResult")).getText().toString().contains("key"));
        assertTrue(((TextView) ui.findView("txtResult2")).getText().toString().contains("key"));
        // With a real key the screen's steps round-trip: zero-padded to a block, hex, back.
        byte[] key = AlarmHelper.getHex("000102030405060708090A0B0C0D0E0F");
        byte[] iv = AlarmHelper.getHex("0F0E0D0C0B0A09080706050403020100");
        // "hello" is five UTF-8 bytes, padded with eleven zero bytes to one 16 byte block, as the
        // screen pads its input.
        byte[] block = Arrays.copyOf("hello".getBytes(StandardCharsets.UTF_8), 16);
        String hex = AlarmHelper.Hex(mEncryption.encrypt(key, iv, block));
        // One 16 byte cipher block gives 32 hex characters.
        assertEquals(32, hex.length());
        assertNotEquals(AlarmHelper.Hex(block), hex);
        // Decrypting returns the whole padded block, zero bytes included, not just "hello".
        assertArrayEquals(block, mEncryption.decrypt(key, iv, AlarmHelper.getHex(hex)));
    }

    @Test
    public void mainActivityListsTheDevicesInItsDrawerAndOpensDeviceSettings() throws Exception {
        // Started with no intent; with no device stored yet it opens on NewDeviceFragment.
        ui.start(MainActivity.class, null);
        assertTrue(shown(R.id.nav_host_fragment) instanceof NewDeviceFragment);
        // back pops NewDeviceFragment (it went on the back stack), closes MainActivity, then TestActivity
        ui.steps("back; back; back; click btnAddDevice; type edtName Home; type edtPhone 09121234567; type edtPassword 1234; click btnOK; dialog yes; back; "
                + "click llSelectDevice; click txtAddDevice; type edtName Shop; type edtPhone 09127654321; type edtPassword 4321; click imgStore; click btnOK; dialog yes");
        // Started again after Home and Shop were stored, and now opens on DeviceFragment instead.
        ui.start(MainActivity.class, null);
        MainActivity main = (MainActivity) ui.top();
        assertTrue(shown(R.id.nav_host_fragment) instanceof DeviceFragment);
        NavigationView drawer = main.findViewById(R.id.nav_view);
        // The submenu at menu index 6 holds one row per stored device, in the order they were
        // added.
        SubMenu devices = drawer.getMenu().getItem(6).getSubMenu();
        assertEquals(2, devices.size());
        assertEquals("Home", devices.getItem(0).getTitle().toString());
        assertEquals("Shop", devices.getItem(1).getTitle().toString());
        // A device row becomes the active device.
        int homeId = devices.getItem(0).getItemId();
        // Acting on a device row makes that device active; idle lets the posted work finish before
        // the check.
        drawer.getMenu().performIdentifierAction(homeId, 0);
        ui.idle();
        // The row's menu item id is what becomes the active device id.
        assertEquals(homeId, ActiveDeviceStore.getActiveDeviceId());
        // The options menu's device_settings opens MenuActivity2.
        shadowOf(main).clickMenuItem(R.id.device_settings);
        ui.settle(0);
        assertEquals(MenuActivity2.class, ui.top().getClass());
        // MenuActivity2's toolbar is titled with the DeviceSettings string.
        assertEquals(app.getString(R.string.DeviceSettings), ((MenuActivity2) ui.top()).binding.toolbar.getTitle().toString());
    }

    @Test
    public void screensNothingInTheMenuOpensShowTheirLayouts() throws Exception {
        ui.start(MenuActivity.class, null);
        // The first child of the content view is the menu layout, and its first child is the
        // TextView that shows the DeviceSettings string.
        android.view.ViewGroup menu = (android.view.ViewGroup) ((android.view.ViewGroup) ui.top().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(app.getString(R.string.DeviceSettings), ((TextView) menu.getChildAt(0)).getText().toString());
        ui.start(DebugActivity.class, null);
        DebugActivity debug = (DebugActivity) ui.top();
        assertEquals(app.getString(R.string.debug_send), debug.binding.button.getText().toString());
        ui.start(BottomNavigationActivity.class, null);
        // The bottom navigation view must be shown, not only inflated.
        assertTrue(((BottomNavigationActivity) ui.top()).binding.bottomNavigation.isShown());
    }
}
