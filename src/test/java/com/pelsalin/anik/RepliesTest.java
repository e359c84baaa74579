/*
 * Checks how an incoming SMS from a panel changes the app. AppLauncher delivers the text as an
 * SMS_RECEIVED broadcast; the app matches the sender to a stored device, stores the text in the
 * Message table, parses it by the device's model, and shows the result as toasts and home-screen
 * fields. Each test inserts devices, boots with a chosen active device and sends replies. It then
 * reads per-device values from SettingsStore, message rows from the database, and home views after
 * a manual refresh. Devices get ids 1, 2, 3 in insertion order, which every device-numbered check
 * relies on.
 */
package com.pelsalin.anik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.db2.Device;
import app.db2.DeviceDbHelper;
import app.settings.SettingsStore;

/** Replies from the panel (issue 5): SMS_RECEIVED PDUs matched to a device, stored, parsed per model family, shown. */
@RunWith(RobolectricTestRunner.class)
public class RepliesTest {

    /**
     * The Robolectric application through which devices, settings and messages are written and
     * read, both before and after boot.
     */
    final Application app = RuntimeEnvironment.getApplication();
    AppLauncher ui;

    void device(String name, String number, String model, int partition) {
        // The number fills both number arguments and the password is fixed, so only name, number,
        // model and partition vary between tests.
        Device.insert(app, name, number, number, "", "1234", model, "home", 1, -1, partition);
    }

    void boot(int activeDevice) throws Exception {
        // Written before the launcher boots, so the home screen opens on that device; commit
        // writes it synchronously.
        app.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putInt("active_device", activeDevice).commit();
        ui = new AppLauncher();
        ui.boot(false);
        // the splash overlay closes on its own timer; on a busy machine it may take longer than boot waits
        ui.settleUntil(() -> ui.top() instanceof HomeActivity, 5000);
    }

    /** An incoming SMS as the network hands it over (SMS_RECEIVED with a PDU), then the main thread's work. */
    void sms(String from, String text) throws Exception {
        ui.deliverSms(from, text);
        // Runs the main-thread work the delivery left behind, so stored values and toasts are in
        // place before the checks.
        ui.settle(0);
    }

    /** The home screen's periodic refresh, as HomeActivity's timer runs it. */
    void refresh() throws Exception {
        ((HomeActivity) ui.top()).refreshContent();
        ui.settle(0);
    }

    String shown(String id) {
        return ((TextView) ui.findView(id)).getText().toString();
    }

    String get(int device, String key) {
        // The null default makes a key that was never written read as null, which the assertNull
        // checks rely on.
        return SettingsStore.getValue(device, app, key, null);
    }

    List<String> rows(String where) {
        List<String> out = new ArrayList<>();
        // A fresh helper per call, closed below, reads what the app committed.
        SQLiteDatabase db = new DeviceDbHelper(app).getReadableDatabase();
        // Ordering by id gives rows in arrival order. Each row comes out as device id, type and
        // content joined by spaces, and a null where clause returns every type.
        Cursor c = db.query("Message", new String[]{"device_id", "type", "content"}, where, null, null, null, "id");
        while (c.moveToNext()) out.add(c.getInt(0) + " " + c.getString(1) + " " + c.getString(2));
        c.close();
        db.close();
        return out;
    }

    @Test
    public void a400StatusReplyIsStoredAndShownOnHomeScreen() throws Exception {
        device("Home", "09121234567", "a400", 1);
        boot(1);
        // The sender carries the international prefix, yet it still matches the device stored with
        // a leading zero.
        sms("+989121234567", "System: Arm SMS:0912 x: On: On: Off: On: a: b: c");
        // The reply is stored lower-cased, under device 1, with type in.
        assertEquals(List.of("1 in system: arm sms:0912 x: on: on: off: on: a: b: c"), rows("type='in'"));
        // The text is split on colons. Field 1 gives arm on with type sms, and field 2 up to its
        // space is the detail shown in txtInfo below. Field 3 gives power, and fields 4 to 6 give
        // r1 to r3; the trailing fields are not read.
        assertEquals("on", get(1, "arm"));
        assertEquals("sms", get(1, "armType"));
        assertEquals("on", get(1, "power"));
        assertEquals("on off on", get(1, "r1") + " " + get(1, "r2") + " " + get(1, "r3"));
        // One toast lists every parsed state, each line ending in a newline and a carriage return.
        assertEquals("دزدگیر فعال\n\rبا اس ام اس\n\rبرق وصل\n\rخروجی 1 فعال\n\rخروجی 2 غیرفعال\n\rخروجی 3 فعال\n\r",
                ShadowToast.getTextOfLatestToast());
        // Home views change only on refresh, so they are read after it.
        refresh();
        assertEquals("0912", shown("txtInfo"));
        assertEquals(app.getString(R.string.PowerConnect), shown("txtpower"));
    }

