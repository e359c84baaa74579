/*
 * Maps rows of mScheduler, each a scheduled action for a device, to Scheduler objects and back,
 * and supplies the labels and Persian calendar dates the schedule screens show. toContentValues
 * writes dates as "yyyy-MM-dd HH:mm:ss" text, and fromCursor parses them back and keeps the raw
 * text in startDateText and endDateText for getPStart_date and getPEnd_date. The run time is
 * stored as Time text and the seven day flags as integers. delete also cancels the WorkManager
 * work tagged with the row id, so a row and its queued work go together.
 */
package app.db2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.work.WorkManager;

import java.sql.Time;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import saman.zamani.persiandate.PersianDate;

public final class Scheduler {
    public boolean fri;
    public int id;
    public boolean mon;
    public boolean sat;
    public boolean sun;
    public boolean thu;
    public boolean tue;
    /**
     * Index into TypeStr's three labels, so it is 0, 1 or 2.
     */
    public int type;
    public boolean wen;
    /**
     * 0 picks ActionName's first label set; any other value is shown as a number together with the
     * second set.
     */
    public int msgId;
    public int deviceId;
    /**
     * Index 0, 1 or 2 into whichever label array ActionName picks.
     */
    public int paramId;
    /**
     * Raw stored text, set only by fromCursor; it is null on an object built in code, which makes
     * the Persian date getters return an empty string.
     */
    public String endDateText;
    public String startDateText;
    public Date endDate;
    public Date startDate;
    public Time time;

