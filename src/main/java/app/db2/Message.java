package app.db2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * Holds only content, type and create_date from a Message row.
 */
public final class Message {
    public String content;
    public String createDate;
    public String type;

    public static Message findById(Context context, int i) {
        SQLiteDatabase database = new DeviceDbHelper(context).getWritableDatabase();
        Cursor query = database.query("Message", new String[]{"*"}, "id=?", new String[]{String.valueOf(i)}, null, null, null);
        // Null when no row has this id.
        Message fromCursor = query.moveToFirst() ? fromCursor(query) : null;
        query.close();
        database.close();
        return fromCursor;
    }

    public static Message fromCursor(Cursor cursor) {
        Message message = new Message();
        cursor.getInt(cursor.getColumnIndex("id"));
        cursor.getInt(cursor.getColumnIndex("device_id"));
        cursor.getString(cursor.getColumnIndex("number"));
        message.content = cursor.getString(cursor.getColumnIndex("content"));
        message.type = cursor.getString(cursor.getColumnIndex("type"));
        message.createDate = cursor.getString(cursor.getColumnIndex("create_date"));
        return message;
    }

    /**
     * create_date comes from the column default.
     */
    public static int insert(Context context, int i, String str, String str2, String str3) {
        SQLiteDatabase database = new DeviceDbHelper(context).getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("device_id", Integer.valueOf(i));
        contentValues.put("number", str);
        contentValues.put("content", str2);
        contentValues.put("type", str3);
        // The new row id narrowed to int, or -1 when the insert fails.
        int insert = (int) database.insert("Message", null, contentValues);
        database.close();
        return insert;
    }

    // The members below serve the legacy screens, which knew this class as mMessage.

    public static Message getById(Context context, int i) {
        return findById(context, i);
    }

    public String getContent() {
        return content;
    }

    /**
     * The messages the list screen shows: every row but the "debug" ones, in table order.
     */
    public static ArrayList<Message> list(Context context) {
        ArrayList<Message> arrayList = new ArrayList<>();
        SQLiteDatabase database = new DeviceDbHelper(context).getWritableDatabase();
        Cursor query = database.query("Message", new String[]{"*"}, "type!=?", new String[]{"debug"}, null, null, null);
        if (query.moveToFirst()) {
            do {
                arrayList.add(fromCursor(query));
            } while (query.moveToNext());
        }
        query.close();
        database.close();
        return arrayList;
    }

    /**
     * Counts every row, "debug" ones included.
     */
    public static int count(Context context) {
        SQLiteDatabase database = new DeviceDbHelper(context).getWritableDatabase();
        Cursor query = database.query("Message", new String[]{"*"}, null, null, null, null, null);
        int count = query.getCount();
        query.close();
        database.close();
        return count;
    }

    public static void deleteAll(Context context) {
        SQLiteDatabase database = new DeviceDbHelper(context).getWritableDatabase();
        database.delete("Message", null, null);
        database.close();
    }
}
