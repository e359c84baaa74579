/*
 * Runs the app from its start as a user would and checks how devices are added, validated, edited,
 * deleted and made active. Tests store devices through Device.insert or through the form, then
 * read results back from the database (Device, SettingsStore, the Message table), from the header
 * views and from the fragment on screen. AppLauncher drives the clicks, typing and dialog answers
 * by view id name; settle and settleUntil wait for posted work before checks. Device ids follow
 * insertion order starting at 1, which the tests rely on when they look devices up. HomeActivity's
 * timers are cancelled after each test.
 */
package com.pelsalin.anik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.db2.Device;
import app.db2.DeviceDbHelper;
import app.db2.Message;
import app.settings.SettingsStore;
import app.ui.DeviceListFragment;
import app.ui.HomeFragment2;
import app.ui.NewDeviceFragment;
import com.pelsalin.anik.fragment.HomeFragment;
import com.pelsalin.anik.model.mshDevice;

/**
 * Devices as a user runs them from the started app: add (home button, device sheet, device list),
 * the form's checks, edit, delete, and picking the active device in the home header's sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class DevicesTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own launcher and
     * activity stack.
     */
    final AppLauncher ui = new AppLauncher();

    /** Stores Home (A700, office, id 1) and Shop (A480, store, id 2), as the form stores them. */
    void twoDevices() {
        Device.insert(ui.app, "Home", "09121234567", "09121234567", "", "1234", "a700", "office", 1, -1, 1);
        Device.insert(ui.app, "Shop", "09131234567", "09131234567", "", "4321", "a480", "store", 1, -1, 1);
    }

    /** HomeActivity's refresh timer outlives the test; stopped so it cannot reach the next one. */
    @After
    public void stopRefreshTimers() {
        // Every controller left on the launcher's stack is checked; only HomeActivity has a
        // refreshTimer.
        for (ActivityController<? extends Activity> c : ui.stack) {
            if (c.get() instanceof HomeActivity) ((HomeActivity) c.get()).refreshTimer.cancel();
        }
    }

    String text(String id) {
        return ((TextView) ui.findView(id)).getText().toString();
    }

    int icon(String id) {
        // The resource id the ImageView's drawable was created from, compared against R.drawable
        // constants such as office_icon.
        return shadowOf(((ImageView) ui.findView(id)).getDrawable()).getCreatedFromResId();
    }

    String dialogMessage() {
        // Message of the most recent AlertDialog; the form and the delete confirmation both report
        // through one.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    Fragment shown() {
        // Assumes the top activity is BlankActivity and reads the fragment in its fragment_main
        // container.
        return ((BlankActivity) ui.top()).getSupportFragmentManager().findFragmentById(R.id.fragment_main);
    }

    @Test
    public void addDeviceFromHomeButton() throws Exception {
        ui.boot(false);
        ui.steps("click btnAddDevice; type edtName Home; type edtPhone 09121234567; type edtPassword 1234;"
                + " click imgA700; type edtPhone2 09351112233; click rdbtnSimSlot2; click imgOffice; click btnOK");
        assertEquals(ui.top().getString(R.string.NewDeviceSuccess), dialogMessage());
        ui.steps("dialog yes");
        // Waits up to 5000 ms for the header to show the new name, since the screen updates after
        // the dialog is closed.
        ui.settleUntil(() -> "Home".equals(text("txtDeviceName")), 5000);

        assertTrue(ui.top() instanceof HomeActivity);
        assertEquals("Home", text("txtDeviceName"));
        assertEquals(R.drawable.office_icon, icon("imgDeviceIcon"));
        Device d = Device.findById(ui.app, 1);
        assertEquals("09121234567", d.number1);
        assertEquals("09351112233", d.number2);
        assertEquals("1234", d.password);
        assertEquals("a700", d.model);
        assertEquals(2, d.simcardId);
        // Picking rdbtnSimSlot2 is stored as simcardId 2 and simcardSlot 1.
        assertEquals(1, d.simcardSlot);
    }

    @Test
    public void addDeviceFromSheetMakesItActive() throws Exception {
        // One device already exists, so the device added through the sheet gets id 2.
        Device.insert(ui.app, "Home", "09121234567", "09121234567", "", "1234", "a700", "office", 1, -1, 1);
        ui.boot(false);
        ui.steps("click llSelectDevice; click txtAddDevice; type edtName Shop; type edtPhone 09131234567;"
                + " type edtPassword 4321; click imgA480; click rdbtnPart3; click imgStore; click btnOK; dialog yes");
        ui.settleUntil(() -> "Shop".equals(text("txtDeviceName")), 5000);

        assertEquals(2, mshDevice.getActiveDeviceId());
        // rdbtnPart3 is stored as partitionId 3.
        assertEquals(3, Device.findById(ui.app, 2).partitionId);
        assertEquals("Shop", text("txtDeviceName"));
        assertEquals(R.drawable.store_icon, icon("imgDeviceIcon"));
        // After the active device changes, the home screen shows HomeFragment2 in place of
        // HomeFragment.
        assertTrue(((HomeActivity) ui.top()).currentFragment instanceof HomeFragment2);
    }

    @Test
    public void addDeviceFromDeviceList() throws Exception {
        Device.insert(ui.app, "Home", "09121234567", "09121234567", "", "1234", "a700", "office", 1, -1, 1);
        ui.boot(false);
        ui.steps("click llSelectDevice; click txtDevicelist; click fabAddDevice; type edtName Villa;"
                + " type edtPhone 09141234567; type edtPassword 1111; click imgGL150; click imgVilla; click btnOK; dialog yes");
        ui.settle(500);

        assertTrue(shown() instanceof DeviceListFragment);
        // The list shows both devices after the add, so it is reloaded when the form returns.
        assertEquals(2, ((RecyclerView) ui.findView("recycler_view")).getAdapter().getItemCount());
        // Picking imgGL150 stores the model as "gl150".
        assertEquals("gl150", Device.findById(ui.app, 2).model);
    }

    @Test
    public void formChecksNamePhoneAndPassword() throws Exception {
        ui.boot(false);
        // The name is left empty, so the form reports EnterAllField and stores nothing.
        ui.steps("click btnAddDevice; type edtPhone 09121234567; type edtPassword 1234; click btnOK");
        assertEquals(ui.top().getString(R.string.EnterAllField), dialogMessage());
        // A 10 digit phone number is rejected with PhoneMustBe11Digits.
        ui.steps("dialog yes; type edtName Home; type edtPhone 0912123456; click btnOK");
        assertEquals(ui.top().getString(R.string.PhoneMustBe11Digits), dialogMessage());
        // a wrong phone is told before a wrong password
        ui.steps("dialog yes; type edtPhone ; type edtPassword 123; click btnOK");
        assertEquals(ui.top().getString(R.string.PhoneMustBe11Digits), dialogMessage());
        ui.steps("dialog yes; type edtPhone 09121234567; click btnOK");
        assertEquals(ui.top().getString(R.string.PasswordMustBe4Digits), dialogMessage());
        // None of the failed submits stored a device.
        assertEquals(0, Device.count(ui.app));

        ui.steps("dialog yes; type edtPassword 1234; click btnOK");
        assertEquals(ui.top().getString(R.string.NewDeviceSuccess), dialogMessage());
        assertEquals(1, Device.count(ui.app));
    }

    @Test
    public void editDeviceFromList() throws Exception {
        twoDevices();
        ui.boot(false);
        // imgEdit on the first row opens the form for device 1, Home.
        ui.steps("click llSelectDevice; click txtDevicelist; click imgEdit");
        assertTrue(shown() instanceof NewDeviceFragment);
        assertEquals("Home", text("edtName"));
        assertEquals("09121234567", text("edtPhone"));
        assertEquals(View.VISIBLE, ui.findView("llPhone2").getVisibility());   // the stored A700
        // In edit mode the submit button shows the update label instead of the add label.
        assertEquals(ui.top().getString(R.string.btnUpdateDevice), text("btnOK"));

        ui.steps("type edtName Office; click btnOK");
        assertEquals(ui.top().getString(R.string.UpdateDeviceSuccess), dialogMessage());
        ui.steps("dialog yes");
        ui.settle(500);
        assertTrue(shown() instanceof DeviceListFragment);
        assertEquals("Office", text("txtDeviceName"));
        assertEquals(2, Device.count(ui.app));
        assertEquals("Office", Device.findById(ui.app, 1).name);
        // Editing keeps the stored status of 1 and changes only the name.
        assertEquals(1, Device.findById(ui.app, 1).status);
    }

    @Test
    public void deleteDeviceWithItsSettingsAndMessages() throws Exception {
        twoDevices();
        // Each device gets a setting and a message, so the delete can be checked to remove only
        // the deleted device's own data.
        for (int id = 1; id <= 2; id++) {
            SettingsStore.putString(id, ui.app, "arm", "on");
            Message.insert(ui.app, id, "0912", "*CR", "in");
        }
        ui.boot(false);
        // imgDelete on the first row targets device 1.
        ui.steps("click llSelectDevice; click txtDevicelist; click imgDelete");
        assertEquals(ui.top().getString(R.string.AreYouDeleteDevice), dialogMessage());
        // Answering no leaves both devices in place.
        ui.steps("dialog no");
        assertEquals(2, Device.count(ui.app));

        ui.steps("click imgDelete; dialog yes");
        ui.settle(500);
        assertTrue(ui.top() instanceof HomeActivity);
        assertNull(Device.findById(ui.app, 1));
        // The arm setting of device 1 is gone, so the given default "none" comes back, while
        // device 2 keeps its value.
        assertEquals("none", SettingsStore.getValue(1, ui.app, "arm", "none"));
        assertEquals("on", SettingsStore.getValue(2, ui.app, "arm", "none"));
        // Only device 2's message row is left in the Message table.
        Cursor c = new DeviceDbHelper(ui.app).getReadableDatabase().rawQuery("SELECT device_id FROM Message", null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals(2, c.getInt(0));
        c.close();
    }

    @Test
    public void pickActiveDeviceFromHeaderSheet() throws Exception {
        twoDevices();
        ui.boot(false);
        assertEquals("Home", text("txtDeviceName"));
        assertTrue(((HomeActivity) ui.top()).currentFragment instanceof HomeFragment);

        ui.steps("click llSelectDevice");
        RecyclerView rows = (RecyclerView) ui.findView("recycler_view");
        assertEquals(2, rows.getAdapter().getItemCount());
        // A RecyclerView creates view holders only during layout, so it is measured 1080 wide and
        // at most 1920 tall and laid out by hand; without this findViewHolderForAdapterPosition
        // returns null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        ui.settle(300);
        // Choosing a row toasts the chosen device's name.
        assertEquals("Shop", ShadowToast.getTextOfLatestToast());
        assertEquals(2, mshDevice.getActiveDeviceId());
        assertEquals("Shop", ((TextView) ui.top().findViewById(R.id.txtDeviceName)).getText().toString());
        assertEquals(R.drawable.store_icon, shadowOf(((ImageView) ui.top().findViewById(R.id.imgDeviceIcon)).getDrawable()).getCreatedFromResId());
        assertTrue(((HomeActivity) ui.top()).currentFragment instanceof HomeFragment2);

        // txtDevicelist in the same sheet opens the device list with both stored devices.
        ui.steps("click txtDevicelist");
        assertTrue(shown() instanceof DeviceListFragment);
        assertEquals(2, ((RecyclerView) ui.findView("recycler_view")).getAdapter().getItemCount());
    }
}
