package app.alarm.support;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.pelsalin.anik.R;
import com.pelsalin.anik.enums.eMessage;
import com.pelsalin.anik.model.device.MessageResult;
import com.pelsalin.anik.model.device.NoName;

import java.util.Calendar;
import java.util.Locale;

import app.result.ActionResult;

/**
 * App-wide helpers (the legacy screens' model.Tools): theme, log, toast and alert, Shamsi dates, IMEI,
 * notifications, hex text, the alarm sound, and the generic SMS reply parser and command
 * templates of model.device.NoName. StatusReader extends it with the model-specific parsers.
 */
public abstract class AlarmHelper {

    static final String TAG = "MSH";
    static final String CHANNEL_ID = "anik";
    static int notificationId = 0;
    static MediaPlayer alarmPlayer;

    /**
     * Sets the activity's theme from pref active_theme (file "setting"): "red", "yellow" and
     * "dark" pick their theme, anything else the default blue AppTheme. Call before
     * setContentView.
     */
    public static void applyAppTheme(Context context, Activity activity) {
        String theme = context.getSharedPreferences("setting", Context.MODE_PRIVATE).getString("active_theme", "blue");
        switch (theme) {
            case "red":
                activity.setTheme(R.style.AppTheme_Red);
                break;
            case "yellow":
                activity.setTheme(R.style.AppTheme_Yellow);
                break;
            case "dark":
                activity.setTheme(R.style.AppTheme_Dark);
                break;
            default:
                activity.setTheme(R.style.AppTheme);
                break;
        }
    }

    public static void log(String msg) {
        Log.d(TAG, "msg: " + msg);
    }

    public static void ShowToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /** Non-cancelable dialog with the message and an OK button. */
    public static void showAlertDialog(Context context, String msg) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle("");
        alertDialog.setMessage(msg);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(context.getResources().getString(R.string.OK), (dialog, which) -> {
        });
        alertDialog.show();
    }

    /**
     * Seconds since 1970 as Shamsi (Jalali) date and local time, e.g. "1402/06/13 14:05:09".
     */
    public static String formatTimestamp(long seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000);
        int[] jalali = gregorianToJalali(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
        return String.format(Locale.US, "%04d/%02d/%02d %02d:%02d:%02d", jalali[0], jalali[1], jalali[2],
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
    }

    /** Gregorian year, month (1-12), day to Jalali {year, month, day}. */
    static int[] gregorianToJalali(int gy, int gm, int gd) {
        int[] daysBeforeMonth = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        int days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + daysBeforeMonth[gm - 1];
        int jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm;
        int jd;
        if (days < 186) {
            jm = 1 + days / 31;
            jd = 1 + days % 31;
        } else {
            jm = 7 + (days - 186) / 30;
            jd = 1 + (days - 186) % 30;
        }
        return new int[]{jy, jm, jd};
    }

    /**
     * The phone's IMEI, or null without READ_PHONE_STATE or when the system refuses it (Android 10
     * and later keep it from ordinary apps).
     */
    public static String getDeviceId(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
            return null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager.getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }

    /** Posts msg as a notification titled with the app name. */
    public static void sendNotification(Context context, String msg) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String appName = context.getString(R.string.app_name);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_DEFAULT));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(appName)
                .setContentText(msg)
                .setAutoCancel(true);
        manager.notify(++notificationId, builder.build());
    }

    /**
     * Runs the generic reply parsers of model.device.NoName on the stored Message row; the result
     * stays unhandled when none of them recognises the text.
     */
    public static ActionResult parseSmsCommand(Context context, int deviceId, int messageId) {
        MessageResult parsed = NoName.parseMessage(context, deviceId, messageId);
        ActionResult result = new ActionResult();
        if (!parsed.empty()) {
            result.code = parsed.result_code;
            result.message = parsed.msg;
        }
        return result;
    }

    /**
     * The base SMS template (model.device.NoName) of command code (eMessage ordinal + 1), or the
     * literal "" when the table has none.
     */
    public static String getCommandTemplate(int command) {
        eMessage[] messages = eMessage.values();
        if (command < 1 || command > messages.length)
            return "";
        return NoName.GetMessage(messages[command - 1]);
    }

    /** Bytes as upper-case hex text, two characters per byte. */
    public static String Hex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes)
            builder.append(String.format("%02X", b & 0xff));
        return builder.toString();
    }

    /** Hex text (either case) back to bytes; the text has two characters per byte. */
    public static byte[] getHex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++)
            bytes[i] = (byte) ((Character.digit(hex.charAt(2 * i), 16) << 4) + Character.digit(hex.charAt(2 * i + 1), 16));
        return bytes;
    }

    /** Starts the looping alarm sound (raw red_alarm) unless it is already playing. */
    public static synchronized void PlayAlarm(Context context) {
        if (alarmPlayer == null) {
            alarmPlayer = MediaPlayer.create(context, R.raw.red_alarm);
            alarmPlayer.setLooping(true);
            alarmPlayer.start();
        }
    }

    public static synchronized void StopAlarm() {
        if (alarmPlayer != null) {
            alarmPlayer.stop();
            alarmPlayer.release();
            alarmPlayer = null;
        }
    }
}
