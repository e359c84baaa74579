/*
 * Dialog screen that shows and changes the "secret" setting of the active device as a pair of off
 * and on images. onCreateView reads the active device id, wires both images to
 * SecretReportClickListener and paints the current state with updateSecretIcons. It then starts a
 * Timer that runs DelayedPostTask(5, this) every second after a ten-second wait. updateSecretIcons
 * reads the stored value through SettingsStore and also points the shared mshDevice context at
 * this fragment's activity each time it runs.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.pelsalin.anik.R;
import com.pelsalin.anik.model.mshDevice;

import app.db2.Device;
import app.test.DelayedPostTask;
import app.command.CommandSender;
import app.settings.SettingsStore;
import app.prefs.ActiveDeviceStore;

import java.util.Timer;

public class SecretReportFragment extends DialogFragment {
    public View rootView;
    /**
     * Created in onCreateView and cancelled in onDestroyView.
     */
    public Timer refreshTimer;
    /**
     * Built with no looper argument, so it is bound to the looper of the thread that constructs
     * the fragment.
     */
    public final Handler uiHandler;
    /**
     * Starts at 1 and is replaced by the active device id in onCreateView; the setting lookups and
     * commands use it.
     */
    public int deviceId;

    public SecretReportFragment() {
        super();
        this.deviceId = 1;
        this.uiHandler = new Handler();
    }

    /**
     * Clears the state of both images, then marks one as selected: the value "off" selects the OFF
     * image, and any other value, such as "on", selects ON. With nothing stored, the default "off"
     * applies. Any exception, such as requireContext after the fragment detaches, is swallowed and
     * the icons stay as they were.
     */
    public final void updateSecretIcons() {
        try {
            mshDevice.setAppContext(this.getActivity());
            Context context = this.requireContext();
            String secretState = SettingsStore.getValue(this.deviceId, context, "secret", "off");
            ((ImageView)this.rootView.findViewById(R.id.imgSecretOFF)).setImageState(new int[0], true);
            ((ImageView)this.rootView.findViewById(R.id.imgSecretON)).setImageState(new int[0], true);
            ((ImageView)(secretState.equals("off") ? this.rootView.findViewById(R.id.imgSecretOFF) : this.rootView.findViewById(R.id.imgSecretON))).setImageState(new int[]{android.R.attr.state_selected}, true);
        }
        catch(Exception e) {
        }
    }

    public void onbtnSecretReportONClick(View view) {
        // Sends command code 14 with the argument ON for the current device.
        CommandSender.send(requireContext(), this.deviceId, 14, "ON");
        requireContext();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_secret_report, container, false);
        mshDevice.setAppContext(requireContext());
        // Must come before the listeners and the first icon update, which all read deviceId.
        this.deviceId = ActiveDeviceStore.getActiveDeviceId();
        Context context = requireContext();
        Device.findById(context, this.deviceId);
        this.rootView.findViewById(R.id.imgSecretOFF).setOnClickListener(new SecretReportClickListener(this, 0));
        this.rootView.findViewById(R.id.imgSecretON).setOnClickListener(new SecretReportClickListener(this, 1));
        this.updateSecretIcons();
        try {
            this.refreshTimer = new Timer();
            DelayedPostTask refreshTask = new DelayedPostTask(5, this);
            // The first run comes after 10000 ms and then every 1000 ms, on the timer's own thread
            // rather than the UI thread.
            this.refreshTimer.schedule(refreshTask, 10000, 1000);
        }
        catch(Exception ignored) {

        }

        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        // The refresh stops with the screen: left running, it set the shared mshDevice context to
        // the closed screen's null activity every second, and later screens crashed on it.
        this.refreshTimer.cancel();
        super.onDestroyView();
    }
}
