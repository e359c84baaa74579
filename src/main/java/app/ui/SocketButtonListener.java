package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.pelsalin.anik.HomeActivity;
import com.pelsalin.anik.R;

import java.nio.channels.SocketChannel;

import app.connection.SocketThread;

/**
 * Action 0 resets the device's socket. Any other action toggles between disconnect and reconnect.
 */
public final class SocketButtonListener implements View.OnClickListener {
    public final int action;
    public final SocketInfoFragment owner;

    public SocketButtonListener(SocketInfoFragment socketInfoFragment, int i) {
        this.action = i;
        this.owner = socketInfoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean success = false;
        int i = this.action;
        SocketInfoFragment socketInfoFragment = this.owner;
        int connectionMode = SocketInfoFragment.connectionMode;
        String string = "";
        switch (i) {
            case 0:
                socketInfoFragment.getClass();
                // The device must already have an entry in deviceClients; a missing one fails on
                // the next line.
                SocketThread socketThread = HomeActivity.deviceClients.get(socketInfoFragment.deviceId);
                // Unlike the disconnect branch, retryDelay is 1 and running is left as it was.
                socketThread.retryDelay = 1;
                StringBuilder resultBuilder = new StringBuilder();
                try {
                    socketThread.accepted = false;
                    socketThread.reading = false;
                    socketThread.closeChannel();
                    success = true;
                } catch (Exception e) {
                }
                // Close errors are swallowed, so "false" in the toast is the only sign of a
                // failure.
                string = resultBuilder.append(success).append("").toString();
                Toast.makeText(socketInfoFragment.requireContext(), string, Toast.LENGTH_SHORT).show();
                return;
            default:
                socketInfoFragment.getClass();
                SocketThread toggleThread = HomeActivity.deviceClients.get(socketInfoFragment.deviceId);
                SocketChannel socketChannel = toggleThread.channel;
                if (socketChannel != null && socketChannel.isConnected()) {
                    ((Button) socketInfoFragment.infoView.findViewById(R.id.btnDisconnect)).setText("وصل کردن اتصال");
                    StringBuilder toggleBuilder = new StringBuilder();
                    toggleThread.retryDelay = 0;
                    try {
                        toggleThread.accepted = false;
                        toggleThread.running = false;
                        toggleThread.reading = false;
                        toggleThread.closeChannel();
                        success = true;
                    } catch (Exception e) {
                    }
                    string = toggleBuilder.append(success).append("").toString();
                } else {
                    ((Button) socketInfoFragment.infoView.findViewById(R.id.btnDisconnect)).setText("قطع کردن اتصال");
                    // run() executes on the click's thread, not a new one, and returns before the
                    // toast.
                    toggleThread.run();
                }
                // On the reconnect path string is still empty, so the toast shows no text.
                Toast.makeText(socketInfoFragment.requireContext(), string, Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
