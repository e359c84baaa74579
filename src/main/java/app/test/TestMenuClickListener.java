/*
 * Dispatches a click on one of the test screen's buttons to a fixed action chosen by actionId,
 * which the creating TestActivity supplies. Several ids open another activity. The others schedule
 * a daily repeating SMS broadcast, show the device id in a toast, open a 24-hour time picker, show
 * a bottom sheet, send a text directly through a SIM slot's SmsManager, or open the system
 * notification settings for this app. Any id outside 0 to 11 falls through to the socket test
 * screen.
 */
package app.test;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Toast;

import com.pelsalin.anik.BlankActivity;
import com.pelsalin.anik.BottomNavigationActivity;
import com.pelsalin.anik.EncriptionTestActivity;
import com.pelsalin.anik.MediaActivity;
import com.pelsalin.anik.SchedulerActivity;
import com.pelsalin.anik.SocketTestActivity;
import com.pelsalin.anik.TestActivity;
import com.pelsalin.anik.model.mAlarmSchedulerReceiver;

import app.command.CommandSender;


import app.alarm.support.AlarmHelper;

import app.ui.AnimationFragment;
import app.ui.BottomSheetFragment;

import java.util.Calendar;

public final class TestMenuClickListener implements View.OnClickListener {
    /**
     * Selects the branch taken in onClick and stays fixed for the listener's life.
     */
    public final int actionId;
    public final TestActivity activity;

    public TestMenuClickListener(TestActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: {
                activity.startActivity(new Intent(activity.getApplicationContext(), MediaActivity.class));
                break;
            }
            case 1: {
                // The static pendingFragment has to be set before BlankActivity starts, because
                // its onCreate reads it to choose the fragment to show.
                Intent intent = new Intent(activity.getApplicationContext(), BlankActivity.class);
                BlankActivity.pendingFragment = new AnimationFragment();
                activity.startActivity(intent);
                break;
            }
            case 2: {
                // Only year, month, day, hour and minute are set, so seconds and milliseconds keep
                // the values of the current clock.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, 2023);
                calendar.set(Calendar.MONTH, Calendar.SEPTEMBER);
                calendar.set(Calendar.DAY_OF_MONTH, 4);
                calendar.set(Calendar.HOUR_OF_DAY, 10);
                calendar.set(Calendar.MINUTE, 52);
                // The broadcast carries the SEND_SMS_ACTION action and the phone_number and
                // message extras to mAlarmSchedulerReceiver.
                Intent alarmIntent = new Intent(activity, mAlarmSchedulerReceiver.class);
                alarmIntent.setAction("SEND_SMS_ACTION");
                alarmIntent.putExtra("phone_number", "09000000000");
                alarmIntent.putExtra("message", "متن پیام");
                // Request code 0 and an equal intent yield the same PendingIntent, so a second
                // press replaces the earlier alarm instead of adding one.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(
                        activity,
                        0,
                        alarmIntent,
                        PendingIntent.FLAG_IMMUTABLE
                );
                AlarmManager alarmManager = (AlarmManager)
                        activity.getSystemService(Context.ALARM_SERVICE);
                // RTC_WAKEUP wakes the device at the wall-clock time, and INTERVAL_DAY repeats the
                // alarm daily; if that time has already passed, the first delivery happens at
                // once.
                alarmManager.setRepeating(
                        AlarmManager.RTC_WAKEUP,
                        calendar.getTimeInMillis(),
                        AlarmManager.INTERVAL_DAY,
                        pendingIntent
                );
                break;
            }
            case 3: {
                String imei = AlarmHelper.getDeviceId(activity.getApplicationContext());
                // A null id from AlarmHelper becomes a fallback message instead of the text
                // "null".
                String msg = imei != null ? "IMEI code: " + imei : "Unable to retrieve IMEI code";
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                break;
            }
            case 4: {
                // The picker opens at the current hour and minute in 24-hour mode, and
                // TestTimeSetListener kind 0 receives the chosen time.
                Calendar currentTime = Calendar.getInstance();
                int hour = currentTime.get(Calendar.HOUR_OF_DAY);
                int minute = currentTime.get(Calendar.MINUTE);
                TimePickerDialog timePickerDialog = new TimePickerDialog(
                        activity,
                        new TestTimeSetListener(0, activity),
                        hour,
                        minute,
                        true
                );
                timePickerDialog.show();
                break;
            }
            case 5: {
                // The sheet is shown through the activity's support fragment manager with no tag.
                new BottomSheetFragment().show(activity.getSupportFragmentManager(), null);
                break;
            }
            case 6: {
                SmsManager smsManager = SmsManager.getDefault();
                String message = "متن پیام";
                // Per-subscription SmsManager only exists from API 22. Below that, the default
                // manager sends the plain text without the subscription id.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    // Case 6 uses slot index 1 and case 10 uses slot 0; here the sent text ends
                    // with the subscription id.
                    int subscriptionId = activity.getSubscriptionIdForSlot(1);
                    smsManager = SmsManager.getSmsManagerForSubscriptionId(subscriptionId);
                    message = "متن پیام" + subscriptionId;
                }
                // No sent or delivery PendingIntents are passed, so the result of sending is not
                // reported back.
                smsManager.sendTextMessage("09000000000", null, message, null, null);
                break;
            }
            case 7: {
                Intent intent = new Intent(
                        Settings.ACTION_APP_NOTIFICATION_SETTINGS
                );
                // NEW_TASK is added. The package is passed both under the app_package and app_uid
                // keys that earlier platform releases read and under the EXTRA_APP_PACKAGE key, so
                // settings screens that read either key find it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("app_package", activity.getPackageName());
                intent.putExtra("app_uid", activity.getApplicationInfo().uid);
                intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                activity.startActivity(intent);
                break;
            }
            case 8: {
                activity.startActivity(new Intent(
                        activity.getApplicationContext(),
                        EncriptionTestActivity.class
                ));
                break;
            }
            case 9: {
                activity.startActivity(new Intent(
                        activity.getApplicationContext(),
                        BottomNavigationActivity.class
                ));
                break;
            }
            case 10: {
                // Same as case 6, but through slot 0 and with the plain text without a
                // subscription id.
                SmsManager smsManager = SmsManager.getDefault();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    smsManager = SmsManager.getSmsManagerForSubscriptionId(
                            activity.getSubscriptionIdForSlot(0)
                    );
                }
                smsManager.sendTextMessage("09000000000", null, "متن پیام", null, null);
                break;
            }
            case 11: {
                // CommandSender is prepared with the application context before the scheduler
                // screen opens.
                CommandSender.prepare(activity.getApplicationContext());
                activity.startActivity(new Intent(
                        activity.getApplicationContext(),
                        SchedulerActivity.class
                ));
                break;
            }
            default: {
                activity.startActivity(new Intent(
                        activity.getApplicationContext(),
                        SocketTestActivity.class
                ));
                break;
            }
        }
    }
}
