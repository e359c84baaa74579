/*
 * Handles the reset and disconnect buttons of SocketInfoFragment on the SocketClient that
 * HomeActivity.deviceClients holds for the fragment's device. Action 0 stops the client and closes
 * its socket, then shows "true" or "false" for whether closing threw. Any other action toggles: a
 * connected channel is closed the same way and the button gets one label, otherwise the client's
 * run() is started on a new thread and the button gets the other label.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.pelsalin.anik.HomeActivity;
import com.pelsalin.anik.R;

import java.nio.channels.SocketChannel;

import com.pelsalin.anik.model.SocketClient;

public final class SocketButtonListener implements View.OnClickListener {
    public final int action;
    public final SocketInfoFragment owner;

    public SocketButtonListener(SocketInfoFragment socketInfoFragment, int action) {
        this.action = action;
        this.owner = socketInfoFragment;
    }

    @Override
    public final void onClick(View view) {
        boolean success = false;
        int action = this.action;
        SocketInfoFragment socketInfoFragment = this.owner;
        int connectionMode = SocketInfoFragment.connectionMode;
        String result = "";
        switch (action) {
            case 0:
                socketInfoFragment.getClass();
                SocketClient socketThread = HomeActivity.deviceClients.get(socketInfoFragment.deviceId);
                // Reset sets SleepTime to 1 while the disconnect path sets 0; the two paths differ
                // only here and in clearing connecting.
                socketThread.SleepTime = 1;
                StringBuilder resultBuilder = new StringBuilder();
                try {
                    socketThread.accepted = false;
                    socketThread.running = false;
                    socketThread.closeSocket();
                    // success stays false if closeSocket throws; the exception is dropped and only
                    // the toast reports it.
                    success = true;
                } catch (Exception e) {
                }
                // Appending the boolean gives the text "true" or "false" for the toast.
                result = resultBuilder.append(success).append("").toString();
                Toast.makeText(socketInfoFragment.requireContext(), result, Toast.LENGTH_SHORT).show();
                return;
            default:
                socketInfoFragment.getClass();
                SocketClient toggleThread = HomeActivity.deviceClients.get(socketInfoFragment.deviceId);
                SocketChannel socketChannel = toggleThread.socketChannel;
                // The channel's connected state picks the direction: connected means disconnect,
                // anything else, including no channel yet, means reconnect.
                if (socketChannel != null && socketChannel.isConnected()) {
                    ((Button) socketInfoFragment.infoView.findViewById(R.id.btnDisconnect)).setText("وصل کردن اتصال");
                    StringBuilder toggleBuilder = new StringBuilder();
                    toggleThread.SleepTime = 0;
                    try {
                        toggleThread.accepted = false;
                        // Unlike reset, disconnect also clears connecting before closing.
                        toggleThread.connecting = false;
                        toggleThread.running = false;
                        toggleThread.closeSocket();
                        success = true;
                    } catch (Exception e) {
                    }
                    result = toggleBuilder.append(success).append("").toString();
                } else {
                    ((Button) socketInfoFragment.infoView.findViewById(R.id.btnDisconnect)).setText("قطع کردن اتصال");
                    // The stopped thread cannot be started again, so its run() goes on a new thread
                    // (the connect and read loop would block the click's thread).
                    new Thread(toggleThread).start();
                }
                // On the reconnect path result is still empty, so the toast shows no text.
                Toast.makeText(socketInfoFragment.requireContext(), result, Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
