/*
 * Shows a dialog with the active device's last connect, receive and send times and two buttons for
 * its socket link. Each time is stored by SettingsStore as text in milliseconds, defaulting to
 * "0", and is turned into whole seconds before AlarmHelper.formatTimestamp formats it. The reset
 * and disconnect buttons go to SocketButtonListener with actions 0 and 1, which reads deviceId and
 * infoView from this fragment.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.pelsalin.anik.R;

import app.alarm.support.AlarmHelper;
import app.settings.SettingsStore;
import app.prefs.ActiveDeviceStore;

public class SocketInfoFragment extends DialogFragment {
    /**
     * Always 0; set once in the static block and copied by SocketButtonListener on each click.
     */
    public static final int connectionMode;
    /**
     * Read when the fragment object is created, so it names the device that was active then, not
     * when the view is built.
     */
    public final int deviceId = ActiveDeviceStore.getActiveDeviceId();
    public View infoView;

    static {
        connectionMode = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.infoView = inflater.inflate(R.layout.fragment_socket_info, container, false);
        Context context = this.requireContext();

        String connectTimeText = SettingsStore.getValue(deviceId, context, "last_connect_time", "0");
        String receiveTimeText = SettingsStore.getValue(deviceId, this.requireContext(), "last_receive_time", "0");
        String sendTimeText = SettingsStore.getValue(deviceId, this.requireContext(), "last_send_time", "0");
        // Integer division drops the milliseconds, e.g. "5999" gives 5; text that is not a whole
        // number makes parseLong throw.
        long connectTime = Long.parseLong(connectTimeText) / 1000;
        long receiveTime = Long.parseLong(receiveTimeText) / 1000;
        long sendTime = Long.parseLong(sendTimeText) / 1000;
        ((TextView) infoView.findViewById(R.id.txtLastRecive)).setText(AlarmHelper.formatTimestamp(receiveTime));
        ((TextView) infoView.findViewById(R.id.txtLastSend)).setText(AlarmHelper.formatTimestamp(sendTime));
        ((TextView) infoView.findViewById(R.id.txtConnectionStatus)).setText(AlarmHelper.formatTimestamp(connectTime));

        infoView.findViewById(R.id.btnResetConnection).setOnClickListener(new SocketButtonListener(this, 0));
        infoView.findViewById(R.id.btnDisconnect).setOnClickListener(new SocketButtonListener(this, 1));

        return infoView;
    }
}
