package app.log;

import com.pelsalin.anik.Tools.Message;

/**
 * Debug log lines, written under the app's log tag.
 */
public final class DebugLog {

    public static void logDebug(String msg) {
        Message.Log(msg);
    }
}