    @Test
    public void signalZoneBypassAndRelayReplies() throws Exception {
        device("Home", "09121234567", "a400", 1);
        boot(1);
        // The number before the comma is stored as signal and picks the band text in the toast; 12
        // in the last test picks another band.
        sms("09121234567", "+CSQ: 21,0");
        assertEquals("21", get(1, "signal"));
        assertEquals("آنتن دهی خیلی خوب", ShadowToast.getTextOfLatestToast());
        // The six digits after the colon set Zone1Status to Zone6Status in order, and the toast
        // repeats them without separators.
        sms("09121234567", "Zone Bypass:1:0:1:1:0:0");
        assertEquals("101100", ShadowToast.getTextOfLatestToast());
        assertEquals("1 0 1 1 0 0", get(1, "Zone1Status") + " " + get(1, "Zone2Status") + " " + get(1, "Zone3Status")
                + " " + get(1, "Zone4Status") + " " + get(1, "Zone5Status") + " " + get(1, "Zone6Status"));
        ui.steps("click imgRelay");
        View on2 = ui.findView("txtON2");
        // r2 was never stored, so the relay screen starts with the off background, compared by the
        // resource id it was built from.
        assertEquals(R.drawable.btn_off, shadowOf(on2.getBackground()).getCreatedFromResId());
        // This stores r2 on; the open relay screen shows it only after the refresh below.
        sms("09121234567", "Relay2 ON");
        assertEquals("on", get(1, "r2"));
        refresh();
        assertEquals(R.drawable.btn_on, shadowOf(on2.getBackground()).getCreatedFromResId());
    }

    @Test
    public void a480PartReplyGoesToThePartitionsDevice() throws Exception {
        device("Shop1", "09351234567", "a480", 1);
        // Both devices share one number, on partitions 1 and 2, so the reply's PART prefix, not
        // the sender, picks the device.
        device("Shop2", "09351234567", "a480", 2);
        boot(2);
        // The partition-1 reply lands on device 1 even though device 2 is active, and device 2
        // stays empty.
        sms("09351234567", "PART1:arm sms:09121234567 ok: on: on: off: on: x: y: z");
        assertEquals("on", get(1, "arm"));
        assertEquals("09121234567", get(1, "armInfo"));
        assertNull(get(2, "arm"));
        refresh();
        // Device 2 has no reply yet and shows _2 as its detail.
        assertEquals("_2", shown("txtInfo"));
        sms("09351234567", "PART2:halfarm keypad:0 x: on: off: on: off: x: y: z");
        assertEquals(List.of("1 in part1:arm sms:09121234567 ok: on: on: off: on: x: y: z",
                "2 in part2:halfarm keypad:0 x: on: off: on: off: x: y: z"), rows("type='in'"));
        // halfarm gives arm half, and keypad:0 gives type keypad with detail 0. Fields 4 to 6
        // (off, on, off) give r1 to r3, and field 3 on gives the power shown below.
        assertEquals("half keypad 0 off on off", get(2, "arm") + " " + get(2, "armType") + " " + get(2, "armInfo")
                + " " + get(2, "r1") + " " + get(2, "r2") + " " + get(2, "r3"));
        refresh();
        assertEquals("0", shown("txtInfo"));
        assertEquals(app.getString(R.string.PowerConnect), shown("txtpower"));
    }

    @Test
    public void gl150SevenFieldStatusReply() throws Exception {
        device("Home", "09121234567", "gl150", 1);
        boot(1);
        // Seven fields: the arm state, the relays, and a closing field where the s before the
        // number yields type sms and the number as detail.
        sms("09121234567", "system: arm: on: off: on: off: by s09121234567 ok");
        assertEquals("on sms 09121234567 on off", get(1, "arm") + " " + get(1, "armType") + " " + get(1, "armInfo")
                + " " + get(1, "r1") + " " + get(1, "r2"));
        // power and line are read but this format does not store them
        assertNull(get(1, "power"));
        refresh();
        assertEquals("09121234567", shown("txtInfo"));
    }

    @Test
    public void replyFromUnknownNumberChangesNothing() throws Exception {
        device("Home", "09121234567", "a400", 1);
        boot(1);
        // No device has this number, so not even a message row is written.
        sms("09129999999", "system: arm sms:0912 x: on: on: off: on: a: b: c");
        assertEquals(List.of(), rows(null));
        assertNull(get(1, "arm"));
    }

