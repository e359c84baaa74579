/*
 * Drives the software menu through AppLauncher as a user would and checks the outcome in stored
 * preferences, the device and message tables, the theme and the texts on screen. Each test gets a
 * new launcher, and boot ends whatever an earlier run left behind; bootWithDevice first writes a
 * device row so home opens on a panel instead of the empty state. in() resolves a string in a
 * chosen locale, so expected texts do not depend on the locale the app is showing. texts() and
 * colorPrimary() read the top screen only, and clickTheme absorbs the recreate that a theme change
 * causes.
 */
package com.pelsalin.anik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.SmsManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.db2.Device;
import app.db2.DeviceDbHelper;
import app.db2.Message;
import app.prefs.ActiveDeviceStore;
import app.ui.devices.MessageAdapter;

/**
 * The software menu (home's imgMenu): software settings (language, theme, reset), the message
 * log, help, about and exit.
 */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {
    /**
     * Set fresh by setUp for each test; every helper here reads the top screen and the application
     * through it.
     */
    AppLauncher ui;

    @Before
    public void setUp() {
        ui = new AppLauncher();
    }

    /** A GL150 panel stored as the add-device screen stores it, then the app started. */
    void bootWithDevice() throws Exception {
        ContentValues v = new ContentValues();
        v.put("name", "Home");
        v.put("number", "09121234567");
        v.put("number1", "09121234567");
        v.put("password", "1234");
        v.put("status", 1);
        v.put("model", "gl150");
        v.put("icon", "home");
        v.put("simcard_slot", -1);
        // The row is written and the database closed before boot, so the app finds the device when
        // it starts.
        SQLiteDatabase db = new DeviceDbHelper(ui.app).getWritableDatabase();
        db.insert("mDevice", null, v);
        db.close();
        ui.boot(false);
    }

    String in(String lang, int id) {
        // Copies the running configuration and swaps only the locale, so every other setting stays
        // as the app has it.
        Configuration c = new Configuration(ui.app.getResources().getConfiguration());
        c.setLocale(new Locale(lang));
        return ui.app.createConfigurationContext(c).getString(id);
    }

    /** The texts the top screen shows, in order. */
    List<String> texts() {
        List<String> out = new ArrayList<>();
        // The walk is depth-first in child order, so the list follows the layout from top to
        // bottom.
        collect(ui.top().getWindow().getDecorView(), out);
        return out;
    }

    void collect(View v, List<String> out) {
        // A hidden view is skipped with its whole subtree, so texts of screens that are not
        // showing never land in the list.
        if (v.getVisibility() != View.VISIBLE) return;
        // A TextView with empty text is still added, as an empty string.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    int colorPrimary() {
        TypedValue tv = new TypedValue();
        // Passing true resolves references, so tv.data holds the final colour value, not a
        // resource id.
        ui.top().getTheme().resolveAttribute(R.attr.colorPrimary, tv, true);
        return tv.data;
    }

    @Test
    public void languageChangeShowsScreensInThatLocale() throws Exception {
        ui.boot(false);
        ui.steps("click imgMenu; click RowSoftwareSetting; click imgEnglish");
        // The confirm dialog already speaks English before it is answered.
        assertEquals(in("en", R.string.LanguageChangedSuccessfully), ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ui.steps("dialog yes");
        // The fallback "fa" differs from the expected value, so this passes only if "en" was
        // really stored.
        assertEquals("en", ActiveDeviceStore.getString("lang", "fa"));
        assertTrue(texts().contains(in("en", R.string.SoftwareSettings)));   // back on the menu, in English
        // A fresh home needs the 1500 ms for its splash; with no device stored it shows the
        // empty-state text.
        ui.steps("back; open HomeActivity; wait 1500");
        assertTrue(texts().contains(in("en", R.string.NoDeviceRegistered)));
        ui.steps("click imgMenu; click RowSoftwareSetting; click imgFarsi; dialog yes");
        assertTrue(texts().contains(in("fa", R.string.SoftwareSettings)));
        // Here the fallback is "en", the opposite of the expected value, for the same reason.
        assertEquals("fa", ActiveDeviceStore.getString("lang", "en"));
    }

    @Test
    public void themeChangeRecreatesTheScreenInThatTheme() throws Exception {
        ui.boot(false);
        ui.steps("click imgMenu; click RowSoftwareSetting");
        // Kept as the baseline: the "ui" swatch must bring back exactly this colour.
        int blue = colorPrimary();
        assertEquals(ui.app.getColor(R.color.blue_primary), blue);
        clickTheme("imgRed");
        assertEquals("red", ActiveDeviceStore.getString("active_theme", ""));
        assertEquals(ui.app.getColor(R.color.red_primary), colorPrimary());
        // The recreated host shows its first screen again, the menu.
        ui.steps("click RowSoftwareSetting");
        clickTheme("imgDark");
        ui.steps("open HomeActivity; wait 1500");
        assertTrue(ui.top() instanceof HomeActivity);
        assertEquals(ui.app.getColor(R.color.dark_primary), colorPrimary());
        // The new-look swatch stores "ui", which has no theme of its own: the default blue one.
        ui.steps("click imgMenu; click RowSoftwareSetting");
        clickTheme("imgUi");
        assertEquals("ui", ActiveDeviceStore.getString("active_theme", ""));
        assertEquals(blue, colorPrimary());
    }

    /**
     * Robolectric's recreate ends in windowFocusChanged, which needs the new window attached by a
     * frame that the launcher's paused choreographer has not run (NPE); the new activity is created
     * and resumed by then.
     */
    void clickTheme(String id) throws Exception {
        // Held so the check below can prove that the click replaced the top screen with a new
        // instance.
        android.app.Activity before = ui.top();
        ui.run("click " + id);
        try {
            ui.settle(300);
        } catch (NullPointerException e) {
            // A second settle finishes the start and drop work the first one broke off; a second
            // NPE is not caught and fails the test.
            ui.settle(300);
        }
        assertTrue(before != ui.top());
    }

    @Test
    public void messageLogListsCommandsAndRepliesAndDeletesAfterConfirm() throws Exception {
        bootWithDevice();
        ui.steps("click imgArm; dialog yes");
        String sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText();
        // The sender is written with +98 while the device stores 0912..., yet both replies still
        // show in the log below.
        ui.deliverSms("+989121234567", "system: arm: on: off: on: off: by s09121234567 ok");
        ui.deliverSms("+989121234567", "+csq: 21,0");
        ui.steps("click imgMenu; click RowMessage");
        RecyclerView list = (RecyclerView) ui.findView("recycler_view");
        // Reads the adapter's items directly, so the checks do not depend on the RecyclerView
        // having laid out its rows.
        List<Message> shown = ((MessageAdapter) list.getAdapter()).items;
        // No "debug" row; table order, as the query has no ORDER BY: the command first.
        assertEquals(3, shown.size());
        assertEquals(sent, shown.get(0).content);
        assertEquals("out", shown.get(0).type);
        assertEquals("+csq: 21,0", shown.get(2).content);
        assertEquals("in", shown.get(2).type);
        assertEquals(View.GONE, ui.findView("empty_message_view").getVisibility());
        ui.steps("click btnDelete; dialog no");
        // Four rows stay in the table: the debug row, the command and both replies; the list shows
        // three because it leaves out the debug row.
        assertEquals(4, Message.count(ui.app));
        ui.steps("click btnDelete; dialog yes");
        assertEquals(0, Message.count(ui.app));
        assertEquals(View.VISIBLE, ui.findView("empty_message_view").getVisibility());
        // With nothing left to delete, the delete button hides as well.
        assertEquals(View.GONE, ui.findView("btnDelete").getVisibility());
    }

    @Test
    public void softwareResetLeavesNoDevice() throws Exception {
        bootWithDevice();
        ui.steps("click imgMenu; click RowSoftwareSetting; click btnResetSoft; dialog no");
        assertEquals(1, Device.count(ui.app));                 // No keeps everything
        ui.steps("click btnResetSoft; dialog yes");
        assertEquals(in("fa", R.string.SoftwareResetSuccessfully), ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // The 1500 ms cover the splash of the home screen that follows the reset.
        ui.steps("dialog yes; wait 1500");
        assertEquals(0, Device.count(ui.app));
        // The reset also empties the whole preference file, not only the device table.
        assertTrue(ActiveDeviceStore.getPreferences().getAll().isEmpty());
        assertTrue(ui.top() instanceof HomeActivity);
        assertTrue(texts().contains(in("fa", R.string.NoDeviceRegistered)));
    }

    @Test
    public void helpAboutAndExit() throws Exception {
        ui.boot(false);
        ui.steps("click imgMenu; click RowHelp");
        assertTrue(texts().contains(in("fa", R.string.help_text)));
        ui.steps("back; click RowAboutus");
        assertEquals("3.6.20", ((TextView) ui.findView("txtVersionName")).getText().toString());
        TextView siteName = (TextView) ui.findView("txtSiteName");
        siteName.performClick();
        // Reading the intent from the shadow's queue also removes it, so the next settle has
        // nothing to start.
        Intent site = shadowOf(ui.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://" + siteName.getText(), site.getDataString());
        ui.steps("back; click RowExit");
        assertTrue(ui.top() instanceof HomeActivity);
    }
}
