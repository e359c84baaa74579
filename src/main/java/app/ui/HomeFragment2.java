/*
 * Home screen for the active device. refreshState reads the active device id and model, then draws
 * the arm state, arm source, phone line, power and sound from stored per-device settings.
 * updateVisibility then swaps the main panel for an add-device view according to the model
 * category. The arm, disarm and half-arm handlers send a command and redraw, and the sound handler
 * flips the stored sound setting. rootView, deviceId and deviceMode are shared by these methods
 * and HomeFragment2ClickListener, so onCreateView must run first.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import app.alarm.support.AlarmHelper;
import app.db2.Device;
import com.pelsalin.anik.R;
import app.model.DeviceModelInfo;
import app.command.CommandSender;
import app.prefs.ActiveDeviceStore;
import app.settings.SettingsStore;

public class HomeFragment2 extends Fragment {
    public static final int NO_SELECTION_ID = 0;
    /**
     * Set in onCreateView, and every view lookup goes through it, so refreshState and the handlers
     * need onCreateView to have run.
     */
    public View rootView;
    /**
     * Refreshed from ActiveDeviceStore on every refreshState call; it keys each settings read and
     * each command sent.
     */
    public int deviceId;
    /**
     * Model type of the active device; a value of 0 makes updateVisibility leave every view as it
     * is.
     */
    public int deviceMode;

    public final void refreshState() {
        this.deviceId = ActiveDeviceStore.getActiveDeviceId();
        Device mDevice = Device.findById(requireContext(), this.deviceId);
        // Without a Device row the mode stays 1, so updateVisibility still runs and uses the
        // category of model 1.
        this.deviceMode = 1;
        if (mDevice != null) {
            this.deviceMode = mDevice.modelType;
        }
        try {
            // Passed to setImageState to draw an image as selected; an empty array clears the
            // state.
            int[] enabled = new int[]{android.R.attr.state_selected};
            String arm = SettingsStore.getValue(this.deviceId, requireContext(), "arm", "off");
            String armType = SettingsStore.getValue(this.deviceId, requireContext(), "armType", "sms");
            // With nothing stored, the info text is an underscore followed by the id, e.g. "_7"
            // for device 7.
            String armInfo = SettingsStore.getValue(this.deviceId, requireContext(), "armInfo", "_" + this.deviceId);
            String line = SettingsStore.getValue(this.deviceId, requireContext(), "line", "off");
            String power = SettingsStore.getValue(this.deviceId, requireContext(), "power", "off");
            if (SettingsStore.getValue(this.deviceId, requireContext(), "sound", "on").equals("on")) {
                ImageView imageView = this.rootView.findViewById(R.id.imgSound);
                imageView.setImageResource(R.drawable.speaker_on_icon);
            } else {
                ((ImageView) this.rootView.findViewById(R.id.imgSound)).setImageResource(R.drawable.speaker_off_icon);
            }
            ((ImageView) this.rootView.findViewById(R.id.imgArm)).setImageState(new int[0], true);
            ((ImageView) this.rootView.findViewById(R.id.imgDisArm)).setImageState(new int[0], true);
            ((ImageView) this.rootView.findViewById(R.id.imgHalfArm)).setImageState(new int[0], true);
            // "off" selects disarm, "on" selects arm, and any other value, such as "half", selects
            // half arm. All three were cleared just above, so only one shows as selected.
            ImageView btnState = arm.equals("off") ? this.rootView.findViewById(R.id.imgDisArm) : arm.equals("on") ? this.rootView.findViewById(R.id.imgArm) : this.rootView.findViewById(R.id.imgHalfArm);
            btnState.setImageState(enabled, true);
            // An unknown arm type falls through to the launcher icon.
            if (armType.equals("sms")) {
                ((ImageView) this.rootView.findViewById(R.id.imgInfo)).setImageResource(R.drawable.sms_icon);
            } else if (armType.equals("call")) {
                ((ImageView) this.rootView.findViewById(R.id.imgInfo)).setImageResource(R.drawable.phone_icon);
            } else if (armType.equals("remote")) {
                ((ImageView) this.rootView.findViewById(R.id.imgInfo)).setImageResource(R.drawable.remote_icon);
            } else if (armType.equals("keypad")) {
                ((ImageView) this.rootView.findViewById(R.id.imgInfo)).setImageResource(R.drawable.keypad_icon);
            } else {
                ((ImageView) this.rootView.findViewById(R.id.imgInfo)).setImageResource(R.drawable.ic_launcher);
            }
            ((TextView) this.rootView.findViewById(R.id.txtInfo)).setText(armInfo);
            String off = "off";
            // Any value other than "off" counts as connected, and power below follows the same
            // rule.
            if (line.equals(off)) {
                ((ImageView) this.rootView.findViewById(R.id.imgphone)).setImageState(new int[0], true);
                ((TextView) this.rootView.findViewById(R.id.txtphone)).setText(R.string.PhoneDisconect);
            } else {
                ((ImageView) this.rootView.findViewById(R.id.imgphone)).setImageState(enabled, true);
                ((TextView) this.rootView.findViewById(R.id.txtphone)).setText(getString(R.string.PhoneConnect));
            }
            if (power.equals(off)) {
                ((ImageView) this.rootView.findViewById(R.id.imgpower)).setImageState(new int[0], true);
                ((TextView) this.rootView.findViewById(R.id.txtpower)).setText(R.string.PowerDisconnect);
            } else {
                ((ImageView) this.rootView.findViewById(R.id.imgpower)).setImageState(enabled, true);
                ((TextView) this.rootView.findViewById(R.id.txtpower)).setText(R.string.PowerConnect);
            }
            updateVisibility();
        } catch (Exception e) {
        }
        // Runs again outside the try, so the panel visibility is still set when an exception stops
        // the drawing above and is swallowed.
        updateVisibility();
    }

    /**
     * Shows the main panel or the add-device view according to deviceMode's category; category 0
     * means the empty view plus the add-device button.
     */
    public final void updateVisibility() {
        if (this.deviceMode == 0) {
            return;
        }
        this.rootView.findViewById(R.id.llMain).setVisibility(View.VISIBLE);
        this.rootView.findViewById(R.id.empty_device_view).setVisibility(View.GONE);
        this.rootView.findViewById(R.id.btnAddDevice).setVisibility(View.GONE);
        int category = DeviceModelInfo.getCategory(this.deviceMode);
        if (category != 0) {
            // These models have no phone line status
            if (category == 2 || category == 3 || category == 4) {
                // Nothing in this method shows these views again, so once hidden they stay hidden
                // for this rootView.
                this.rootView.findViewById(R.id.imgphone).setVisibility(View.GONE);
                this.rootView.findViewById(R.id.txtphone).setVisibility(View.GONE);
            }
        } else {
            this.rootView.findViewById(R.id.llMain).setVisibility(View.GONE);
            this.rootView.findViewById(R.id.empty_device_view).setVisibility(View.VISIBLE);
            this.rootView.findViewById(R.id.btnAddDevice).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends arm on with code 16 when the stored sound setting is "on" (the default), otherwise
     * with code 30. Any exception, from reading settings or from sending, is shown as a long Toast
     * with its message, and refreshState is then skipped.
     */
    public void onbtnArmClick(View view) {
        try {
            if (SettingsStore.getValue(this.deviceId, requireContext(), "sound", "on").equals("on")) {
                CommandSender.send(requireContext(), this.deviceId, 16, "arm", "on");
            } else {
                CommandSender.send(requireContext(), this.deviceId, 30, "arm", "on");
            }
            AlarmHelper.log("arm:on");
            "on".toLowerCase();
            refreshState();
        } catch (Exception e) {
            Toast.makeText(requireContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Works like arm, with codes 17 and 31 and the argument "off".
     */
    public void onbtnDisArmClick(View view) {
        try {
            if (SettingsStore.getValue(this.deviceId, requireContext(), "sound", "on").equals("on")) {
                CommandSender.send(requireContext(), this.deviceId, 17, "arm", "off");
            } else {
                CommandSender.send(requireContext(), this.deviceId, 31, "arm", "off");
            }
            AlarmHelper.log("arm:off");
            "off".toLowerCase();
            refreshState();
        } catch (Exception e) {
            Toast.makeText(requireContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Half arm always sends code 18, whatever the sound setting is.
     */
    public void onbtnHalfArmClick(View view) {
        try {
            CommandSender.send(requireContext(), this.deviceId, 18, "arm", "half");
            AlarmHelper.log("arm:half");
            "half".toLowerCase();
            refreshState();
        } catch (Exception e) {
            Toast.makeText(requireContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Flips the stored sound setting and shows the icon for the new value. A stored "on", or
     * nothing stored, becomes "off" with the off icon; anything else becomes "on". No command is
     * sent.
     */
    public void onbtnSoundClick(View view) {
        Device.findById(requireContext(), this.deviceId);
        String value = "off";
        if (SettingsStore.getValue(this.deviceId, requireContext(), "sound", "on").equals("on")) {
            ((ImageView) this.rootView.findViewById(R.id.imgSound)).setImageResource(R.drawable.speaker_off_icon);
        } else {
            ((ImageView) this.rootView.findViewById(R.id.imgSound)).setImageResource(R.drawable.speaker_on_icon);
            value = "on";
        }
        SettingsStore.putString(this.deviceId, requireContext(), "sound", value);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These listener indexes must match the switch in HomeFragment2ClickListener.
        this.rootView = inflater.inflate(R.layout.fragment_home_480, container, false);
        // Indexes 0 to 4 reach the arm, disarm, half-arm, sound and alarm handlers; index 5 falls
        // to the listener's default branch, which opens the add-device screen.
        this.rootView.findViewById(R.id.imgArm).setOnClickListener(new HomeFragment2ClickListener(this, 0));
        this.rootView.findViewById(R.id.imgDisArm).setOnClickListener(new HomeFragment2ClickListener(this, 1));
        this.rootView.findViewById(R.id.imgHalfArm).setOnClickListener(new HomeFragment2ClickListener(this, 2));
        this.rootView.findViewById(R.id.imgSound).setOnClickListener(new HomeFragment2ClickListener(this, 3));
        this.rootView.findViewById(R.id.imgAlarm).setOnClickListener(new HomeFragment2ClickListener(this, 4));
        this.rootView.findViewById(R.id.btnAddDevice).setOnClickListener(new HomeFragment2ClickListener(this, 5));
        // Must follow the inflate above, because refreshState reads views through rootView.
        refreshState();
        return this.rootView;
    }
}