    @Test
    public void replyTooShortToParseIsStoredAndChangesNoState() throws Exception {
        device("Home", "09121234567", "a400", 1);
        device("Gate", "09127777777", "gl150", 1);
        boot(1);
        // Preset so that an unchanged half proves the short reply wrote nothing, for both models.
        SettingsStore.putString(1, app, "arm", "half");
        SettingsStore.putString(2, app, "arm", "half");
        sms("09121234567", "ok");
        sms("09127777777", "ok");
        // Each reply is still stored under its own device, although neither was parsed.
        assertEquals(List.of("1 in ok", "2 in ok"), rows("type='in'"));
        assertEquals("half", get(1, "arm"));
        assertEquals("half", get(2, "arm"));
        assertNull(get(1, "armInfo"));
        assertNull(get(2, "armInfo"));
    }

    @Test
    public void readersRules() throws Exception {
        device("A500", "09120000005", "a500", 1);
        device("A600", "09120000006", "a600", 1);
        device("A480", "09120000004", "a480", 1);
        device("A400", "09120000003", "a400", 1);
        // Ids follow insertion order: A500 is 1, A600 is 2, A480 is 3 and A400 is 4.
        boot(1);
        // A500: a system reply of exactly ten fields also stores the phone line; any other count is not read
        sms("09120000005", "system: arm call:0912 x: off: on: off: on: a: b");
        // This reply has nine fields, so nothing is stored.
        assertNull(get(1, "arm"));
        sms("09120000005", "system: arm call:0912 x: off: on: off: on: a: b: c");
        // Ten fields: arm on with type call and detail 0912, field 3 power off, field 4 line on,
        // and fields 5 and 6 as relays off and on.
        assertEquals("on call 0912 off on off on", get(1, "arm") + " " + get(1, "armType") + " " + get(1, "armInfo")
                + " " + get(1, "power") + " " + get(1, "line") + " " + get(1, "r1") + " " + get(1, "r2"));
        // A600: the detail is field 2 up to its first space; language and secret come from fields 11 and 12
        sms("09120000006", "system: arm sms:09121234567 ok: on: off: on: off: on: off: x: y: en: off");
        // Thirteen fields: field 3 power on, field 4 line off, fields 5 to 8 as relays r1 to r4
        // (on, off, on, off), field 11 en and field 12 off.
        assertEquals("on sms 09121234567 on off on off on off en off", get(2, "arm") + " " + get(2, "armType") + " "
                + get(2, "armInfo") + " " + get(2, "power") + " " + get(2, "line") + " " + get(2, "r1") + " " + get(2, "r2")
                + " " + get(2, "r3") + " " + get(2, "r4") + " " + get(2, "language") + " " + get(2, "secret"));
        // A480: the state word has no leading skip, "halfarm" anywhere wins, a keypad user is "Main User"
        sms("09120000004", "PART1:arm keypad-user:7 x: off: on: on: on: halfarm: y: z");
        // The keypad user gives type keypad and detail Main User, and field 3 off is the power.
        assertEquals("half keypad Main User off", get(3, "arm") + " " + get(3, "armType") + " " + get(3, "armInfo") + " " + get(3, "power"));
        // A400: "bypass" must come after the start of the text
        sms("09120000003", "bypass:1:1:1:1:1:1");
        // The text starts with bypass, so no zone is stored.
        assertNull(get(4, "Zone1Status"));
        // generic chain: signal bands, new password, power and line, factory reset clears the stored state
        sms("09120000003", "+csq: 12,0");
        assertEquals("آنتن دهی ضعیف", ShadowToast.getTextOfLatestToast());
        sms("09120000003", "new pass: 5678");
        // The new password goes into the device record, not into SettingsStore.
        assertEquals("5678", Device.findById(app, 4).password);
        // power and phone line notices: the English disconnect text holds the connect phrase too
        sms("09120000003", "connect power");
        sms("09120000003", "disconnect line");
        // The second pair below reverses both values, which shows that each notice sets only its
        // own key.
        assertEquals("on off", get(4, "power") + " " + get(4, "line"));
        sms("09120000003", "disconnect power");
        sms("09120000003", "connect line");
        assertEquals("off on", get(4, "power") + " " + get(4, "line"));
        sms("09120000003", "reset system");
        // signal was stored by the earlier +csq reply; after the reset it reads as unset.
        assertNull(get(4, "signal"));
    }
}
