/*
 * Schedules and runs a daily background job for a stored schedule. scheduleAt enqueues a 24-hour
 * periodic work request whose input carries schedule_id and whose first run is delayed to the next
 * occurrence of the given hour and minute. Each run of doWork loads that schedule and checks the
 * current moment against its date range and weekday flags. It then either asks for a retry or
 * shows a notification built from the schedule's message and parameter ids.
 */
package com.pelsalin.anik.model;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.db2.Scheduler;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import notification.NotificationHelper;

import androidx.work.Data;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import app.alarm.support.AlarmHelper;

public class mWorker extends Worker {
    public final Context context;

    public mWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    /**
     * Builds a daily request carrying schedule_id, tagged with the id, that first runs at the date's
     * hour and minute. While that moment is not in the future, it moves one day later.
     */
    public static void scheduleAt(Context context, Date date, int id) {
        // Date.getYear counts from 1900, so 1900 is added back; getMonth is zero-based like
        // Calendar.MONTH and passes through unchanged.
        final int year = date.getYear() + 1900;
        final int month = date.getMonth();
        final int day = date.getDate();
        final int hour = date.getHours();
        final int minute = date.getMinutes();

        HashMap<String, Object> map = new HashMap<>();
        map.put("schedule_id", id);
        Data inputData = new Data(map);
        Data.toByteArrayInternal(inputData);
        PeriodicWorkRequest.Builder request = new PeriodicWorkRequest.Builder(mWorker.class, 24, TimeUnit.HOURS);
        request.setInputData(inputData);

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // set at next day, if targetTimeMilis is passed
        long currentTimeMilis = System.currentTimeMillis();
        long targetTimeMilis = calendar.getTimeInMillis();
        // Example: a date at 08:30 with now at 10:00 that day gives a past target, so one day is
        // added and the first run lands at 08:30 next day, 22.5 hours away. An older date loops
        // once per day until it passes now.
        while (targetTimeMilis <= currentTimeMilis) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            targetTimeMilis = calendar.getTimeInMillis();
        }
        long timeMilis = targetTimeMilis - currentTimeMilis;
        request.setInitialDelay(TimeUnit.MILLISECONDS.toMillis(timeMilis), TimeUnit.MILLISECONDS);
        // Rejects a delay that, added to the current time, would exceed Long.MAX_VALUE.
        if (Long.MAX_VALUE - System.currentTimeMillis() <= timeMilis) {
            throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
        }
        // The tag is the schedule id as text, and WorkManager can look up or cancel work by this
        // tag.
        request.addTag("" + id);
        WorkRequest workRequest = request.build();
        WorkManager.getInstance(context).enqueue(Collections.singletonList(workRequest));
    }

    @Override
    public final Result doWork() {
        AlarmHelper.log(new Date(System.currentTimeMillis()).toString());
        Object scheduleValue = getInputData().getKeyValueMap().get("schedule_id");
        // A missing or non-Integer value becomes 0, which is treated as no schedule.
        int schedule_id = scheduleValue instanceof Integer ? (Integer) scheduleValue : 0;
        AlarmHelper.log("schedule_id=" + schedule_id);
        // Without a schedule id the run ends with retry, not failure.
        if (schedule_id == 0) {
            return Result.retry();
        }
        Scheduler schedule = Scheduler.findById(context, schedule_id);
        Calendar cal = Calendar.getInstance();
        Date now = cal.getTime();
        // Sending is allowed only from startDate through the end of the end day, with both bounds
        // inclusive.
        boolean allowSend = !now.before(schedule.startDate) && !now.after(schedule.endOfEndDay());
        AlarmHelper.log("allowSend=" + allowSend);
        AlarmHelper.log("s.getDevice_id=" + schedule.deviceId);

        // Each weekday narrows allowSend to that day's flag, so a false flag blocks the run even
        // inside the date range.
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                allowSend &= schedule.sun;
                break;
            case Calendar.MONDAY:
                allowSend &= schedule.mon;
                break;
            case Calendar.TUESDAY:
                allowSend &= schedule.tue;
                break;
            case Calendar.WEDNESDAY:
                allowSend &= schedule.wen;
                break;
            case Calendar.THURSDAY:
                allowSend &= schedule.thu;
                break;
            case Calendar.FRIDAY:
                allowSend &= schedule.fri;
                break;
            case Calendar.SATURDAY:
                allowSend &= schedule.sat;
                break;
        }
        // Blocked runs report retry rather than success.
        if (!allowSend) {
            return Result.retry();
        }

        if (schedule.msgId == 0) {
            int msgid = 0;
            // With no message id, paramId 0, 1 or 2 picks message 16, 17 or 18, and any other
            // value leaves 0.
            switch (schedule.paramId) {
                case 0:
                    msgid = 16;
                    break;
                case 1:
                    msgid = 17;
                    break;
                case 2:
                    msgid = 18;
                    break;
            }
            NotificationHelper.show(context, schedule.deviceId, msgid);
        } else {
            // Example: msgId 5 and paramId 1 give the pair R5 and OFF, shown with message 12; any
            // paramId other than 0 or 1 gives NF.
            String param = "R" + schedule.msgId;
            String value;
            if (schedule.paramId == 0) {
                value = "ON";
            } else if (schedule.paramId == 1) {
                value = "OFF";
            } else {
                value = "NF";
            }
            NotificationHelper.show(context, schedule.deviceId, 12, new String[]{param, value});
        }
        return Result.success(Data.EMPTY);
    }
}
