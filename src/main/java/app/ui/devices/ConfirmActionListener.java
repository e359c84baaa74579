/*
 * Carries out the deletion confirmed by a dialog's positive button, chosen by kind. Kind 0 deletes
 * a device row from mDevice, its stored settings and its rows in Message, then steps the host
 * activity back. Any other kind deletes a schedule row from mScheduler, cancels its broadcast
 * alarm and tagged work, and reloads the schedule list when one is registered.
 */
package app.ui.devices;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkManager;

import app.db2.Device;
import app.db2.DeviceDbHelper;
import app.db2.Scheduler;

import app.settings.SettingsStore;

import app.ui.ScheduleListFragment;

import com.pelsalin.anik.model.mAlarmSchedulerReceiver;

import java.util.Calendar;

public final class ConfirmActionListener implements DialogInterface.OnClickListener
    {
        /**
         * kind decides how item is cast: 0 expects a Device and any other value a Scheduler, so a
         * mismatched pair fails with ClassCastException on click.
         */
        public final int kind;
        public final RecyclerView.Adapter owner;
        public final Object item;

        public ConfirmActionListener(DeviceListAdapter adapter, Object item, int kind) {
            this.kind = kind;
            this.owner = adapter;
            this.item = item;
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int which) {
            switch (this.kind) {
                case 0:
                    DeviceListAdapter deviceListAdapter = (DeviceListAdapter) this.owner;
                    Device device = (Device) this.item;


                    Activity context = deviceListAdapter.context;
                    int id = device.id;
                    // Each delete opens its own helper and closes its database right after the
                    // single statement.
                    DeviceDbHelper dbHelper = new DeviceDbHelper(context);
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    String whereClause = "id=?";
                    String[] whereArgs = {String.valueOf(id)};
                    // The id is passed as a bound argument to the id=? clause, not spliced into
                    // the SQL.
                    db.delete("mDevice", whereClause, whereArgs);
                    db.close();
                    SettingsStore.removeDeviceSettings(context, id);

                    DeviceDbHelper dbHelper2 = new DeviceDbHelper(context);

                    SQLiteDatabase db2 = dbHelper2.getWritableDatabase();

                    String whereClause2 = "device_id=?";
                    String[] whereArgs2 = {String.valueOf(id)};
                    // Message rows are matched by device_id, so the device's messages are deleted
                    // along with it.
                    db2.delete("Message", whereClause2, whereArgs2);
                    db2.close();

                    // Leaves the current screen once the device and its data are gone.
                    deviceListAdapter.hostActivity.onBackPressed();
                    return;

                default:
                    DeviceListAdapter deviceListAdapter2 = (DeviceListAdapter) this.owner;
                    Scheduler schedule = (Scheduler) this.item;

                    Context context2 = deviceListAdapter2.context;
                    int id2 = schedule.id;
                    DeviceDbHelper dbHelper3 = new DeviceDbHelper(context2);
                    SQLiteDatabase db3 = dbHelper3.getWritableDatabase();
                    String whereClause3 = "id=?";
                    String[] whereArgs3 = {String.valueOf(id2)};
                    // Only the schedule row is deleted here; the alarm and work that belong to it
                    // are cancelled below.
                    db3.delete("mScheduler", whereClause3, whereArgs3);
                    db3.close();

                    int currentScheduleID = mAlarmSchedulerReceiver.NO_SCHEDULE_ID;
                    int YY = schedule.startDate.getYear();
                    int MM = schedule.startDate.getMonth();
                    int DD = schedule.startDate.getDay();
                    int hh = schedule.startDate.getHours();
                    int mm = schedule.startDate.getMinutes();
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.YEAR, YY);
                    calendar.set(Calendar.MONTH, MM);
                    calendar.set(Calendar.DATE, DD);
                    calendar.set(Calendar.HOUR_OF_DAY, hh);
                    calendar.set(Calendar.MINUTE, mm);

                    // Cancel the alarm that was registered for this schedule.
                    Intent intent = new Intent(context2, mAlarmSchedulerReceiver.class);
                    // AlarmManager.cancel removes alarms whose PendingIntent matches this one by
                    // receiver class, action and request code id2; the schedule_id extra plays no
                    // part in matching.
                    intent.setAction("SEND_SMS_ACTION");
                    intent.putExtra("schedule_id", id2);
                    PendingIntent alarmIntent = PendingIntent.getBroadcast(context2, id2, intent, PendingIntent.FLAG_IMMUTABLE);
                    AlarmManager alarmManager = (AlarmManager) context2.getSystemService(Context.ALARM_SERVICE);
                    alarmManager.cancel(alarmIntent);
                    // The schedule's pending work (tagged with its id by mWorker.scheduleAt) goes too.
                    WorkManager.getInstance(context2).cancelAllWorkByTag("" + id2);

                    // refresher is a static field shared by all adapters, and it is null when no
                    // schedule list is registered.
                    ScheduleListFragment scheduleListFragment = DeviceListAdapter.refresher;
                    if (scheduleListFragment != null) scheduleListFragment.loadSchedules();

            }
        }
    }
