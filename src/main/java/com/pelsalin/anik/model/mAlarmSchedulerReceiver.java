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


            Scheduler s = Scheduler.findById(context, schedule_id);


            // check if current time is valid
            Calendar calendar = Calendar.getInstance();
            Date currentDate = calendar.getTime();
            boolean allowSend = true;

            if (currentDate.after(s.endOfEndDay()) || currentDate.before(s.startDate)) {
                allowSend = false;
            }


            AlarmHelper.logDebug("allowSend=" + allowSend);
            AlarmHelper.logDebug("s.getDevice_id=" + s.deviceId);

            switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SATURDAY:
                    allowSend = allowSend && s.sat;
                    break;
                case Calendar.SUNDAY:
                    allowSend = allowSend && s.sun;
                    break;
                case Calendar.MONDAY:
                    allowSend = allowSend && s.mon;
                    break;
                case Calendar.TUESDAY:
                    allowSend = allowSend && s.tue;
                    break;

                case Calendar.WEDNESDAY:
                    allowSend = allowSend && s.wen;
                    break;
                case Calendar.THURSDAY:
                    allowSend = allowSend && s.thu;
                    break;
                case Calendar.FRIDAY:
                    allowSend = allowSend && s.fri;
                    break;
            }


            if (!allowSend) {
                return;
            }


            String[] smsPref = new String[2];

            if (s.msgId == 0) {
                int timerCode = 0;
                int p = s.paramId;
                if (p == 0) timerCode = 16;
                else if (p == 1) timerCode = 17;
                else if (p == 2) timerCode = 18;

                NotificationHelper.showNotification(context, s.deviceId, timerCode);

            } else {
                smsPref[0] = "R" + s.msgId;
                int p = s.paramId;
                if (p == 0) smsPref[1] = "ON";
                else if (p == 1) smsPref[1] = "OFF";
                else smsPref[1] = "NF";

                NotificationHelper.showNotification(context, s.deviceId, 12, smsPref);

            }


        } else if (intent.getAction().equals("ACTION2")) {
            Toast.makeText(context, "ACTION2", Toast.LENGTH_SHORT).show();
        }


    }

}
