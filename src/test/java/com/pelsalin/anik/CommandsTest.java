/*
 * Checks the SMS each screen sends to a stored panel, the template filling and the 10 s throttle.
 * Each test stores one device, boots AppLauncher and waits for the home screen, so bootWith must
 * run before any other helper. press() clears the shadow SmsManager, clicks, answers the confirm
 * dialog and returns the text that reached SmsManager, so null means nothing was sent. After each
 * send, afterThrottle writes the "SMSdate" value the throttle checks, so the next press is not
 * refused. rows() reads the Message table by device and type in id order: each attempt writes a
 * "debug" row and each SMS that goes out an "out" row.
 */
package com.pelsalin.anik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.SmsManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.command.CommandSender;
import app.db2.Device;
import app.db2.DeviceDbHelper;
import app.prefs.ActiveDeviceStore;
import app.settings.SettingsStore;
import app.ui.RelayFragment;

/** Commands sent to the panel as SMS (issue 4): each screen's buttons, the templates and the 10 s throttle. */
@RunWith(RobolectricTestRunner.class)
public class CommandsTest {

    final Application app = RuntimeEnvironment.getApplication();
    AppLauncher ui;

    /** A device stored as the add form stores it (default SIM slot), then the app started on it. */
    void bootWith(String model) throws Exception {
        // The model string decides the command table: a480 has extra codes that the other models
        // lack.
        Device.insert(app, "Home", "09121234567", "09121234567", "", "1234", model, "home", 1, -1, 1);
        ui = new AppLauncher();
        ui.boot(false);
        // the splash overlay closes on its own timer; on a busy machine it may take longer than boot waits
        ui.settleUntil(() -> ui.top() instanceof HomeActivity, 5000);
    }

    /** Clicks the view, answers the confirm dialog and returns the SMS text handed to SmsManager. */
    String press(View view, String answer) throws Exception {
        // Cleared first, so a null result below means this press sent nothing.
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
        view.performClick();
        // The first settle lets the confirm dialog appear before it is answered; the second lets
        // the send run.
        ui.settle(0);
        ui.run("dialog " + answer);
        ui.settle(0);
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        if (sms == null) return null;
        // Every command goes to the number stored for the device.
        assertEquals("09121234567", sms.getDestinationAddress());
        return sms.getText();
    }

    /** Ends the 10 s window the last sent SMS opened, as if the time had passed. */
    void afterThrottle() {
        ActiveDeviceStore.putValue("SMSdate", System.currentTimeMillis() - 1000);
    }

