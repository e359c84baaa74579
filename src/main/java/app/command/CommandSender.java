package app.command;

import android.content.Context;

import com.pelsalin.anik.enums.eMessage;
import com.pelsalin.anik.model.Schedule;
import com.pelsalin.anik.model.SmsSender;

/**
 * Sends a command to a device by its int code, the eMessage ordinal plus one (2 reset, 12 output,
 * 16 arm, 17 disarm, 18 half-arm, 29 status ...). The SMS leg is SmsSender.Send: the device
 * model's template filled with the password and args ({1}, {2} ...; extra args are not used),
 * the 10 s interval check, the confirm dialog, then the SMS on the device's SIM slot.
 */
public final class CommandSender {

    /** True when the confirm dialog was shown; false for an unknown device or a refused interval. */
    public static boolean send(Context context, int deviceId, int code, String... args) {
        return SmsSender.Send(context, deviceId, eMessage.fromCode(code), args);
    }

    /** Schedules the mJobService test job (it posts "service started" / "stopped"). */
    public static void prepare(Context context) {
        Schedule.Start(context, 0);
    }
}
