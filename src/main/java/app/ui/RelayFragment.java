/*
 * Shows up to six relay outputs of the active device, each with ON, OFF and momentary buttons.
 * onCreateView wires every button to a RelayClickListener by action code and then calls
 * refreshState, which reloads the device's stored relay states and output names and redraws the
 * buttons before updateLayout hides the outputs the model lacks. A click ends in onRelayClick,
 * which sends the command, may start a timed blink on a momentary button and refreshes again.
 * deviceID and deviceType are shared by all these methods and are re-read from ActiveDeviceStore
 * on every refresh.
 */
package app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.pelsalin.anik.R;

import app.alarm.support.AlarmHelper;
import app.db2.Device;
import app.command.CommandSender;
import app.prefs.ActiveDeviceStore;
import app.model.DeviceModelInfo;
import app.settings.SettingsStore;

import java.util.Timer;

public class RelayFragment extends Fragment {
    public View rootView;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Id of the active device, read in onCreateView and again in each refreshState; onRelayClick
     * sends its commands to this id.
     */
    public int deviceID;
    /**
     * Created with no arguments, so it is bound to the Looper of the thread that constructs the
     * fragment.
     */
    public final Handler handler = new Handler();

    /**
     * Model type of the active device, or 1 when no stored device has that id; updateLayout
     * decides which outputs to show from it.
     */
    public int deviceType;

