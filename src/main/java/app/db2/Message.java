/*
 * Reads and writes rows of the Message table, where each text is tied to a device by device_id.
 * Like the other table classes here, each static method opens a fresh DeviceDbHelper and closes it
 * before returning. fromCursor keeps only content, type and create_date on the returned object,
 * and deleteAll empties the table.
 */
package app.db2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public final class Message {
    public String content;
    public String createDate;
    public String type;

    /**
     * Returns null when no row has this id.
     */
    public static Message findById(Context context, int id) {
        SQLiteDatabase database = new DeviceDbHelper(context).getWritableDatabase();
        Cursor cursor = database.query("Message", new String[]{"*"}, "id=?", new String[]{String.valueOf(id)}, null, null, null);
        Message message = cursor.moveToFirst() ? fromCursor(cursor) : null;
        cursor.close();
        database.close();
        return message;
    }

    /**
     * Reads the row the cursor stands on; the caller must position it first.
     */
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
     * Returns the new row id narrowed to int, or -1 when SQLite rejects the insert; create_date
     * comes from the column default.
     */
    public static int insert(Context context, int deviceId, String number, String content, String type) {
        SQLiteDatabase database = new DeviceDbHelper(context).getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("device_id", deviceId);
        contentValues.put("number", number);
        contentValues.put("content", content);
        contentValues.put("type", type);
        int rowId = (int) database.insert("Message", null, contentValues);
        database.close();
        return rowId;
    }

    // The members below serve the legacy screens, which knew this class as mMessage.

    public String getContent() {
        return content;
    }

    /**
     * The messages the list screen shows: every row but the "debug" ones, in table order.
     */
    public static ArrayList<Message> list(Context context) {
        ArrayList<Message> messages = new ArrayList<>();
        SQLiteDatabase database = new DeviceDbHelper(context).getWritableDatabase();
        // In SQL, != gives NULL against a NULL type, so rows whose type is NULL are left out along
        // with the debug ones.
        Cursor cursor = database.query("Message", new String[]{"*"}, "type!=?", new String[]{"debug"}, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                messages.add(fromCursor(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return messages;
    }

    /**
     * Counts every row, "debug" ones included.
     */
    public static int count(Context context) {
        SQLiteDatabase database = new DeviceDbHelper(context).getWritableDatabase();
        Cursor cursor = database.query("Message", new String[]{"*"}, null, null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        database.close();
        return count;
    }

    public static void deleteAll(Context context) {
        SQLiteDatabase database = new DeviceDbHelper(context).getWritableDatabase();
        // A null where clause deletes every row, debug ones included.
        database.delete("Message", null, null);
        database.close();
    }
}
