package app.connection;

import android.os.Handler;

import com.pelsalin.anik.model.SocketClient;

/**
 * The two timers HomeActivity runs for each socket link (SocketClient.StartPolling split in two). Each
 * run() does one step and posts itself again on the handler. Kind 0: while connected, sends the
 * hello SAYCOD until the server has accepted the link, then the status request GETSTA, every 5 s;
 * while not connected it looks again after 1 s. Kind 1: every second, CheckSending resets the link
 * once replies lag more than 7 s behind the requests.
 */
public final class ConnectionWatchdog implements Runnable {
    public final SocketClient client;
    public final Handler handler;
    public final int kind;

    public ConnectionWatchdog(SocketClient client, Handler handler, int kind) {
        this.client = client;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            if (client.isConnect()) {
                if (!client.isAccept())
                    client.SendData("SAYCOD", "#");
                else
                    client.SendData("GETSTA", "#");
                handler.postDelayed(this, 5000);
            } else {
                handler.postDelayed(this, 1000);
            }
        } else {
            client.CheckSending();
            handler.postDelayed(this, 1000);
        }
    }
}