    public static ContentValues toContentValues(Scheduler scheduler) {
        // An English locale fixes the digits and form of the stored text whatever the device's
        // locale is.
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("En"));
        ContentValues contentValues = new ContentValues();
        contentValues.put("device_id", scheduler.deviceId);
        contentValues.put("sat", scheduler.sat);
        contentValues.put("sun", scheduler.sun);
        contentValues.put("mon", scheduler.mon);
        contentValues.put("tue", scheduler.tue);
        contentValues.put("wen", scheduler.wen);
        contentValues.put("thu", scheduler.thu);
        contentValues.put("fri", scheduler.fri);
        // A null start or end date leaves its column out: an insert stores NULL, while an update
        // keeps the value already stored.
        if (scheduler.startDate != null) {
            contentValues.put("start_date", simpleDateFormat.format(scheduler.startDate));
        }
        if (scheduler.endDate != null) {
            contentValues.put("end_date", simpleDateFormat.format(scheduler.endDate));
        }
        // time must be set; Time.toString gives hh:mm:ss, the form that Time.valueOf reads back in
        // fromCursor.
        contentValues.put("time", scheduler.time.toString());
        contentValues.put("msg_id", scheduler.msgId);
        contentValues.put("param_id", scheduler.paramId);
        contentValues.put("type", scheduler.type);
        return contentValues;
    }

    public static Scheduler findById(Context context, int id) {
        SQLiteDatabase database = new DeviceDbHelper(context).getWritableDatabase();
        Cursor cursor = database.query("mScheduler", new String[]{"*"}, "id=?", new String[]{String.valueOf(id)}, null, null, null);
        Scheduler scheduler = cursor.moveToFirst() ? fromCursor(cursor) : null;
        cursor.close();
        database.close();
        return scheduler;
    }

    /**
     * Reads the row the cursor stands on; the caller must position it first.
     */
    public static Scheduler fromCursor(Cursor cursor) {
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Scheduler scheduler = new Scheduler();
        scheduler.id = cursor.getInt(cursor.getColumnIndex("id"));
        scheduler.deviceId = cursor.getInt(cursor.getColumnIndex("device_id"));
        scheduler.type = cursor.getInt(cursor.getColumnIndex("type"));
        scheduler.paramId = cursor.getInt(cursor.getColumnIndex("param_id"));
        scheduler.msgId = cursor.getInt(cursor.getColumnIndex("msg_id"));
        // getLong on the stored text gives SQLite's numeric conversion of it, which is only a
        // fallback that the text parse below replaces when it succeeds.
        scheduler.startDate = new Date(cursor.getLong(cursor.getColumnIndex("start_date")));
        scheduler.endDate = new Date(cursor.getLong(cursor.getColumnIndex("end_date")));
        // Every row must hold its time as hh:mm:ss, as toContentValues writes it, because
        // Time.valueOf throws on other text.
        scheduler.time = Time.valueOf(cursor.getString(cursor.getColumnIndex("time")));
        // The flags were stored as 1 or 0, so any positive value reads as true.
        scheduler.sat = cursor.getInt(cursor.getColumnIndex("sat")) > 0;
        scheduler.sun = cursor.getInt(cursor.getColumnIndex("sun")) > 0;
        scheduler.mon = cursor.getInt(cursor.getColumnIndex("mon")) > 0;
        scheduler.tue = cursor.getInt(cursor.getColumnIndex("tue")) > 0;
        scheduler.wen = cursor.getInt(cursor.getColumnIndex("wen")) > 0;
        scheduler.thu = cursor.getInt(cursor.getColumnIndex("thu")) > 0;
        scheduler.fri = cursor.getInt(cursor.getColumnIndex("fri")) > 0;
        cursor.getString(cursor.getColumnIndex("create_date"));
        // A null or unparsable date keeps its numeric value; each date is parsed on its own, so an
        // entry saved without a start date still gets its end date.
        try {
            scheduler.startDateText = cursor.getString(cursor.getColumnIndex("start_date"));
            scheduler.startDate = simpleDateFormat.parse(scheduler.startDateText);
        } catch (Exception unused) {
        }
        try {
            scheduler.endDateText = cursor.getString(cursor.getColumnIndex("end_date"));
            scheduler.endDate = simpleDateFormat.parse(scheduler.endDateText);
        } catch (Exception unused) {
        }
        return scheduler;
    }

    /**
     * The last moment of the end date's day. The end date carries the run's hour and minute, and a
     * run starts at or after that minute, so the range ends with the day for the last run to pass.
     */
    public Date endOfEndDay() {
        // Uses the default time zone and keeps endDate's year, month and day; an end date at
        // 14:30, for example, becomes 23:59:59.999 of that same day. endDate must not be null.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(endDate);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    // Members the legacy screens (fragment.ScheduleFragment, ScheduleListFragment, ScheduleAdapter) call.

    /** Every row of mScheduler, in table order. */
    public static ArrayList<Scheduler> list(Context context) {
        ArrayList<Scheduler> list = new ArrayList<>();
        SQLiteDatabase database = new DeviceDbHelper(context).getWritableDatabase();
        Cursor cursor = database.query("mScheduler", new String[]{"*"}, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                list.add(fromCursor(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return list;
    }

    /**
     * Returns the new row id cast to int, or -1 when the insert fails.
     */
    public static int insert(Context context, Scheduler scheduler) {
        SQLiteDatabase database = new DeviceDbHelper(context).getWritableDatabase();
        long id = database.insert("mScheduler", null, toContentValues(scheduler));
        database.close();
        return (int) id;
    }

    /**
     * Writes the object's fields to the row with the given id; the object's own id field is not
     * used.
     */
    public static void update(Context context, int id, Scheduler scheduler) {
        SQLiteDatabase database = new DeviceDbHelper(context).getWritableDatabase();
        database.update("mScheduler", toContentValues(scheduler), "id=?", new String[]{String.valueOf(id)});
        database.close();
    }

    /** Removes the row and the work mWorker.scheduleAt registered under its id. */
    public static void delete(Context context, Scheduler scheduler) {
        SQLiteDatabase database = new DeviceDbHelper(context).getWritableDatabase();
        database.delete("mScheduler", "id=?", new String[]{String.valueOf(scheduler.id)});
        database.close();
        // The tag is the id as decimal text; for example, id 12 gives the tag "12".
        WorkManager.getInstance(context).cancelAllWorkByTag("" + scheduler.id);
    }

    /** The Persian label of the action, as the schedule list shows it. */
    public String ActionName() {
        // msgId 0 takes the first label set, and any other msgId takes the second with msgId put
        // into the text; paramId picks the label, so it must be 0, 1 or 2, or the array index
        // throws.
        return msgId == 0 ? "\u062f\u0632\u062f\u06af\u06cc\u0631 " + new String[]{"\u0641\u0639\u0627\u0644", "\u063a\u06cc\u0631 \u0641\u0639\u0627\u0644", "\u0646\u06cc\u0645\u0647 \u0641\u0639\u0627\u0644"}[paramId]
                : " \u062e\u0631\u0648\u062c\u06cc" + msgId + " " + new String[]{"\u0631\u0648\u0634\u0646", "\u062e\u0627\u0645\u0648\u0634 ", "\u0644\u062d\u0638\u0647 \u0627\u06cc"}[paramId];
    }

    /** The Persian label of the type: once, daily or chosen days. */
    public String TypeStr() {
        // type must be 0, 1 or 2, or the array index throws.
        return new String[]{"\u0641\u0642\u0637 \u06cc\u06a9\u0628\u0627\u0631", "\u0647\u0631\u0631\u0648\u0632", "\u0633\u0641\u0627\u0631\u0634\u06cc"}[type];
    }

    /** The start date as a Persian year/month/day, or "" when none is stored. */
    public String getPStart_date() {
        return persianDate(startDateText);
    }

    /**
     * Same conversion as getPStart_date, applied to endDateText.
     */
    public String getPEnd_date() {
        return persianDate(endDateText);
    }

    /** Converts the date part of stored "yyyy-MM-dd HH:mm:ss" text to Persian year/month/day. */
    private static String persianDate(String text) {
        if (text == null) {
            return "";
        }
        // Takes the text before the first space and splits it on '-', giving year, month and day
        // in that order; text of another shape throws from parseInt or from the array index.
        String[] nums = text.split(" ")[0].split("-");
        // The Gregorian year, month and day are set on a fresh PersianDate, and its Persian year,
        // month and day are then read back and joined with slashes.
        PersianDate date = new PersianDate();
        date.setGrgYear(Integer.parseInt(nums[0]));
        date.setGrgMonth(Integer.parseInt(nums[1]));
        date.setGrgDay(Integer.parseInt(nums[2]));
        return date.getShYear() + "/" + date.getShMonth() + "/" + date.getShDay();
    }

    public int getId() { return id; }
    public int getDevice_id() { return deviceId; }
    public void setDevice_id(int deviceId) { this.deviceId = deviceId; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getMsg_id() { return msgId; }
    public void setMsg_id(int msgId) { this.msgId = msgId; }
    public int getParam_id() { return paramId; }
    public void setParam_id(int paramId) { this.paramId = paramId; }
    /**
     * Returns the parsed date, or fromCursor's numeric fallback when the stored text did not
     * parse.
     */
    public Date getStart_date() { return startDate; }
    public void setStart_date(Date startDate) { this.startDate = startDate; }
    public Date getEnd_date() { return endDate; }
    public void setEnd_date(Date endDate) { this.endDate = endDate; }
    public Time getTime() { return time; }
    public void setTime(Time time) { this.time = time; }
    public boolean isSat() { return sat; }
    public void setSat(boolean sat) { this.sat = sat; }
    public boolean isSun() { return sun; }
    public void setSun(boolean sun) { this.sun = sun; }
    public boolean isMon() { return mon; }
    public void setMon(boolean mon) { this.mon = mon; }
    public boolean isTue() { return tue; }
    public void setTue(boolean tue) { this.tue = tue; }
    public boolean isWen() { return wen; }
    public void setWen(boolean wen) { this.wen = wen; }
    public boolean isThu() { return thu; }
    public void setThu(boolean thu) { this.thu = thu; }
    public boolean isFri() { return fri; }
    public void setFri(boolean fri) { this.fri = fri; }
}
