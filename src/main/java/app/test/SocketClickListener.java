package app.test;

import android.view.View;
import android.widget.Toast;

import com.pelsalin.anik.HomeActivity;
import com.pelsalin.anik.SocketTestActivity;
import com.pelsalin.anik.model.SocketClient;

/**
 * The four buttons of SocketTestActivity. They drive the link HomeActivity keeps for the active
 * device (the screen keeps it in its socket field): kind 0 sends the hello SAYCOD, 1 the status
 * request GETSTA, 2 disconnects, 3 resets the link so it connects again. Sends go out only while
 * connected. The toast shows the code sent, or true/false for the outcome.
 */
public final class SocketClickListener implements View.OnClickListener {
    public final SocketTestActivity activity;
    public final int kind;

    public SocketClickListener(SocketTestActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (activity.socket == null)
            activity.socket = HomeActivity.deviceClients.get(activity.deviceId);
        SocketClient socket = activity.socket;
        String result;
        if (socket == null) {
            // No link: the active device has no server settings switched on.
            result = "false";
        } else if (kind == 0 || kind == 1) {
            String code = kind == 0 ? "SAYCOD" : "GETSTA";
            if (socket.isConnect()) {
                socket.SendData(code, "#");
                result = code;
            } else {
                result = "false";
            }
        } else if (kind == 2) {
            result = "" + socket.Disconnect();
        } else {
            result = "" + socket.Reset();
        }
        Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
    }
}
