package notification;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.alarm.support.AlarmHelper;
import app.db2.Device;

import com.pelsalin.anik.R;
import com.pelsalin.anik.enums.eMessage;
import com.pelsalin.anik.model.SmsSender;

/**
 * The scheduler's notifier: sends a due schedule's command (code = eMessage ordinal + 1) to its
 * device and tells the user with a notification. No one is there to confirm, so the SMS goes out
 * through SmsSender.SendNow (CommandSender.send asks first). Workers call it off the main thread,
 * and the sending path shows toasts, so both run on the main thread.
 */
public final class NotificationHelper {

    public static void show(Context context, int deviceId, int code) {
        show(context, deviceId, code, new String[0]);
    }

    public static void show(Context context, int deviceId, int code, String[] args) {
        new Handler(Looper.getMainLooper()).post(() -> {
            SmsSender.SendNow(context, deviceId, eMessage.fromCode(code), args);
            Device device = Device.findById(context, deviceId);
            AlarmHelper.sendNotification(context, context.getString(R.string.Schedule) + (device != null ? " " + device.name : ""));
        });
    }
}
