/*
 * Dialog button listener whose role is chosen by kind. Any kind other than 0 runs a software reset
 * for the SoftwareSettingsFragment in target. It clears all preferences, then empties, drops and
 * recreates the five app tables, and finally shows a success dialog that cannot be cancelled. That
 * dialog's OK button gets a kind-0 listener whose target is this listener, so kind 0 reaches the
 * fragment through target.target and finishes its activity.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import app.db2.DeviceDbHelper;
import com.pelsalin.anik.R;
import app.prefs.ActiveDeviceStore;

public final class ResetDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Holds a SoftwareSettingsFragment for a reset listener, or the reset listener itself for kind
     * 0; the casts below fail for any other object.
     */
    public final Object target;

    public ResetDialogListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DeviceDbHelper deviceDbHelper;
        switch (this.kind) {
            // Any exception here, such as the fragment no longer having an activity, is ignored,
            // and the dialog simply closes.
            case 0: {
                // "OK" on the success dialog: close the hosting activity
                try {
                    ((SoftwareSettingsFragment) ((ResetDialogListener) this.target).target).getActivity().finish();

                } catch (Exception ex) {
                }
                break;
            }
            default: {
                // Software reset: clear preferences and recreate all tables
                SoftwareSettingsFragment softwareSettingsFragment = (SoftwareSettingsFragment) this.target;
                // commit writes synchronously, so the cleared preferences are stored before the
                // database work starts.
                SharedPreferences.Editor editor = ActiveDeviceStore.getPreferences().edit();
                editor.clear();
                editor.commit();
                deviceDbHelper = new DeviceDbHelper(softwareSettingsFragment.requireContext());
                SQLiteDatabase db = deviceDbHelper.getWritableDatabase();
                db.execSQL("DELETE FROM   mDevice");
                db.execSQL("DELETE FROM   DeviceData");
                db.execSQL("DELETE FROM   Message");
                db.execSQL("DELETE FROM   mScheduler");
                db.execSQL("DELETE FROM   mSmsQueue");
                // IF EXISTS keeps each drop from failing on an absent table.
                db.execSQL("DROP TABLE IF EXISTS mDevice");
                db.execSQL("DROP TABLE IF EXISTS Message");
                db.execSQL("DROP TABLE IF EXISTS DeviceData");
                db.execSQL("DROP TABLE IF EXISTS mScheduler");
                db.execSQL("DROP TABLE IF EXISTS mSmsQueue");
                // The tables are rebuilt empty. mScheduler has one boolean column per weekday, sat
                // to fri, alongside start and end dates and a time.
                db.execSQL("CREATE TABLE `mDevice` (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, number TEXT, number1 TEXT, number2 TEXT, password TEXT, status INTEGER, model TEXT, icon TEXT, simcard_id INTEGER, simcard_slot INTEGER, partition_id INTEGER, create_date DATETIME DEFAULT CURRENT_TIMESTAMP);");
                db.execSQL("CREATE TABLE `Message` (id\tINTEGER PRIMARY KEY AUTOINCREMENT,device_id\tINTEGER,number\tTEXT,content\tTEXT,type\tTEXT,create_date\tDATETIME DEFAULT CURRENT_TIMESTAMP);");
                db.execSQL("CREATE TABLE `DeviceData` (id INTEGER PRIMARY KEY AUTOINCREMENT, device_id INTEGER, data_name TEXT, data_value TEXT, create_date DATETIME DEFAULT CURRENT_TIMESTAMP);");
                db.execSQL("CREATE TABLE mScheduler (id          INTEGER  PRIMARY KEY AUTOINCREMENT,device_id   INTEGER,type   INTEGER,msg_id    INTEGER,param_id       INTEGER,start_date  DATETIME,end_date    DATETIME,time        TIME,sat         BOOLEAN,sun         BOOLEAN,mon         BOOLEAN,tue         BOOLEAN,wen         BOOLEAN,thu         BOOLEAN,fri         BOOLEAN,create_date DATETIME DEFAULT (CURRENT_TIMESTAMP));");
                db.execSQL("CREATE TABLE mSmsQueue (id             INTEGER  PRIMARY KEY AUTOINCREMENT,scheduler_id   INTEGER,device_id      INTEGER,sms_text       STRING,type           INTEGER,date           DATE,time           TIME,status         INTEGER,create_date DATETIME DEFAULT (CURRENT_TIMESTAMP));");
                db.close();
                AlertDialog.Builder builder = new AlertDialog.Builder(softwareSettingsFragment.requireContext());
                builder.setTitle("");
                builder.setMessage(softwareSettingsFragment.requireContext().getString(R.string.SoftwareResetSuccessfully));
                // Not cancelable, so OK is the only way out and always runs the kind-0 listener.
                builder.setCancelable(false);
                // Passing this rather than the fragment is what makes kind 0 unwrap target twice.
                builder.setPositiveButton(softwareSettingsFragment.requireContext().getString(R.string.btnOK), new ResetDialogListener(0, this));
                builder.show();
            }
        }
    }
}