    View home(String id) {
        // Home shows its buttons inside the fragment held in fcvMain, so the lookup searches that
        // fragment's view; after imgRelay this finds the relay buttons.
        Fragment f = ((FragmentActivity) ui.top()).getSupportFragmentManager().findFragmentById(R.id.fcvMain);
        return f.requireView().findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName()));
    }

    List<String> rows(String type) {
        return rows(1, type);
    }

    List<String> rows(int device, String type) {
        List<String> out = new ArrayList<>();
        SQLiteDatabase db = new DeviceDbHelper(app).getReadableDatabase();
        // Ordered by id, so the list keeps the order in which the rows were written.
        Cursor c = db.query("Message", new String[]{"content"}, "device_id=? and type=?", new String[]{"" + device, type}, null, null, "id");
        while (c.moveToNext()) out.add(c.getString(0));
        c.close();
        db.close();
        return out;
    }

    @Test
    public void armHalfArmDisarmFromHomeScreen() throws Exception {
        bootWith("a400");
        ui.steps("click imgArm");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.SmsAlertTitle), shadowOf(confirm).getTitle().toString());
        ui.steps("dialog yes");
        // Each command is a code prefix followed by the device password, here *AR then 1234.
        assertEquals("*AR1234", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
        assertEquals(app.getString(R.string.SmsSent), ShadowToast.getTextOfLatestToast());
        afterThrottle();
        assertEquals("*HA1234", press(ui.findView("imgHalfArm"), "yes"));
        afterThrottle();
        assertEquals("*DI1234", press(ui.findView("imgDisArm"), "yes"));
        // every attempt leaves a "debug" row and, once the user confirmed and it went, an "out" row
        assertEquals(List.of("*AR1234", "*HA1234", "*DI1234"), rows("debug"));
        assertEquals(List.of("*AR1234", "*HA1234", "*DI1234"), rows("out"));
    }

    @Test
    public void a480ArmIsSilentWhileTheSoundSwitchIsOff() throws Exception {
        bootWith("a480");
        // The sound switch sends no SMS; it only stores "off" for device 1.
        home("imgSound").performClick();
        ui.settle(0);
        assertEquals("off", SettingsStore.getValue(1, app, "sound", "on"));
        assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
        // With sound off the a480 arms and disarms with the silent codes *AS and *DS.
        assertEquals("*AS1234", press(home("imgArm"), "yes"));
        afterThrottle();
        assertEquals("*DS1234", press(home("imgDisArm"), "yes"));
        afterThrottle();
        home("imgSound").performClick();
        assertEquals("on", SettingsStore.getValue(1, app, "sound", "on"));
        // Switching sound back on restores *AR; half arm is the same *HA either way.
        assertEquals("*AR1234", press(home("imgArm"), "yes"));
        afterThrottle();
        assertEquals("*HA1234", press(home("imgHalfArm"), "yes"));
    }

    @Test
    public void a480AlarmButtonSendsAlarmCommand() throws Exception {
        bootWith("a480");
        assertEquals("*AL1234", press(home("imgAlarm"), "yes"));
    }

    @Test
    public void outputsFromRelayScreenAndMomentaryBlinks() throws Exception {
        bootWith("gl150");
        ui.steps("click imgRelay");
        assertTrue(((FragmentActivity) ui.top()).getSupportFragmentManager().findFragmentById(R.id.fcvMain) instanceof RelayFragment);
        // Relay commands put the output number before the password and on or off after it; a
        // momentary output ends in "nf".
        assertEquals("*r11234on", press(home("txtON1"), "yes"));
        afterThrottle();
        assertEquals("*r61234off", press(home("txtOFF6"), "yes"));
        afterThrottle();
        View mom2 = home("txtMOM2");
        mom2.performClick();
        // The momentary button lights as soon as it is clicked, before the confirm dialog is
        // answered.
        assertEquals(R.drawable.btn_on, shadowOf(mom2.getBackground()).getCreatedFromResId());
        ui.settle(0);
        ui.steps("dialog yes");
        assertEquals("*r21234nf", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
        ui.settle(4000);   // seven 500 ms ticks of the blink timer end on "off"
        assertEquals(R.drawable.btn_off, shadowOf(mom2.getBackground()).getCreatedFromResId());
    }

    @Test
    public void outputsArmAndStatusFromDeviceScreen() throws Exception {
        bootWith("a600");
        // The device screen opens on top of home, so findView searches its views.
        ui.start(MainActivity.class, null);
        assertEquals("*r41234nf", press(ui.findView("txtMOM4"), "yes"));
        afterThrottle();
        assertEquals("*r21234on", press(ui.findView("txtON2"), "yes"));
        afterThrottle();
        assertEquals("*HA1234", press(ui.findView("imgHalfArm"), "yes"));
        afterThrottle();
        assertEquals("*CT1234", press(ui.findView("txtUpdateStatus"), "yes"));
    }

    @Test
    public void statusRequestFromHomeScreen() throws Exception {
        bootWith("a500");
        assertEquals("*CT1234", press(ui.findView("fabUpdateStatus"), "yes"));
        // The status request writes exactly one out row.
        assertEquals(List.of("*CT1234"), rows("out"));
    }

    @Test
    public void templatesAreFilledWithPasswordAndArguments() throws Exception {
        bootWith("a400");
        // {1} before {pass}, {2} after it; arguments beyond the template's placeholders are dropped
        CommandSender.send(ui.top(), 1, 8, "3", "kitchen", "extra");
        // Code 3 puts both arguments after the password: *SA1234 + 2 + 09350000000.
        CommandSender.send(ui.top(), 1, 3, "2", "09350000000");
        // Code 16 has no placeholders, so both arguments are dropped and the result is *AR1234.
        CommandSender.send(ui.top(), 1, 16, "arm", "on");
        // A480-only codes have no template in the base table
        CommandSender.send(ui.top(), 1, 28, "1", "0", "1", "1", "0", "0");
        Device.insert(app, "Shop", "09351111111", "09351111111", "", "4321", "a480", "store", 1, -1, 1);
        // On the a480, code 28 appends its six flags after password 4321, giving *ZB4321101100.
        CommandSender.send(ui.top(), 2, 28, "1", "0", "1", "1", "0", "0");
        CommandSender.send(ui.top(), 2, 11);
        // No confirm dialog is answered here, so these calls leave only debug rows; the base
        // table's missing template shows up as an empty row.
        assertEquals(List.of("*Z31234kitchen", "*SA1234209350000000", "*AR1234", ""), rows("debug"));
        assertEquals(List.of("*ZB4321101100", "*CR4321"), rows(2, "debug"));
    }

    @Test
    public void secondSendWithinTenSecondsIsRefused() throws Exception {
        bootWith("a400");
        // answering No sends nothing and does not open the 10 s window
        assertNull(press(ui.findView("imgArm"), "no"));
        assertEquals("*AR1234", press(ui.findView("imgArm"), "yes"));
        // Still inside the 10 s window opened by the *AR1234 send, so this attempt is refused.
        assertNull(press(ui.findView("imgDisArm"), "yes"));
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        // The refusal comes as a dialog with this fixed message instead of an SMS.
        assertEquals("فاصله زمانی بین دو پیام باید حداقل 10 ثانیه باشد", shadowOf(refused).getMessage().toString());
        assertEquals("result:false", ShadowToast.getTextOfLatestToast());
        // Debug rows hold all three attempts: the one answered No, the sent one and the refused
        // one.
        assertEquals(List.of("*AR1234", "*AR1234", "*DI1234"), rows("debug"));
        // the one answered No and the refused one were not sent
        assertEquals(List.of("*AR1234"), rows("out"));
        // A real 10 s wait, so the window runs out without backdating.
        ui.settle(10000);
        assertEquals("*DI1234", press(ui.findView("imgDisArm"), "yes"));
    }
}
