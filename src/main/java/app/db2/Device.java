/*
 * Maps rows of the mDevice table to Device objects and writes them back. Every static method
 * builds its own DeviceDbHelper, runs one query or write, and closes the cursor and database
 * before it returns, so a returned Device holds plain column values and no open handle. Reads go
 * through fromCursor, which also turns the stored model name into the modelType code that
 * geteModel turns into an eModel. insert and update build their columns in toContentValues, and
 * delete also clears the device's DeviceData and Message rows by device_id.
 */
package app.db2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelsalin.anik.enums.eModel;

import java.util.ArrayList;

public final class Device {
    public int id;
    public String icon;
    public String model;
    public int modelType;
    public String name;
    public String number;
    public String number1;
    public String number2;
    public String password;
    public int partitionId;
    /**
     * Stays -1 only on a Device made with new and never filled by fromCursor, which always
     * overwrites it with the stored simcard_slot.
     */
    public int simcardSlot = -1;
    public int simcardId;
    public int status;

    /**
     * Row count of mDevice, taken from the cursor's getCount over a query of every row and column.
     */
    public static int count(Context context) {
        SQLiteDatabase database = new DeviceDbHelper(context).getWritableDatabase();
        Cursor cursor = database.query("mDevice", new String[]{"*"}, null, null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        database.close();
        return count;
    }

    /**
     * The id is bound as its decimal string; null comes back when no row has that id.
     */
    public static Device findById(Context context, int id) {
        SQLiteDatabase database = new DeviceDbHelper(context).getWritableDatabase();
        Cursor cursor = database.query("mDevice", new String[]{"*"}, "id=?", new String[]{String.valueOf(id)}, null, null, null);
        // Only the first row is read; id is the primary key, so at most one row can match.
        Device device = cursor.moveToFirst() ? fromCursor(cursor) : null;
        cursor.close();
        database.close();
        return device;
    }

    /**
     * Reads the row the cursor already stands on without moving it, so the caller must position it
     * first; columns are found by name, so their order in the table does not matter.
     */
    public static Device fromCursor(Cursor cursor) {
        Device device = new Device();
        device.id = cursor.getInt(cursor.getColumnIndex("id"));
        device.name = cursor.getString(cursor.getColumnIndex("name"));
        device.number = cursor.getString(cursor.getColumnIndex("number"));
        device.number1 = cursor.getString(cursor.getColumnIndex("number1"));
        device.number2 = cursor.getString(cursor.getColumnIndex("number2"));
        device.password = cursor.getString(cursor.getColumnIndex("password"));
        device.status = cursor.getInt(cursor.getColumnIndex("status"));
        device.model = cursor.getString(cursor.getColumnIndex("model"));
        // Map the model name to its model type code; unknown models leave it unset.
        char modelIndex = 65535;
        // Matching is exact and case-sensitive: "A480" matches no case, so modelIndex stays 65535,
        // which no case of the second switch takes, and modelType keeps its default 0.
        switch (device.model) {
            case "eco4000":
                modelIndex = 0;
                break;
            case "ecomax":
                modelIndex = 1;
                break;
            case "a400":
                modelIndex = 2;
                break;
            case "a480":
                modelIndex = 3;
                break;
            case "a500":
                modelIndex = 4;
                break;
            case "a600":
                modelIndex = 5;
                break;
            case "a700":
                modelIndex = 6;
                break;
            case "gl150":
                modelIndex = 7;
                break;
        }
        // Turns the position into the stored code; for example "a480" gives position 3, then
        // modelType 5, which geteModel reads as eModel.values()[4].
        switch (modelIndex) {
            case 0:
                device.modelType = 3;
                break;
            case 1:
                device.modelType = 9;
                break;
            case 2:
                device.modelType = 4;
                break;
            case 3:
                device.modelType = 5;
                break;
            case 4:
                device.modelType = 6;
                break;
            case 5:
                device.modelType = 7;
                break;
            case 6:
                device.modelType = 8;
                break;
            case 7:
                device.modelType = 2;
                break;
        }
        device.icon = cursor.getString(cursor.getColumnIndex("icon"));
        // The sim card and partition columns are read with getInt, so a NULL column reads as 0.
        device.simcardId = cursor.getInt(cursor.getColumnIndex("simcard_id"));
        device.simcardSlot = cursor.getInt(cursor.getColumnIndex("simcard_slot"));
        device.partitionId = cursor.getInt(cursor.getColumnIndex("partition_id"));
        cursor.getString(cursor.getColumnIndex("create_date"));
        return device;
    }

    /**
     * Builds one Device per row, in table order.
     */
    public static ArrayList<Device> loadAll(Context context) {
        ArrayList<Device> devices = new ArrayList<>();
        SQLiteDatabase database = new DeviceDbHelper(context).getWritableDatabase();
        Cursor cursor = database.query("mDevice", new String[]{"*"}, null, null, null, null, null);
        // moveToFirst is false on an empty table, so the do-while, which reads a row before its
        // test, never runs and an empty list is returned rather than null.
        if (cursor.moveToFirst()) {
            do {
                devices.add(fromCursor(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return devices;
    }

    /**
     * Changes only the password column; an id with no row updates nothing and raises no error.
     */
    public static void updatePassword(int id, Context context, String password) {
        SQLiteDatabase database = new DeviceDbHelper(context).getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("password", password);
        database.update("mDevice", contentValues, "id=?", new String[]{String.valueOf(id)});
        database.close();
    }

    /**
     * Matches number against the number1 and number2 columns, not number. A partition of 0
     * drops the partition filter. Returns the first match, or null.
     */
    public static Device findByNumber(int partitionId, Context context, String number) {
        SQLiteDatabase database = new DeviceDbHelper(context).getWritableDatabase();
        String[] columns = {"*"};
        // With a partition, the number test is put in parentheses so the partition applies to both
        // alternatives; without them, "and" binds tighter than "or" and a number1 match would pass
        // in any partition. The number is bound once for each placeholder.
        Cursor cursor = partitionId == 0 ? database.query("mDevice", columns, "number1=? or number2=?", new String[]{String.valueOf(number), String.valueOf(number)}, null, null, null) : database.query("mDevice", columns, "(number1=? or number2=?) and partition_id=?", new String[]{String.valueOf(number), String.valueOf(number), String.valueOf(partitionId)}, null, null, null);
        Device device = cursor.moveToFirst() ? fromCursor(cursor) : null;
        cursor.close();
        database.close();
        return device;
    }

    // The members below serve the legacy screens, which knew this class as mDevice.

    /**
     * Adds a row the way the device form does: status 1, create_date from the column default.
     * Returns the new row id, or -1 when the insert fails.
     */
    public static long insert(Context context, String name, String number, String number1, String number2, String password, String model, String icon, int simcardId, int simcardSlot, int partitionId) {
        ContentValues contentValues = toContentValues(name, number, number1, number2, password, model, icon, simcardId, simcardSlot, partitionId);
        contentValues.put("status", 1);
        SQLiteDatabase database = new DeviceDbHelper(context).getWritableDatabase();
        long rowId = database.insert("mDevice", null, contentValues);
        database.close();
        return rowId;
    }

    /**
     * Rewrites every field the form edits; status is left as stored.
     */
    public static void update(Context context, int id, String name, String number, String number1, String number2, String password, String model, String icon, int simcardId, int simcardSlot, int partitionId) {
        ContentValues contentValues = toContentValues(name, number, number1, number2, password, model, icon, simcardId, simcardSlot, partitionId);
        SQLiteDatabase database = new DeviceDbHelper(context).getWritableDatabase();
        database.update("mDevice", contentValues, "id=?", new String[]{String.valueOf(id)});
        database.close();
    }

    /**
     * Column set shared by insert and update, each argument going to the column of the same
     * meaning; it holds no id, status or create_date, so those come from the database or from
     * insert.
     */
    static ContentValues toContentValues(String name, String number, String number1, String number2, String password, String model, String icon, int simcardId, int simcardSlot, int partitionId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", name);
        contentValues.put("number", number);
        contentValues.put("number1", number1);
        contentValues.put("number2", number2);
        contentValues.put("password", password);
        contentValues.put("model", model);
        contentValues.put("icon", icon);
        contentValues.put("simcard_id", simcardId);
        contentValues.put("simcard_slot", simcardSlot);
        contentValues.put("partition_id", partitionId);
        return contentValues;
    }

    /**
     * Removes the device with its settings and its messages, as the device list's delete does.
     */
    public static void delete(Context context, int id) {
        // One argument array serves all three deletes, since each matches the same id.
        SQLiteDatabase database = new DeviceDbHelper(context).getWritableDatabase();
        String[] whereArgs = {String.valueOf(id)};
        // The schema declares no foreign keys, so a device's DeviceData and Message rows are
        // removed only by the two deletes that follow.
        database.delete("mDevice", "id=?", whereArgs);
        database.delete("DeviceData", "device_id=?", whereArgs);
        database.delete("Message", "device_id=?", whereArgs);
        database.close();
    }

    /**
     * The panel reported a factory reset: the states stored for it no longer hold, so its
     * DeviceData rows are dropped. The device row itself stays.
     */
    public static void reset(Context context, int id) {
        SQLiteDatabase database = new DeviceDbHelper(context).getWritableDatabase();
        database.delete("DeviceData", "device_id=?", new String[]{String.valueOf(id)});
        database.close();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getNumber1() {
        return number1;
    }

    public String getNumber2() {
        return number2;
    }

    public String getPassword() {
        return password;
    }

    public String getModel() {
        return model;
    }

    /**
     * modelType is the model's eModel ordinal + 1; 0 (a model name not known) reads as NoName.
     */
    public eModel geteModel() {
        return modelType > 0 ? eModel.values()[modelType - 1] : eModel.NoName;
    }

    public String getIcon() {
        return icon;
    }

    public int getSimcard_id() {
        return simcardId;
    }

    public int getSimcard_slot() {
        return simcardSlot;
    }

    public int getPartition_id() {
        return partitionId;
    }
}
