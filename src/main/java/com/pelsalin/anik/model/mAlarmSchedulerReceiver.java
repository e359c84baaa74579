/*
 * Handles scheduled broadcasts. For SEND_SMS_ACTION it loads the schedule named by the schedule_id
 * extra and checks that today falls within the schedule's date range and is one of its enabled
 * weekdays. If so, it shows a notification for the schedule's device. A schedule without a message
 * id gets a timer notification code from its paramId; one with a message id gets code 12 with an
 * R-prefixed name and an ON, OFF or NF argument. ACTION2 only shows a toast, and other actions are
 * ignored.
 */
package com.pelsalin.anik.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.db2.Scheduler;

import java.util.Calendar;
import java.util.Date;

import notification.NotificationHelper;

import app.alarm.support.AlarmHelper;

public class mAlarmSchedulerReceiver extends BroadcastReceiver {

    /**
     * This is the default for a missing schedule_id extra, so an id of 0 is treated as no schedule
     * and never fires.
     */
    public static final int NO_SCHEDULE_ID = 0;


    @Override
    public final void onReceive(Context context, Intent intent) {

        if (intent.getAction() == null) {
            return;
        }
        if (intent.getAction().equals("SEND_SMS_ACTION")) {

            int schedule_id = intent.getIntExtra("schedule_id", NO_SCHEDULE_ID);

            if (schedule_id == NO_SCHEDULE_ID) {
                return;
            }


            Scheduler schedule = Scheduler.findById(context, schedule_id);


            // check if current time is valid
            Calendar calendar = Calendar.getInstance();
            Date currentDate = calendar.getTime();
            boolean allowSend = true;

            // Nothing is sent outside the window from startDate to the end of the end day. Both
            // ends are inclusive, because only being strictly after or strictly before fails.
            if (currentDate.after(schedule.endOfEndDay()) || currentDate.before(schedule.startDate)) {
                allowSend = false;
            }


            AlarmHelper.log("allowSend=" + allowSend);
            AlarmHelper.log("s.getDevice_id=" + schedule.deviceId);

            // The flag for today's weekday must also be set; a disabled day blocks the send even
            // inside the date range.
            switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SATURDAY:
                    allowSend = allowSend && schedule.sat;
                    break;
                case Calendar.SUNDAY:
                    allowSend = allowSend && schedule.sun;
                    break;
                case Calendar.MONDAY:
                    allowSend = allowSend && schedule.mon;
                    break;
                case Calendar.TUESDAY:
                    allowSend = allowSend && schedule.tue;
                    break;

                case Calendar.WEDNESDAY:
                    allowSend = allowSend && schedule.wen;
                    break;
                case Calendar.THURSDAY:
                    allowSend = allowSend && schedule.thu;
                    break;
                case Calendar.FRIDAY:
                    allowSend = allowSend && schedule.fri;
                    break;
            }


            if (!allowSend) {
                return;
            }


            String[] smsArgs = new String[2];

            if (schedule.msgId == 0) {
                int timerCode = 0;
                int paramId = schedule.paramId;
                // paramId 0, 1 and 2 map to notification codes 16, 17 and 18; any other value
                // leaves the code at 0.
                if (paramId == 0) timerCode = 16;
                else if (paramId == 1) timerCode = 17;
                else if (paramId == 2) timerCode = 18;

                NotificationHelper.show(context, schedule.deviceId, timerCode);

            } else {
                // For msgId 2 and paramId 1 the arguments are R2 and OFF. paramId values other
                // than 0 and 1 give NF.
                smsArgs[0] = "R" + schedule.msgId;
                int paramId = schedule.paramId;
                if (paramId == 0) smsArgs[1] = "ON";
                else if (paramId == 1) smsArgs[1] = "OFF";
                else smsArgs[1] = "NF";

                NotificationHelper.show(context, schedule.deviceId, 12, smsArgs);

            }


        } else if (intent.getAction().equals("ACTION2")) {
            Toast.makeText(context, "ACTION2", Toast.LENGTH_SHORT).show();
        }


    }

}
