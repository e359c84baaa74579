/*
 * Static helpers that show text to the user or write it to the debug log: a long toast, a debug
 * log line prefixed with "msg: ", and a modal alert with a single OK button.
 */
package com.pelsalin.anik.Tools;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.pelsalin.anik.R;

public class Message {
    public static void ShowToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void Log(String Tag, String msg) {
        Log.d(Tag, "msg: " + msg);
    }

    public static void Log(String msg) {
        // Without a tag, the MYTag field of a fresh Const is used, because that field is per
        // instance rather than static.
        Log.d(new Const().MYTag, "msg: " + msg);
    }

    public static void ShowAlert(Context context, String msg) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle("");
        alertDialog.setMessage(msg);
        // Not cancelable, so back presses and outside taps leave it open; only the OK button,
        // whose handler does nothing more, dismisses it.
        alertDialog.setCancelable(false);

        alertDialog.setPositiveButton(context.getResources().getString(R.string.OK),
                (dialog, which) -> {
                    // خالی
                });
        alertDialog.show();
    }

    public static void ShowNotification() {}
}
