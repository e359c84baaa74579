/*
 * Owns the SQLite schema of the app's anik2.db file at version 1. SQLiteOpenHelper calls onCreate
 * once, the first time the file is opened, to build five tables: devices, messages, per-device
 * name/value data, schedules and a queue of SMS texts. Rows refer to devices and schedules through
 * device_id and scheduler_id columns, with no foreign-key constraints. onUpgrade does nothing, so
 * raising the version keeps the old tables. Reset wipes all data by dropping and recreating every
 * table with the same definitions, so the two copies of each CREATE statement must change
 * together.
 */
package com.pelsalin.anik.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Changing the name makes the helper open a different, empty file; the previous file is left
     * on disk.
     */
    private static final String DATABASE_NAME = "anik2.db";
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each table's create_date defaults to SQLite's CURRENT_TIMESTAMP, a UTC text in
        // YYYY-MM-DD HH:MM:SS form, so inserts that omit it get the insert time.
        db.execSQL("CREATE TABLE `mDevice` (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "name TEXT, " +
                "number TEXT, " +
                "number1 TEXT, " +
                "number2 TEXT, " +
                "password TEXT, " +
                "status INTEGER, " +
                "model TEXT, " +
                "icon TEXT, " +
                "simcard_id INTEGER, " +
                "simcard_slot INTEGER, " +
                "partition_id INTEGER, " +
                "create_date DATETIME DEFAULT CURRENT_TIMESTAMP" +
                ");");

        // Columns here are separated by tab characters instead of spaces; SQLite treats either as
        // whitespace.
        db.execSQL("CREATE TABLE `Message` (" +
                "id\tINTEGER PRIMARY KEY AUTOINCREMENT," +
                "device_id\tINTEGER," +
                "number\tTEXT," +
                "content\tTEXT," +
                "type\tTEXT," +
                "create_date\tDATETIME DEFAULT CURRENT_TIMESTAMP" +
                ");");

        db.execSQL("CREATE TABLE `DeviceData` (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "device_id INTEGER, " +
                "data_name TEXT, " +
                "data_value TEXT, " +
                "create_date DATETIME DEFAULT CURRENT_TIMESTAMP" +
                ");");

        // SQLite has no real BOOLEAN type, so the seven weekday columns get NUMERIC affinity and
        // hold whatever integers are written to them.
        db.execSQL("CREATE TABLE mScheduler (" +
                "id          INTEGER  PRIMARY KEY AUTOINCREMENT," +
                "device_id   INTEGER," +
                "type   INTEGER," +
                "msg_id    INTEGER," +
                "param_id       INTEGER," +
                "start_date  DATETIME," +
                "end_date    DATETIME," +
                "time        TIME," +
                "sat         BOOLEAN," +
                "sun         BOOLEAN," +
                "mon         BOOLEAN," +
                "tue         BOOLEAN," +
                "wen         BOOLEAN," +
                "thu         BOOLEAN," +
                "fri         BOOLEAN," +
                "create_date DATETIME DEFAULT (CURRENT_TIMESTAMP));");


        // Each queued row points back to its schedule and device by id; status and type are plain
        // integers whose meaning is set by the code that writes them.
        db.execSQL("CREATE TABLE mSmsQueue (" +
                "id             INTEGER  PRIMARY KEY AUTOINCREMENT," +
                "scheduler_id   INTEGER," +
                "device_id      INTEGER," +
                "sms_text       STRING," +
                "type           INTEGER," +
                "date           DATE," +
                "time           TIME," +
                "status         INTEGER," +
                "create_date DATETIME DEFAULT (CURRENT_TIMESTAMP));");
    }

    /**
     * Empty, so a DATABASE_VERSION above 1 would open with the existing tables unchanged and no
     * new columns.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Opens its own helper and writable connection, so it can be called with only a Context.
     */
    public static void Reset(Context context) {
        DatabaseHelper   dbh = new DatabaseHelper(context);
        SQLiteDatabase   db  = dbh.getWritableDatabase();

        // The DELETEs run before the drops and require each table to exist; if one is missing,
        // execSQL throws and every later step, including close, is skipped.
        db.execSQL("DELETE FROM   mDevice");
        db.execSQL("DELETE FROM   DeviceData");
        db.execSQL("DELETE FROM   Message");
        db.execSQL("DELETE FROM   mScheduler");
        db.execSQL("DELETE FROM   mSmsQueue");

        // Dropping a table also removes its AUTOINCREMENT counter from sqlite_sequence, so ids in
        // the recreated tables start again at 1.
        db.execSQL("DROP TABLE IF EXISTS mDevice");
        db.execSQL("DROP TABLE IF EXISTS Message");
        db.execSQL("DROP TABLE IF EXISTS DeviceData");
        db.execSQL("DROP TABLE IF EXISTS mScheduler");
        db.execSQL("DROP TABLE IF EXISTS mSmsQueue");

        db.execSQL("CREATE TABLE `mDevice` (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "name TEXT, " +
                "number TEXT, " +
                "number1 TEXT, " +
                "number2 TEXT, " +
                "password TEXT, " +
                "status INTEGER, " +
                "model TEXT, " +
                "icon TEXT, " +
                "simcard_id INTEGER, " +
                "simcard_slot INTEGER, " +
                "partition_id INTEGER, " +
                "create_date DATETIME DEFAULT CURRENT_TIMESTAMP" +
                ");");

        db.execSQL("CREATE TABLE `Message` (" +
                "id\tINTEGER PRIMARY KEY AUTOINCREMENT," +
                "device_id\tINTEGER," +
                "number\tTEXT," +
                "content\tTEXT," +
                "type\tTEXT," +
                "create_date\tDATETIME DEFAULT CURRENT_TIMESTAMP" +
                ");");

        db.execSQL("CREATE TABLE `DeviceData` (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "device_id INTEGER, " +
                "data_name TEXT, " +
                "data_value TEXT, " +
                "create_date DATETIME DEFAULT CURRENT_TIMESTAMP" +
                ");");

        db.execSQL("CREATE TABLE mScheduler (" +
                "id          INTEGER  PRIMARY KEY AUTOINCREMENT," +
                "device_id   INTEGER," +
                "type   INTEGER," +
                "msg_id    INTEGER," +
                "param_id       INTEGER," +
                "start_date  DATETIME," +
                "end_date    DATETIME," +
                "time        TIME," +
                "sat         BOOLEAN," +
                "sun         BOOLEAN," +
                "mon         BOOLEAN," +
                "tue         BOOLEAN," +
                "wen         BOOLEAN," +
                "thu         BOOLEAN," +
                "fri         BOOLEAN," +
                "create_date DATETIME DEFAULT (CURRENT_TIMESTAMP));");


        db.execSQL("CREATE TABLE mSmsQueue (" +
                "id             INTEGER  PRIMARY KEY AUTOINCREMENT," +
                "scheduler_id   INTEGER," +
                "device_id      INTEGER," +
                "sms_text       STRING," +
                "type           INTEGER," +
                "date           DATE," +
                "time           TIME," +
                "status         INTEGER," +
                "create_date DATETIME DEFAULT (CURRENT_TIMESTAMP));");

        // Closes the connection opened above; the helper created for it is then discarded.
        db.close();
    }
}
