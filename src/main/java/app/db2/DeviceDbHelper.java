/*
 * Opens the app's SQLite database at schema version 1 and, on first open, creates its five tables:
 * devices, their messages, their stored data values, scheduled actions and a queue of SMS texts.
 * Device, Message and Scheduler each build a new helper per call and close the database
 * afterwards. onUpgrade is empty, so raising the version number would run it without changing any
 * table.
 */
package app.db2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DeviceDbHelper extends SQLiteOpenHelper {
    public DeviceDbHelper(Context context) {
        super(context, "anik2.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // Every table gets an AUTOINCREMENT id and a create_date that SQLite fills with
        // CURRENT_TIMESTAMP, which it writes in UTC.
        database.execSQL("CREATE TABLE `mDevice` (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, number TEXT, number1 TEXT, number2 TEXT, password TEXT, status INTEGER, model TEXT, icon TEXT, simcard_id INTEGER, simcard_slot INTEGER, partition_id INTEGER, create_date DATETIME DEFAULT CURRENT_TIMESTAMP);");
        database.execSQL("CREATE TABLE `Message` (id\tINTEGER PRIMARY KEY AUTOINCREMENT,device_id\tINTEGER,number\tTEXT,content\tTEXT,type\tTEXT,create_date\tDATETIME DEFAULT CURRENT_TIMESTAMP);");
        database.execSQL("CREATE TABLE `DeviceData` (id INTEGER PRIMARY KEY AUTOINCREMENT, device_id INTEGER, data_name TEXT, data_value TEXT, create_date DATETIME DEFAULT CURRENT_TIMESTAMP);");
        database.execSQL("CREATE TABLE mScheduler (id          INTEGER  PRIMARY KEY AUTOINCREMENT,device_id   INTEGER,type   INTEGER,msg_id    INTEGER,param_id       INTEGER,start_date  DATETIME,end_date    DATETIME,time        TIME,sat         BOOLEAN,sun         BOOLEAN,mon         BOOLEAN,tue         BOOLEAN,wen         BOOLEAN,thu         BOOLEAN,fri         BOOLEAN,create_date DATETIME DEFAULT (CURRENT_TIMESTAMP));");
        database.execSQL("CREATE TABLE mSmsQueue (id             INTEGER  PRIMARY KEY AUTOINCREMENT,scheduler_id   INTEGER,device_id      INTEGER,sms_text       STRING,type           INTEGER,date           DATE,time           TIME,status         INTEGER,create_date DATETIME DEFAULT (CURRENT_TIMESTAMP));");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