    public RelayFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_relay, container, false);

        deviceID = ActiveDeviceStore.getActiveDeviceId();
        Device fDevice = Device.findById(requireContext(), deviceID);
        deviceType = (fDevice != null) ? (fDevice.modelType) : 1;

        // Action codes for RelayClickListener do not follow button order: OFF1 is 0, ON5 and ON6
        // are 1 and 2. Codes 0 to 18 are each used once, so a new button needs an unused code.
        rootView.findViewById(R.id.txtOFF1).setOnClickListener(new RelayClickListener(this, 0));
        rootView.findViewById(R.id.txtOFF2).setOnClickListener(new RelayClickListener(this, 10));
        rootView.findViewById(R.id.txtOFF3).setOnClickListener(new RelayClickListener(this, 11));
        rootView.findViewById(R.id.txtOFF4).setOnClickListener(new RelayClickListener(this, 12));
        rootView.findViewById(R.id.txtOFF5).setOnClickListener(new RelayClickListener(this, 13));
        rootView.findViewById(R.id.txtOFF6).setOnClickListener(new RelayClickListener(this, 14));
        rootView.findViewById(R.id.txtON1).setOnClickListener(new RelayClickListener(this, 15));
        rootView.findViewById(R.id.txtON2).setOnClickListener(new RelayClickListener(this, 16));
        rootView.findViewById(R.id.txtON3).setOnClickListener(new RelayClickListener(this, 17));
        rootView.findViewById(R.id.txtON4).setOnClickListener(new RelayClickListener(this, 18));
        rootView.findViewById(R.id.txtON5).setOnClickListener(new RelayClickListener(this, 1));
        rootView.findViewById(R.id.txtON6).setOnClickListener(new RelayClickListener(this, 2));

        rootView.findViewById(R.id.txtMOM1).setOnClickListener(new RelayClickListener(this, 3));
        rootView.findViewById(R.id.txtMOM2).setOnClickListener(new RelayClickListener(this, 4));
        rootView.findViewById(R.id.txtMOM3).setOnClickListener(new RelayClickListener(this, 5));
        rootView.findViewById(R.id.txtMOM4).setOnClickListener(new RelayClickListener(this, 6));
        rootView.findViewById(R.id.txtMOM5).setOnClickListener(new RelayClickListener(this, 7));
        rootView.findViewById(R.id.txtMOM6).setOnClickListener(new RelayClickListener(this, 8));

        rootView.findViewById(R.id.btnAddDevice).setOnClickListener(new RelayClickListener(this, 9));
        refreshState();
        return rootView;
    }

    public final void refreshState() {
        // The active device can change while this fragment lives, so the id and type are looked up
        // again on every refresh rather than kept from onCreateView.
        deviceID = ActiveDeviceStore.getActiveDeviceId();
        Device fDevice = Device.findById(requireContext(), deviceID);
        deviceType = (fDevice != null) ? (fDevice.modelType) : 1;
        try {
            // Each relay state defaults to "off" when nothing is stored; any stored value other
            // than exactly "off" is treated below as on.
            String r1 = SettingsStore.getValue(deviceID, requireContext(), "r1", "off");
            String r2 = SettingsStore.getValue(deviceID, requireContext(), "r2", "off");
            String r3 = SettingsStore.getValue(deviceID, requireContext(), "r3", "off");
            String r4 = SettingsStore.getValue(deviceID, requireContext(), "r4", "off");
            String r5 = SettingsStore.getValue(deviceID, requireContext(), "r5", "off");
            String r6 = SettingsStore.getValue(deviceID, requireContext(), "r6", "off");

            // Output labels fall back to the localized default names when the user has not saved
            // one.
            String out1name = SettingsStore.getValue(deviceID, requireContext(), "out1name", getString(R.string.output1));
            String out2name = SettingsStore.getValue(deviceID, requireContext(), "out2name", getString(R.string.output2));
            String out3name = SettingsStore.getValue(deviceID, requireContext(), "out3name", getString(R.string.output3));
            String out4name = SettingsStore.getValue(deviceID, requireContext(), "out4name", getString(R.string.output4));
            String out5name = SettingsStore.getValue(deviceID, requireContext(), "out5name", getString(R.string.output5));
            String out6name = SettingsStore.getValue(deviceID, requireContext(), "out6name", getString(R.string.output6));

            rootView.findViewById(R.id.llOut1).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.llOut2).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.llOut3).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.llOut4).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.llOut5).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.llOut6).setVisibility(View.VISIBLE);
            //out1
            ((TextView) rootView.findViewById(R.id.txtOut1))
                    .setText(out1name);
            // Both buttons are reset to btn_off before one is marked btn_on, because each view
            // keeps its background from the previous refresh; without the reset both could show as
            // on after a change. For example r1 = "on" lights txtON1 and leaves txtOFF1 off.
            rootView.findViewById(R.id.txtON1).setBackgroundResource(R.drawable.btn_off);
            rootView.findViewById(R.id.txtOFF1).setBackgroundResource(R.drawable.btn_off);
            ((r1.equals("off") ? rootView.findViewById(R.id.txtOFF1) : rootView.findViewById(R.id.txtON1)))
                    .setBackgroundResource(R.drawable.btn_on);
            //out2
            ((TextView) rootView.findViewById(R.id.txtOut2))
                    .setText(out2name);
            rootView.findViewById(R.id.txtON2).setBackgroundResource(R.drawable.btn_off);
            rootView.findViewById(R.id.txtOFF2).setBackgroundResource(R.drawable.btn_off);
            ((r2.equals("off") ? rootView.findViewById(R.id.txtOFF2) : rootView.findViewById(R.id.txtON2)))
                    .setBackgroundResource(R.drawable.btn_on);
            //out3
            ((TextView) rootView.findViewById(R.id.txtOut3))
                    .setText(out3name);
            rootView.findViewById(R.id.txtON3).setBackgroundResource(R.drawable.btn_off);
            rootView.findViewById(R.id.txtOFF3).setBackgroundResource(R.drawable.btn_off);
            ((r3.equals("off") ? rootView.findViewById(R.id.txtOFF3) : rootView.findViewById(R.id.txtON3)))
                    .setBackgroundResource(R.drawable.btn_on);
            //out4
            ((TextView) rootView.findViewById(R.id.txtOut4))
                    .setText(out4name);
            rootView.findViewById(R.id.txtON4).setBackgroundResource(R.drawable.btn_off);
            rootView.findViewById(R.id.txtOFF4).setBackgroundResource(R.drawable.btn_off);
            ((r4.equals("off") ? rootView.findViewById(R.id.txtOFF4) : rootView.findViewById(R.id.txtON4)))
                    .setBackgroundResource(R.drawable.btn_on);

            //out5
            ((TextView) rootView.findViewById(R.id.txtOut5))
                    .setText(out5name);
            rootView.findViewById(R.id.txtON5).setBackgroundResource(R.drawable.btn_off);
            rootView.findViewById(R.id.txtOFF5).setBackgroundResource(R.drawable.btn_off);
            ((r5.equals("off") ? rootView.findViewById(R.id.txtOFF5) : rootView.findViewById(R.id.txtON5)))
                    .setBackgroundResource(R.drawable.btn_on);
            //out6
            ((TextView) rootView.findViewById(R.id.txtOut6))
                    .setText(out6name);
            rootView.findViewById(R.id.txtON6).setBackgroundResource(R.drawable.btn_off);
            rootView.findViewById(R.id.txtOFF6).setBackgroundResource(R.drawable.btn_off);
            ((r6.equals("off") ? rootView.findViewById(R.id.txtOFF6) : rootView.findViewById(R.id.txtON6)))
                    .setBackgroundResource(R.drawable.btn_on);

            updateLayout();
        } catch (Exception ee) {
        }
        // This call sits after the catch so the layout is applied even when loading or drawing
        // above throws part way; on success updateLayout has already run once inside the try.
        updateLayout();
    }

    public final void updateLayout() {
        // A device type of 0 leaves the views exactly as they are, including the empty view and
        // add button.
        if (deviceType == 0)
            return;

        // Start from the state with a device present: main panel shown, empty view and add button
        // hidden, all six outputs visible.
        rootView.findViewById(R.id.llMain).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.empty_device_view).setVisibility(View.GONE);
        rootView.findViewById(R.id.btnAddDevice).setVisibility(View.GONE);

        rootView.findViewById(R.id.llOut1).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.llOut2).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.llOut3).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.llOut4).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.llOut5).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.llOut6).setVisibility(View.VISIBLE);

        // hide the outputs the device model does not have
        switch (DeviceModelInfo.ordinal(deviceType)) {
            // The cases fall through, so each group hides its own output and every higher one:
            // ordinals 5 and 8 hide outputs 3 to 6 and keep two, 2 to 4 hide 4 to 6 and keep
            // three, 6 and 7 hide 5 and 6 and keep four. Ordinal 0 is reached only by its own
            // label and swaps the main panel for the empty view and add button; any other ordinal
            // keeps all six.
            case 5:
            case 8:
                rootView.findViewById(R.id.llOut3).setVisibility(View.GONE);
            case 2:
            case 3:
            case 4:
                rootView.findViewById(R.id.llOut4).setVisibility(View.GONE);
            case 6:
            case 7:
                rootView.findViewById(R.id.llOut5).setVisibility(View.GONE);
                rootView.findViewById(R.id.llOut6).setVisibility(View.GONE);
                break;
            case 0:
                rootView.findViewById(R.id.llMain).setVisibility(View.GONE);
                rootView.findViewById(R.id.empty_device_view).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.btnAddDevice).setVisibility(View.VISIBLE);
        }
    }

    public final void blinkRelay(String relayTag) {
        // Tags are compared in lower case, so "R3" and "r3" pick the same button.
        relayTag = relayTag.toLowerCase();
        // Any tag other than r1 to r6 falls back to the first momentary button.
        int txtId = R.id.txtMOM1;
        if (relayTag.equals("r1")) {
            txtId = R.id.txtMOM1;
        } else if (relayTag.equals("r2")) {
            txtId = R.id.txtMOM2;
        } else if (relayTag.equals("r3")) {
            txtId = R.id.txtMOM3;
        } else if (relayTag.equals("r4")) {
            txtId = R.id.txtMOM4;
        } else if (relayTag.equals("r5")) {
            txtId = R.id.txtMOM5;
        } else if (relayTag.equals("r6")) {
            txtId = R.id.txtMOM6;
        }

        // The button is lit at once; the timer task first runs after 500 ms and then every 500 ms.
        rootView.findViewById(txtId).setBackgroundResource(R.drawable.btn_on);

        final Timer t = new Timer();
        final int[] idx = {0};

        // A one-element array gives the task a mutable int shared with this method, and the Timer
        // itself is passed along too. java.util.Timer runs the task on its own background thread,
        // not the UI thread.
        t.schedule(new BlinkTask(this, idx, txtId, t), 500, 500);
    }

    public final void onRelayClick(View v) {
        // The view tag holds relay and state joined by an underscore, e.g. "r2_on" gives relay
        // "r2" and state "on". The cast and split run before the try, so only failures from
        // indexing onward are shown as a toast.
        String tag = (String) v.getTag();
        String[] parts = tag.split("_");
        try {
            String relayTag = parts[0];
            String state = parts[1];
            // Command code 12 carries the relay tag and the requested state as its two arguments.
            CommandSender.send(requireContext(), deviceID,
                    12, new String[]{relayTag, state});
            AlarmHelper.log(relayTag + ":" + state);
            // Only the state "nf", in any letter case, starts the blink on that relay's momentary
            // button.
            if (state.toLowerCase().equals("nf")) {
                blinkRelay(relayTag);
            }
            // Redraw from stored settings after sending, so the buttons show whatever the store
            // now holds for each relay.
            refreshState();
        } catch (Exception e) {
            // Any exception in the block, including an index error from a tag without an
            // underscore, is shown as a long toast with its message.
            Toast.makeText(requireContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
