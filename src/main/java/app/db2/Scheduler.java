package app.db2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.sql.Time;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class Scheduler {
    public boolean fri;
    public int id;
    public boolean mon;
    public boolean sat;
    public boolean sun;
    public boolean thu;
    public boolean tue;
    public int type;
    public boolean wen;
    public int msgId;
    public int deviceId;
    public int paramId;
    public String endDateText;
    public String startDateText;
    public Date endDate;
    public Date startDate;
    public Time time;

    /**
     * Builds row values for an insert or update, leaving id and create_date to the database. time
     * must be non-null. Start and end dates are written only when set.
     */
    public static ContentValues toContentValues(Scheduler scheduler) {
        // Dates are stored as yyyy-MM-dd HH:mm:ss text. The fixed English locale keeps the
        // formatting independent of the device locale.
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("En"));
        ContentValues contentValues = new ContentValues();
        contentValues.put("device_id", Integer.valueOf(scheduler.deviceId));
        // SQLite stores these booleans as 1 or 0, and fromCursor reads them back as "greater than
        // 0".
        contentValues.put("sat", Boolean.valueOf(scheduler.sat));
        contentValues.put("sun", Boolean.valueOf(scheduler.sun));
        contentValues.put("mon", Boolean.valueOf(scheduler.mon));
        contentValues.put("tue", Boolean.valueOf(scheduler.tue));
        contentValues.put("wen", Boolean.valueOf(scheduler.wen));
        contentValues.put("thu", Boolean.valueOf(scheduler.thu));
        contentValues.put("fri", Boolean.valueOf(scheduler.fri));
        Date date = scheduler.startDate;
        if (date != null) {
            contentValues.put("start_date", simpleDateFormat.format(date));
        }
        Date date2 = scheduler.endDate;
        if (date2 != null) {
            contentValues.put("end_date", simpleDateFormat.format(date2));
        }
        // Time.toString gives hh:mm:ss text.
        contentValues.put("time", scheduler.time.toString());
        contentValues.put("msg_id", Integer.valueOf(scheduler.msgId));
        contentValues.put("param_id", Integer.valueOf(scheduler.paramId));
        contentValues.put("type", Integer.valueOf(scheduler.type));
        return contentValues;
    }

    public static Scheduler findById(Context context, int i) {
        SQLiteDatabase database = new DeviceDbHelper(context).getWritableDatabase();
        Cursor query = database.query("mScheduler", new String[]{"*"}, "id=?", new String[]{String.valueOf(i)}, null, null, null);
        Scheduler fromCursor = query.moveToFirst() ? fromCursor(query) : null;
        database.close();
        return fromCursor;
    }

    /**
     * Fills fields from the cursor's current row; the caller positions the cursor.
     */
    public static Scheduler fromCursor(Cursor cursor) {
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Scheduler scheduler = new Scheduler();
        scheduler.id = cursor.getInt(cursor.getColumnIndex("id"));
        scheduler.deviceId = cursor.getInt(cursor.getColumnIndex("device_id"));
        scheduler.type = cursor.getInt(cursor.getColumnIndex("type"));
        scheduler.paramId = cursor.getInt(cursor.getColumnIndex("param_id"));
        scheduler.msgId = cursor.getInt(cursor.getColumnIndex("msg_id"));
        // These numeric readings are kept only if the text parsing below fails.
        scheduler.startDate = new Date(cursor.getLong(cursor.getColumnIndex("start_date")));
        scheduler.endDate = new Date(cursor.getLong(cursor.getColumnIndex("end_date")));
        scheduler.time = new Time(cursor.getLong(cursor.getColumnIndex("time")));
        scheduler.sat = cursor.getInt(cursor.getColumnIndex("sat")) > 0;
        scheduler.sun = cursor.getInt(cursor.getColumnIndex("sun")) > 0;
        scheduler.mon = cursor.getInt(cursor.getColumnIndex("mon")) > 0;
        scheduler.tue = cursor.getInt(cursor.getColumnIndex("tue")) > 0;
        scheduler.wen = cursor.getInt(cursor.getColumnIndex("wen")) > 0;
        scheduler.thu = cursor.getInt(cursor.getColumnIndex("thu")) > 0;
        scheduler.fri = cursor.getInt(cursor.getColumnIndex("fri")) > 0;
        cursor.getString(cursor.getColumnIndex("create_date"));
        // A null or unparsable start date keeps the numeric values and also skips parsing the end
        // date.
        try {
            scheduler.startDateText = cursor.getString(cursor.getColumnIndex("start_date"));
            scheduler.startDate = simpleDateFormat.parse(scheduler.startDateText);
            scheduler.endDateText = cursor.getString(cursor.getColumnIndex("end_date"));
            scheduler.endDate = simpleDateFormat.parse(scheduler.endDateText);
        } catch (Exception unused) {
        }
        return scheduler;
    }
}
