/*
 * Exercises the remaining settings screens from the started app. Each test adds a panel through
 * the add-device screen and opens one menu row. It checks what the screen shows from stored
 * settings or delivered replies, and the exact SMS handed to SmsManager. start() clears the
 * shadow's last message and boots the app before every test, and stop() tears the launched
 * activities down so that their timers end with them. lastSms() formats the last message as number
 * <- text, so each assert pins both destination and command. The app refuses a send inside its
 * waiting time, so tenSecondsLater() moves the stored stamp between two sends.
 */
package com.pelsalin.anik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.CalendarView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.util.ReflectionHelpers;

import androidx.fragment.app.FragmentActivity;

import java.util.Timer;
import java.util.TimerTask;

import app.prefs.ActiveDeviceStore;
import app.settings.SettingsStore;
import app.ui.SecuritySettingsFragment;

/**
 * Device settings menu, part 2: zone bypass, speaker, siren time, panel clock, security mode,
 * single-alarm output, SIM signal and SIM credit, each run from the started app.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsPanelTest {
    private static final String PHONE = "09121234567";
    /**
     * The application context reads resources and SettingsStore entries; index 1 in those calls is
     * the first panel the test adds.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    private AppLauncher ui;

    @Before
    public void start() throws Exception {
        // Cleared so that assertNull(lastSms()) sees only what this test sends.
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
        ui = new AppLauncher();
        ui.boot(false);
        waitFor(HomeActivity.class);
    }

    /** Closes the screens as the system would, so their refresh timers stop with them. */
    @After
    public void stop() {
        // Runs from the top of the stack down, as the system finishes activities; activities
        // already destroyed, such as a screen closed by back, are skipped.
        for (int i = ui.stack.size() - 1; i >= 0; i--) {
            if (!ui.stack.get(i).get().isDestroyed()) ui.stack.get(i).pause().stop().destroy();
        }
    }

    private void waitFor(Class<?> screen) throws InterruptedException {
        // Polls for up to 5000 ms until an instance of the given activity class is on top.
        ui.settleUntil(() -> screen.isInstance(ui.top()), 5000);
    }

    /** Adds a panel through the add-device screen; the new one becomes the active device. */
    private void addDevice(String modelImage, String phone, String password) throws Exception {
        ui.steps("click btnAddDevice; type edtName Home; type edtPhone " + phone + "; type edtPassword " + password
                + "; click " + modelImage + "; click btnOK; dialog yes");
        waitFor(HomeActivity.class);
    }

    private void open(String row) throws Exception {
        ui.steps("click imgSettings; click " + row);
    }

    /** SmsSender lets one SMS through per 10 s of real time: its stamp is moved back as if they had passed. */
    private void tenSecondsLater() {
        // The stamp holds the time the next SMS is allowed, so a value one second in the past lets
        // the next send go at once.
        ActiveDeviceStore.putValue("SMSdate", System.currentTimeMillis() - 1000);
    }

    /** An incoming SMS; the receiver's work is let run before the next step. */
    private void reply(String from, String text) throws InterruptedException {
        ui.deliverSms(from, text);
        ui.settle(300);
    }

    private String lastSms() {
        ShadowSmsManager.TextSmsParams p = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        // null when nothing has been sent since start() cleared the shadow.
        return p == null ? null : p.getDestinationAddress() + " <- " + p.getText();
    }

    private boolean checked(String id) {
        return ((CompoundButton) ui.findView(id)).isChecked();
    }

    private String text(String id) {
        return ((TextView) ui.findView(id)).getText().toString();
    }

    private static boolean selected(View image) {
        for (int state : image.getDrawableState()) if (state == android.R.attr.state_selected) return true;
        return false;
    }

    private int iconOf(String id) {
        // Robolectric records the resource id a drawable was created from, so icons are compared
        // by id, such as R.drawable.s5_icon.
        return shadowOf(((ImageView) ui.findView(id)).getDrawable()).getCreatedFromResId();
    }

    private String latestDialogMessage() {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // Returns null unless a dialog exists and is still showing; the latest dialog must be an
        // AlertDialog for the cast.
        return d != null && d.isShowing() ? ((TextView) d.findViewById(android.R.id.message)).getText().toString() : null;
    }

    @Test
    public void zoneBypass_showsStoredZonesAndSendsSixDigits() throws Exception {
        addDevice("imgA480", PHONE, "1234");
        // Each of the six fields gives one zone, 1 showing as ON and 0 as OFF, so 1:0:1:1:0:0
        // checks ON1, OFF2, ON3, ON4, OFF5 and OFF6.
        reply(PHONE, "zone bypass:1:0:1:1:0:0");
        open("RowZone");
        assertTrue(checked("rbON1"));
        assertTrue(checked("rbOFF2"));
        assertTrue(checked("rbON3"));
        assertTrue(checked("rbON4"));
        assertTrue(checked("rbOFF5"));
        assertTrue(checked("rbOFF6"));

        ui.steps("click rbON2; click rbOFF4; click btnOK; dialog yes");
        // Turning zone 2 on and zone 4 off gives 1,1,1,0,0,0, sent as six digits after *ZB and the
        // password: 111000.
        assertEquals(PHONE + " <- *ZB1234111000", lastSms());
    }

    @Test
    public void speaker_offAndOnSendCommand20() throws Exception {
        addDevice("imgA700", PHONE, "1234");
        open("RowSpeaker");
        ui.steps("click imgSpeakerOFF; dialog yes");
        assertEquals(PHONE + " <- *SC1234OFF", lastSms());
        // Without this, the second command would be refused inside the gap after the first.
        tenSecondsLater();
        ui.steps("click imgSpeakerON; dialog yes");
        assertEquals(PHONE + " <- *SC1234ON", lastSms());
    }

    @Test
    public void sirenTime_showsStoredTimeAndSendsPickedValue() throws Exception {
        addDevice("imgA700", PHONE, "1234");
        SettingsStore.putString(1, ctx, "AlarmTime", "2");
        open("RowAlarm");
        String[] labels = ctx.getResources().getStringArray(R.array.alarm_time);
        // Stored index 2 under AlarmTime for device 1 must show as the third alarm_time label.
        assertEquals(labels[2], text("txtCurrentTime"));

        ((NumberPicker) ui.findView("numberPicker")).setValue(7);
        ui.steps("click btnOK; dialog yes");
        // With picker value 7 the A700 sends 08, while the ECOMAX test below sends 8 for the same
        // value.
        assertEquals(PHONE + " <- *TS123408", lastSms());
    }

    @Test
    public void sirenTime_ecomaxTakesItsOwnValueTable() throws Exception {
        addDevice("imgECOMAX", PHONE, "1234");
        open("RowAlarm");
        // Nothing stored: index 5 of alarm_time.
        assertEquals(ctx.getResources().getStringArray(R.array.alarm_time)[5], text("txtCurrentTime"));
        ((NumberPicker) ui.findView("numberPicker")).setValue(7);
        ui.steps("click btnOK; dialog yes");
        assertEquals(PHONE + " <- *TS12348", lastSms());
    }

    /** The clock row is hidden for every model (both menus hide it); its screen still runs when opened. */
    @Test
    public void panelClock_sendsDateAndTimeAfterConfirm() throws Exception {
        addDevice("imgECOMAX", PHONE, "1234");
        open("RowTime");
        CalendarView calendar = (CalendarView) ui.findView("calendarView");
        Object delegate = ReflectionHelpers.getField(calendar, "mDelegate");
        // The calendar's date-change listener is read through its private delegate field and
        // called directly, as picking a day would trigger it.
        CalendarView.OnDateChangeListener onDate = ReflectionHelpers.getField(delegate, "mOnDateChangeListener");
        // The month argument is zero-based, so 2 is sent as 03.
        onDate.onSelectedDayChange(calendar, 2007, 2, 9);          // March 9th, 2007
        ui.run("click edtTime");
        // The time field opens a TimePickerDialog, and its positive button applies 8:05 as a user
        // would.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(8, 5);
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        ui.idle();
        assertEquals("8:05:00", text("edtTime"));

        ui.steps("click btnOK");
        assertNull(lastSms());                                     // nothing goes before the confirm
        ui.steps("dialog yes");
        // The date goes as a two-digit year, month and day, then hour, minute and second: year
        // 2007 gives 07, followed by 03 09 and then 08 05 00.
        assertEquals(PHONE + " <- #*#1234*6907 03 09 08 05 00+18", lastSms());
    }

    @Test
    public void panelClock_secondSendWithin25SecondsIsRefused() throws Exception {
        addDevice("imgECOMAX", PHONE, "1234");
        open("RowTime");
        long before = System.currentTimeMillis();
        ui.steps("click btnOK; dialog yes");
        String first = lastSms();
        // The date part depends on the current clock, so only its shape is matched: two year
        // digits, then five two-digit fields.
        assertTrue(first, first.matches(PHONE + " <- #\\*#1234\\*69\\d\\d( \\d\\d){5}\\+18"));
        SharedPreferences prefs = ctx.getSharedPreferences("setting", Context.MODE_PRIVATE);
        long next = prefs.getLong("device_1_SMSdate", 0);
        // The stored stamp is the next allowed time, 25000 ms after the send, so it must lie
        // between the times read before and after that send.
        assertTrue(next >= before + 25000 && next <= System.currentTimeMillis() + 25000);
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();

        ui.steps("click btnOK; dialog yes");
        assertNull(lastSms());
        // The refusal dialog names the 25-second wait; the dialog yes that follows closes it.
        assertTrue(latestDialogMessage().contains("25"));
        ui.steps("dialog yes");

        // Once the 25 s have passed it goes.
        prefs.edit().putLong("device_1_SMSdate", next - 25000).commit();
        ui.steps("click btnOK; dialog yes");
        assertTrue(lastSms(), lastSms().startsWith(PHONE + " <- #*#1234*69"));
    }

    @Test
    public void securityMode_sendsCommand33AndShowsTheChosenState() throws Exception {
        addDevice("imgECOMAX", PHONE, "1234");
        open("RowSecurity");
        assertTrue(selected(ui.findView("imgSecurityOFF")));
        ui.steps("click imgSecurityON; dialog yes");
        assertEquals(PHONE + " <- *SS1234ON", lastSms());
        // The chosen state shows right after the send, without waiting for a reply.
        assertTrue(selected(ui.findView("imgSecurityON")));
        assertFalse(selected(ui.findView("imgSecurityOFF")));

        tenSecondsLater();
        ui.steps("click imgSecurityOFF; dialog yes");
        assertEquals(PHONE + " <- *SS1234OFF", lastSms());
        assertTrue(selected(ui.findView("imgSecurityOFF")));
        // The choice is stored for device 1 as the lowercase string off.
        assertEquals("off", SettingsStore.getValue(1, ctx, "security", null));
    }

    /** Left running, the closed screen's refresh nulled the shared context each second: later screens crashed. */
    @Test
    public void securityMode_closingTheScreenStopsItsRefresh() throws Exception {
        addDevice("imgECOMAX", PHONE, "1234");
        open("RowSecurity");
        SecuritySettingsFragment screen = (SecuritySettingsFragment)
                ((FragmentActivity) ui.top()).getSupportFragmentManager().findFragmentById(R.id.fragment_main);
        ui.steps("back");
        // java.util.Timer.schedule throws IllegalStateException once the timer has been cancelled,
        // so the throw shows that closing the screen cancelled it.
        assertThrows(IllegalStateException.class, () -> screen.refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }

    /** Each screen's refresh stops when it closes, as the security screen's does. */
    @Test
    public void closingRefreshingScreensStopsTheirTimers() throws Exception {
        addDevice("imgECOMAX", PHONE, "1234");
        ui.steps("click imgSettings");
        // Each pair is a row and the name of its Timer field, which differs between screens:
        // refreshTimer or timer.
        String[][] screens = {{"RowCharge", "refreshTimer"}, {"RowLanguage", "refreshTimer"}, {"RowSecret", "refreshTimer"},
                {"RowSignal", "timer"}, {"RowContact", "timer"}};
        for (String[] screen : screens) {
            ui.steps("click " + screen[0]);
            // The field is read by reflection from the fragment in R.id.fragment_main while the
            // screen is still open.
            Timer timer = ReflectionHelpers.getField(((FragmentActivity) ui.top()).getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_main), screen[1]);
            ui.steps("back");
            // The row id is the failure message, so it names the screen whose timer still runs.
            assertThrows(screen[0], IllegalStateException.class, () -> timer.schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 0));
        }
    }

    @Test
    public void singleAlarm_showsStoredChoiceAndSendsCommand34() throws Exception {
        addDevice("imgECOMAX", PHONE, "1234");
        SettingsStore.putString(1, ctx, "SingleAlarm", "3");
        open("RowSingleAlarm");
        // Stored value 3 shows as the rbISPES choice with its label; choosing rbISP then sends 2
        // after *CP and the password.
        assertTrue(checked("rbISPES"));
        assertEquals(ctx.getString(R.string.InternalSpeakerPiezoExternalSpeaker), text("txtCurrentValue"));

        ui.steps("click rbISP; click btnOK; dialog yes");
        assertEquals(PHONE + " <- *CP12342", lastSms());
    }

    @Test
    public void simSignal_asksWithCommand10AndShowsTheStoredReply() throws Exception {
        addDevice("imgECOMAX", PHONE, "1234");
        open("RowSignal");
        ui.steps("click btnUpdate; dialog yes");
        assertEquals(PHONE + " <- *AN1234", lastSms());
        // Until a reply arrives, the date line shows the wait text.
        assertEquals(ctx.getString(R.string.PleaseWait), text("txtDate"));

        reply(PHONE, "+csq: 21,0");
        ui.steps("back; click RowSignal");
        // A +csq value of 21 shows as the s5 icon once the screen is reopened.
        assertEquals(R.drawable.s5_icon, iconOf("imgSignal"));
        String date = SettingsStore.getByName(ctx, 1, "signal").date;
        // The date line joins the LastUpdate label with the date stored with device 1's signal
        // reply.
        assertEquals(ctx.getString(R.string.LastUpdate) + date, text("txtDate"));
    }

    /** Signal, speaker and SIM credit screens ask the active panel, not panel 1. */
    @Test
    public void secondDevice_signalSpeakerAndCreditFollowTheActiveDevice() throws Exception {
        addDevice("imgECOMAX", PHONE, "1234");
        addDevice("imgA700", "09351112233", "5678");             // becomes the active device
        reply(PHONE, "+csq: 08,0");
        reply("09351112233", "+csq: 14,0");                     // stored under the replying panel
        open("RowSignal");
        assertEquals(R.drawable.s3_icon, iconOf("imgSignal"));
        ui.steps("click btnUpdate; dialog yes; back; click RowSpeaker");
        // The update goes to the active device's number with its password 5678, not to the first
        // panel.
        assertEquals("09351112233 <- *AN5678", lastSms());
        tenSecondsLater();
        ui.steps("click imgSpeakerON; dialog yes; back; click RowCharge; click imgbtnMci");
        assertEquals("09351112233 <- *SC5678ON", lastSms());
        tenSecondsLater();
        ui.steps("click btnCredit; dialog yes");
        assertEquals("09351112233 <- *CH567808*140*11#", lastSms());
    }

    @Test
    public void simCredit_operatorChoiceQueryTopUpAndReport() throws Exception {
        addDevice("imgECOMAX", PHONE, "1234");
        open("RowCharge");
        // The operator panel stays GONE until an operator is picked.
        assertEquals(View.GONE, ui.findView("llPanel").getVisibility());
        ui.steps("click imgbtnMci");
        assertEquals(View.VISIBLE, ui.findView("llPanel").getVisibility());
        assertTrue(selected(ui.findView("imgbtnMci")));

        ui.steps("click btnCredit; dialog yes");
        // With MCI chosen, credit and report go as *CH or *CS, the password, then 08*140*11#,
        // while a top-up carries 22 and the typed code.
        assertEquals(PHONE + " <- *CH123408*140*11#", lastSms());
        tenSecondsLater();
        ui.steps("type txtCode 1234567890; click btnCharge; dialog yes");
        assertEquals(PHONE + " <- *CH123422*140*#1234567890#", lastSms());
        tenSecondsLater();
        // The code field is emptied first, since credit and report refuse while a code is present,
        // as simCredit_codeRulesRefuseBeforeSending checks.
        ui.steps("type txtCode; click btnReport; dialog yes");
        assertEquals(PHONE + " <- *CS123408*140*11#", lastSms());

        // Irancell: the choice is kept for the device and its own commands go out.
        ui.steps("click imgbtnIrancell; back; click RowCharge");
        assertTrue(selected(ui.findView("imgbtnIrancell")));
        tenSecondsLater();
        ui.steps("click btnCredit; dialog yes");
        // Irancell's credit and report commands end in 07*141*1#, and its top-up has no # before
        // the code.
        assertEquals(PHONE + " <- *CH123407*141*1#", lastSms());
        tenSecondsLater();
        ui.steps("type txtCode 1234567890; click btnCharge; dialog yes");
        assertEquals(PHONE + " <- *CH123422*141*1234567890#", lastSms());
        tenSecondsLater();
        ui.steps("type txtCode; click btnReport; dialog yes");
        assertEquals(PHONE + " <- *CS123407*141*1#", lastSms());
    }

    @Test
    public void simCredit_codeRulesRefuseBeforeSending() throws Exception {
        addDevice("imgECOMAX", PHONE, "1234");
        open("RowCharge");
        ui.steps("click imgbtnMci; click btnCharge");
        // An empty code is refused, and so is a nine-digit one; the ten-digit code of the previous
        // test goes out.
        assertEquals(ctx.getString(R.string.PleaseEnterChargeCodeCorrectly), latestDialogMessage());
        ui.steps("dialog yes; type txtCode 123456789; click btnCharge");
        assertEquals(ctx.getString(R.string.PleaseEnterChargeCodeCorrectly), latestDialogMessage());
        ui.steps("dialog yes; click btnCredit");
        // Credit and report are both refused while a code is typed.
        assertEquals(ctx.getString(R.string.ChargeCodeMustBeEmpty), latestDialogMessage());
        ui.steps("dialog yes; click btnReport");
        assertEquals(ctx.getString(R.string.ChargeCodeMustBeEmpty), latestDialogMessage());
        // None of the refused actions sent an SMS.
        assertNull(lastSms());
    }
}

