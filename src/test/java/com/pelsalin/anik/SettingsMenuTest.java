/*
 * Drives the app's device settings screens through AppLauncher, which boots the app, runs scripted
 * steps such as clicks, typing and dialog answers, and delivers incoming SMS. Each test adds a
 * panel through the add-device screen and opens its settings menu. It then checks which rows that
 * model shows, what the screens keep per device, and the exact SMS text handed to SmsManager, read
 * back from Robolectric's shadow. The helpers all share the single launcher field. sent() must
 * follow a step that raises the confirm dialog, and later() must run between two sends so that the
 * app's gap between messages does not block the second one.
 */
package com.pelsalin.anik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import app.prefs.ActiveDeviceStore;
import app.test.DelayedPostTask;
import app.ui.LanguageFragment;
import app.ui.SecretReportFragment;

/**
 * The device settings menu (home imgSettings → MenuFragment) and the screens its rows open:
 * server / password / reset settings, phone lists, alarm text and zone names, remote and output
 * names, panel language and secret report. Each device is added through the app's own screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsMenuTest {
    /**
     * JUnit creates a fresh instance for each test method, so no launcher state carries from one
     * test to the next; stopRefreshTimers reads this launcher's stack.
     */
    final AppLauncher ui = new AppLauncher();

    /** The screens' refresh timers outlive the test; stopped so they cannot reach the next one. */
    @After
    public void stopRefreshTimers() {
        // Walks every controller the launcher holds, not just the top one, since a language or
        // secret-report screen may sit lower in the stack.
        for (org.robolectric.android.controller.ActivityController<?> c : ui.stack) {
            // Only FragmentActivity hosts have a support fragment manager, so other activities are
            // skipped rather than cast.
            if (!(c.get() instanceof FragmentActivity)) continue;
            for (Fragment f : ((FragmentActivity) c.get()).getSupportFragmentManager().getFragments()) {
                if (f instanceof LanguageFragment) ((LanguageFragment) f).refreshTimer.cancel();
                if (f instanceof SecretReportFragment) ((SecretReportFragment) f).refreshTimer.cancel();
            }
        }
    }

    /** Boots the app, adds a panel of this model (image id) and opens its settings menu. */
    void openMenu(String model) throws Exception {
        ui.boot(false);
        // Always uses 09121234567, the number sent() checks as the destination of every message.
        addDevice(model, "09121234567");
        ui.steps("click imgSettings");
    }

    void addDevice(String model, String number) throws Exception {
        // The model image is clicked after the fields are typed, and the trailing dialog yes
        // confirms the addition; the one-second settle lets the home screen come back before it is
        // asserted on top.
        ui.steps("click btnAddDevice; type edtName Home; type edtPhone " + number + "; type edtPassword 1234; click " + model
                + "; click btnOK; dialog yes");
        ui.settle(1000);
        assertEquals(HomeActivity.class, ui.top().getClass());
    }

    /** Confirms the SMS dialog and returns the text given to SmsManager. */
    String sent() throws Exception {
        ui.steps("dialog yes");
        // The shadow holds only the latest message, so each send must be checked before the next
        // one replaces it.
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("09121234567", sms.getDestinationAddress());
        return sms.getText();
    }

    /** Lets the app's 10 s gap between two SMS pass (the time it stores for the next one). */
    void later() {
        // Zero lies before any current time, so the stored time for the next allowed SMS has
        // always passed.
        ActiveDeviceStore.putValue("SMSdate", 0L);
    }

    String text(String id) {
        return ((TextView) ui.findView(id)).getText().toString();
    }

    boolean shown(String id) {
        return ui.findView(id).getVisibility() == View.VISIBLE;
    }

    boolean selected(String id) {
        // getDrawableState lists the view's current state attributes; a selected view has
        // android.R.attr.state_selected among them.
        for (int state : ui.findView(id).getDrawableState()) {
            if (state == android.R.attr.state_selected) return true;
        }
        return false;
    }

    String str(int id) {
        return ui.app.getString(id);
    }

    <T extends Fragment> T fragment(Class<T> cls) {
        // Searches only the top activity's support fragment manager, not child managers; a missing
        // fragment fails the test with its class name.
        for (Fragment f : ((FragmentActivity) ui.top()).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    @Test
    public void modelHidesMenuRowsResetAndPhoneTab() throws Exception {
        openMenu("imgA400");
        // An A400 hides these six rows; each row id is the failure message, so a visible row is
        // named.
        for (String row : new String[]{"RowSpeaker", "RowAlarm", "RowTime", "RowSchedule", "RowSecurity", "RowSingleAlarm"}) {
            assertTrue(row, !shown(row));
        }
        assertTrue(shown("RowText") && shown("RowZone") && shown("RowSecret") && shown("RowLanguage"));
        ui.steps("click RowSetting");
        assertTrue(shown("btnReset"));
        ui.steps("back; click RowContact");
        ui.settle(1000);
        // The A400's phone-list screen has two tabs; the A480 further down has three.
        assertEquals(2, ((com.google.android.material.tabs.TabLayout) ui.findView("tab_layout")).getTabCount());

        // The first back leaves the phone lists for the menu and the second leaves the menu for
        // home, where the next device is added.
        ui.steps("back; back");
        ui.settle(500);
        addDevice("imgGL150", "09121234568");
        ui.steps("click imgSettings");
        for (String row : new String[]{"RowText", "RowRemoteName", "RowLanguage", "RowSecret", "RowZone", "RowSpeaker"}) {
            assertTrue(row, !shown(row));
        }
        assertTrue(shown("RowContact") && shown("RowOutStatus"));

        ui.steps("back");
        ui.settle(500);
        addDevice("imgA480", "09121234569");
        ui.steps("click imgSettings; click RowSetting");
        // isShown also checks the ancestors, so a reset area hidden through its parent counts as
        // not shown.
        assertTrue("no reset for A480", !ui.findView("llReset").isShown());
        ui.steps("back; click RowContact");
        ui.settle(1000);
        assertEquals(3, ((com.google.android.material.tabs.TabLayout) ui.findView("tab_layout")).getTabCount());
    }

    @Test
    public void serverSettingsAreSavedPerDevice() throws Exception {
        openMenu("imgA400");
        // After btnSocket and back, the row is reopened so that the asserted values come from what
        // the screen reloads, not from the views just typed into.
        ui.steps("click RowSetting; type edtIp 127.0.0.1; type edtPort 5000; type edtKey k1; type edtClientID 77; check chkSocket;"
                + " click btnSocket; back; click RowSetting");
        assertEquals("127.0.0.1", text("edtIp"));
        assertEquals("5000", text("edtPort"));
        assertEquals("k1", text("edtKey"));
        assertEquals("77", text("edtClientID"));
        assertTrue(((android.widget.CheckBox) ui.findView("chkSocket")).isChecked());

        ui.steps("back; back");
        ui.settle(500);
        addDevice("imgA500", "09121234568");
        ui.steps("click imgSettings; click RowSetting");
        // The second device, an A500, starts with an empty address and an unticked socket box, so
        // the first device's values stay with it.
        assertEquals("", text("edtIp"));
        assertTrue(!((android.widget.CheckBox) ui.findView("chkSocket")).isChecked());
    }

    @Test
    public void changePasswordSendsCommand15() throws Exception {
        openMenu("imgA400");
        ui.steps("click RowSetting; click btnChange; type edtNumberOLD 1234; type edtNumberNew 5678; type edtNumberRepeat 5678; dialog yes");
        // The text is *PS, then the old password 1234, then the new 5678.
        assertEquals("*PS12345678", sent());
    }

    @Test
    public void passwordChangeNeedsOldPasswordFourDigitsAndSameRepeat() throws Exception {
        openMenu("imgA400");
        ui.steps("click RowSetting");
        Object lastSms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        // Each row holds the old password, the new one, the repeat and the expected toast: a wrong
        // old password (1111 against 1234), a three-digit new one, and a repeat that differs in
        // its last digit.
        String[][] cases = {
                {"1111", "5678", "5678", str(R.string.InvalidPassword)},
                {"1234", "567", "567", str(R.string.PasswordMustBe4Digits)},
                {"1234", "5678", "5679", str(R.string.PasswordAndRepasswordNotEqual)},
        };
        for (String[] c : cases) {
            ui.steps("click btnChange; type edtNumberOLD " + c[0] + "; type edtNumberNew " + c[1] + "; type edtNumberRepeat " + c[2] + "; dialog yes");
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // assertSame compares the shadow's params object by identity: had any case sent an SMS, a
        // new object would stand there.
        assertSame(lastSms, shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
    }

    @Test
    public void resetPanelAfterPasswordSendsCommand2() throws Exception {
        openMenu("imgA400");
        Object lastSms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        // Reset asks for confirmation first and then for the password in edtNumber; 9999 differs
        // from the device password 1234, so nothing is sent.
        ui.steps("click RowSetting; click btnReset; dialog yes; type edtNumber 9999; dialog yes");
        assertEquals(str(R.string.InvalidPassword), ShadowToast.getTextOfLatestToast());
        assertSame(lastSms, shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
        ui.steps("click btnReset; dialog yes; type edtNumber 1234; dialog yes");
        assertEquals("*RS1234", sent());
    }

    @Test
    public void phoneListsSetRemoveAskAndShowStoredNumbers() throws Exception {
        openMenu("imgA500");
        ui.steps("click RowContact");
        ui.settle(1000);
        ui.steps("click imgEdit4; type edtNumber 09350000000; dialog yes");
        // imgEdit4 is the fourth row, yet the command carries 3: rows go zero-based into *SA,
        // followed by the password, the index and the number.
        assertEquals("*SA1234309350000000", sent());

        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) ui.findView("view_pager");
        // Pages are switched on the ViewPager directly and their views are found through page(),
        // since ids such as txtContact1 repeat across pages.
        pager.setCurrentItem(1);
        ui.settle(500);
        later();
        // imgRemove2 gives index 1, so the command is *GA, the password 1234, then 1.
        page(pager, 1).findViewById(R.id.imgRemove2).performClick();
        ui.idle();
        assertEquals("*GA12341", sent());

        pager.setCurrentItem(2);
        ui.settle(500);
        later();
        page(pager, 2).findViewById(R.id.imgEdit10).performClick();
        ui.steps("type edtNumber 02100000000; dialog yes");
        // imgEdit10 gives index 9, sent as *LA, the password, 9, then the typed number.
        assertEquals("*LA1234902100000000", sent());

        later();
        // btnNumsStatus asks the panel for its lists with *CA and the password only.
        page(pager, 2).findViewById(R.id.btnNumsStatus).performClick();
        ui.idle();
        assertEquals("*CA1234", sent());

        // The panel's reply fills the list; the reopened screen shows it.
        ui.deliverSms("09121234567", "s0:09351110000 s1:09352220000 s2: s3: s4: s5: s6: s7: s8: s9:");
        // The first reply's s-entries fill the first tab's rows and this reply's g-entries fill
        // the second tab's, as the asserts after reopening show; an empty slot such as s2: gives
        // an empty row.
        ui.deliverSms("09121234567", "g0:09353330000 g1: g2: g3: g4: g5: g6: g7: g8: g9:");
        ui.steps("back; click RowContact");
        ui.settle(1000);
        assertEquals("09351110000", text("txtContact1"));
        assertEquals("09352220000", text("txtContact2"));
        assertEquals("", text("txtContact3"));
        // The call list's tab of the reopened screen is a new page, not the one of the first visit.
        pager = (androidx.viewpager.widget.ViewPager) ui.findView("view_pager");
        pager.setCurrentItem(1);
        ui.settle(500);
        assertEquals("09353330000", ((TextView) page(pager, 1).findViewById(R.id.txtContact1)).getText().toString());
    }

    View page(androidx.viewpager.widget.ViewPager pager, int position) {
        // The phone-list screen sits in R.id.fragment_main, and its pages live in that fragment's
        // child fragment manager.
        Fragment contacts = ((FragmentActivity) ui.top()).getSupportFragmentManager().findFragmentById(R.id.fragment_main);
        // The tag follows the format FragmentPagerAdapter gives its pages, android:switcher: then
        // the pager id and the position; requireView throws if that page has no view.
        return contacts.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + position).requireView();
    }

    /** A rotation while the phone lists show: the system rebuilds their pages, which needs their own constructor. */
    @Test
    public void phoneListsSurviveARecreatedScreen() throws Exception {
        openMenu("imgA500");
        ui.steps("click RowContact");
        ui.settle(1000);
        Activity before = ui.top();
        ui.recreate();
        // A different activity instance on top shows that the recreation ran through without
        // failing.
        assertTrue(before != ui.top());
        // BlankActivity shows its first screen again, the menu.
        assertTrue(((FragmentActivity) ui.top()).getSupportFragmentManager().findFragmentById(R.id.fragment_main) instanceof app.ui.MenuFragment);
    }

    @Test
    public void alarmTextAndZoneNameAreSent() throws Exception {
        openMenu("imgA400");
        ui.steps("click RowText");
        ui.settle(500);
        // Before any choice the screen shows the first alarm text entry.
        assertEquals(str(R.string.Alarm1), text("txtCurrent"));
        ui.steps("type txtText Intruder; click btnSend");
        // The counter shows the characters left: 40 minus the 8 of Intruder gives 32/40.
        assertEquals("32/40", text("txtCount"));
        assertEquals("*MA1234Intruder", sent());

        later();
        ui.steps("select spnEnsmsText 2; type txtText Kitchen; click btnSend");
        assertEquals(str(R.string.Zone2), text("txtCurrent"));
        // Zone names allow 10 characters, so Kitchen's 7 leave 3/10; spinner entry 2 is zone 2,
        // sent as *Z2, the password, then the name.
        assertEquals("3/10", text("txtCount"));
        assertEquals("*Z21234Kitchen", sent());
    }

    @Test
    public void zoneEntryCutsLongerTextAndEcomaxSkipsZone4() throws Exception {
        openMenu("imgECOMAX");
        ui.steps("click RowText");
        ui.settle(500);
        ui.steps("type txtText Somebody opened the door; select spnEnsmsText 1");
        // Switching to a zone entry cuts the 24-character text to the zone limit of 10, which
        // leaves Somebody o and a count of 0/10.
        assertEquals("Somebody o", text("txtText"));
        assertEquals("0/10", text("txtCount"));
        ui.steps("type txtText A zone name too long");
        // With a zone entry chosen, newly typed text is cut to 10 characters at once.
        assertEquals("A zone nam", text("txtText"));

        // ECOMAX has no zone 4: the fifth entry is zone 5.
        ui.steps("select spnEnsmsText 4; type txtText Porch; click btnSend");
        assertEquals(str(R.string.Zone5), text("txtCurrent"));
        assertEquals("*Z51234Porch", sent());
    }

    @Test
    public void remoteAndOutputNamesShowOnHomeAndRelayScreens() throws Exception {
        openMenu("imgA400");
        // Only remote 2 gets a name; the others keep their default label, which the check on
        // Remote3 confirms.
        ui.steps("click RowRemoteName; type txtRemote2 Gate; click btnOK");
        ui.settle(500);
        ui.steps("click imgSettings; click RowOutStatus; type txtOut1 Lamp; click btnOK");
        ui.settle(500);
        // Each name screen returns to home after OK, so imgSettings is clicked again between the
        // two.
        assertEquals(HomeActivity.class, ui.top().getClass());

        // A400 reply: armed by remote 2.
        ui.deliverSms("09121234567", "system: arm remote:2 x: on: on: off: on: a: b: c");
        // The home screen changes only after the delivered SMS has been handled, so this polls for
        // up to 5000 ms until the info text names remote 2 as Gate.
        ui.settleUntil(() -> "Gate".equals(text("txtInfo")), 5000);
        assertEquals("Gate", text("txtInfo"));
        ui.steps("click imgRelay");
        assertEquals("Lamp", text("txtOut1"));

        ui.steps("click imgSettings; click RowRemoteName");
        assertEquals("Gate", text("txtRemote2"));
        assertEquals(str(R.string.Remote3), text("txtRemote3"));
    }

    @Test
    public void panelLanguageSendsCommand19AndShowsReply() throws Exception {
        openMenu("imgA400");
        ui.steps("click RowLanguage");
        // Before anything is sent, Persian is the selected language.
        assertTrue(selected("imgPersian"));
        ui.steps("click imgEnglish");
        assertEquals("*LS1234EN", sent());
        ui.deliverSms("09121234567", "set english ok");
        // The fragment's delayed task is run directly, and the settle that follows lets its result
        // reach the views before the selection is read.
        new DelayedPostTask(3, fragment(LanguageFragment.class)).run();
        ui.settle(100);
        assertTrue(selected("imgEnglish") && !selected("imgPersian"));
        later();
        ui.steps("click imgPersian");
        // Switching back needs later(), or the gap after the first send would block *LS1234FA.
        assertEquals("*LS1234FA", sent());
    }

    @Test
    public void secretReportSendsCommand14AndShowsReply() throws Exception {
        openMenu("imgA400");
        ui.steps("click RowSecret");
        // Before anything is sent, the report is shown as off.
        assertTrue(selected("imgSecretOFF"));
        ui.steps("click imgSecretON");
        assertEquals("*SR1234ON", sent());
        ui.deliverSms("09121234567", "sending report: on");
        // As with the language screen, the delayed task is run directly so that the reply's ON
        // state is shown before the check.
        new DelayedPostTask(5, fragment(SecretReportFragment.class)).run();
        ui.settle(100);
        assertTrue(selected("imgSecretON") && !selected("imgSecretOFF"));
        later();
        ui.steps("click imgSecretOFF");
        assertEquals("*SR1234OFF", sent());
    }
}
