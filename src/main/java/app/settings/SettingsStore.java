package app.settings;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.db2.DeviceDbHelper;

/**
 * Per-device key/value rows of table DeviceData (device_id, data_name, data_value, create_date);
 * the legacy screens knew it as mDeviceData. Keys are lower-cased on read and write: the reply
 * parsers store "R2" where the relay screen reads "r2", and the signal screen queries
 * "signal".toLowerCase() directly.
 */
public final class SettingsStore {
    public String value;
    public String date;

    public static SettingsStore fromCursor(Cursor cursor) {
        SettingsStore row = new SettingsStore();
        row.value = cursor.getString(cursor.getColumnIndex("data_value"));
        row.date = cursor.getString(cursor.getColumnIndex("create_date"));
        return row;
    }

    /**
     * The row for this device and key, or null when none is stored. The socket link's threads
     * write while the main thread reads, so access is serialised: a reader never falls between
     * putString's delete and insert.
     */
    public static synchronized SettingsStore getByName(Context context, int deviceId, String key) {
        SQLiteDatabase database = new DeviceDbHelper(context).getWritableDatabase();
        Cursor cursor = database.query("DeviceData", new String[]{"*"}, "device_id=? and data_name=?", new String[]{String.valueOf(deviceId), key.toLowerCase()}, null, null, null);
        SettingsStore row = cursor.moveToFirst() ? fromCursor(cursor) : null;
        cursor.close();
        database.close();
        return row;
    }

    public static String getValue(int deviceId, Context context, String key, String defaultValue) {
        SettingsStore row = getByName(context, deviceId, key);
        return row == null ? defaultValue : row.value;
    }

    /**
     * Replaces the device's row for this key, so create_date tells when the value last came in.
     */
    public static synchronized void putString(int deviceId, Context context, String key, String value) {
        String name = key.toLowerCase();
        SQLiteDatabase database = new DeviceDbHelper(context).getWritableDatabase();
        database.delete("DeviceData", "device_id=? and data_name=?", new String[]{String.valueOf(deviceId), name});
        ContentValues contentValues = new ContentValues();
        contentValues.put("device_id", deviceId);
        contentValues.put("data_name", name);
        contentValues.put("data_value", value);
        database.insert("DeviceData", null, contentValues);
        database.close();
    }

    public static synchronized void removeDeviceSettings(Context context, int deviceId) {
        SQLiteDatabase database = new DeviceDbHelper(context).getWritableDatabase();
        database.delete("DeviceData", "device_id=?", new String[]{String.valueOf(deviceId)});
        database.close();
    }

    public String getDataValue() {
        return value;
    }

    public String getCreate_date() {
        return date;
    }
}
