/*
 * Shows the active alarm device's arm state, arm source, phone-line and power status, with arm,
 * disarm and half-arm buttons. onCreateView picks one of two layouts, wires the buttons and calls
 * refresh. refresh reads the stored per-device settings into image states and texts, then
 * updateLayout hides sections by device model category. Each onbtn...Click handler sends a
 * command, logs it and calls refresh again.
 */
package com.pelsalin.anik.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.db2.Device;

import app.ui.HomeButtonListener;

import app.settings.SettingsStore;

import app.model.DeviceModelInfo;

import app.prefs.ActiveDeviceStore;

import app.alarm.support.AlarmHelper;

import app.command.CommandSender;

import com.pelsalin.anik.R;

public class HomeFragment extends Fragment {
    public static final int DEFAULT = 0;

    /**
     * Set in onCreateView; refresh and updateLayout find every view through it, so neither may run
     * before the view exists.
     */
    public View rootView;
    /**
     * Captured by refresh; the click handlers send to this id, so it reflects the last refresh
     * rather than the current preference.
     */
    public int deviceId;
    /**
     * The active device's model type, or 1 when no device record is found; updateLayout does
     * nothing when it is 0.
     */
    public int deviceMode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The "new_ui" preference, false by default, selects fragment_home_ui over fragment_home;
        // both layouts need every id looked up in this class.
        rootView = inflater.inflate(ActiveDeviceStore.getPreferences().getBoolean("new_ui", false) ? R.layout.fragment_home_ui : R.layout.fragment_home, container, false);

        // Each button gets a HomeButtonListener with its own index: 0 arm, 1 disarm, 2 half-arm, 3
        // add device, matching the view it is attached to.
        rootView.findViewById(R.id.imgArm).setOnClickListener(new HomeButtonListener(this, 0));
        rootView.findViewById(R.id.imgDisArm).setOnClickListener(new HomeButtonListener(this, 1));
        rootView.findViewById(R.id.imgHalfArm).setOnClickListener(new HomeButtonListener(this, 2));
        rootView.findViewById(R.id.btnAddDevice).setOnClickListener(new HomeButtonListener(this, 3));

        refresh();
        return rootView;
    }

    public final void refresh() {
        deviceId = ActiveDeviceStore.getActiveDeviceId();
        // A missing device record yields mode 1, not 0, so updateLayout still runs its category
        // switch.
        Device dev = Device.findById(requireContext(), deviceId);
        deviceMode = dev != null ? dev.modelType : 1;
        try {
            int[] stateSelected = new int[]{android.R.attr.state_selected};
            // Each setting is read per device with a default: arm, line and power default to off,
            // armType to sms, and armInfo to an underscore plus the id, so device 5 shows _5.
            String armStateStr = SettingsStore.getValue(deviceId, requireContext(), "arm", "off");
            String armTypeStr = SettingsStore.getValue(deviceId, requireContext(), "armType", "sms");
            String armInfoStr = SettingsStore.getValue(deviceId, requireContext(), "armInfo", "_" + deviceId);
            String lineStateStr = SettingsStore.getValue(deviceId, requireContext(), "line", "off");
            String powerStateStr = SettingsStore.getValue(deviceId, requireContext(), "power", "off");
            ImageView imgArm = rootView.findViewById(R.id.imgArm);
            // All three arm images are cleared to an empty state set first, so only one ends up
            // selected.
            imgArm.setImageState(new int[]{}, true);
            ImageView imgDisArm = rootView.findViewById(R.id.imgDisArm);
            imgDisArm.setImageState(new int[]{}, true);
            ImageView imgHalfArm = rootView.findViewById(R.id.imgHalfArm);
            imgHalfArm.setImageState(new int[]{}, true);
            // Only "off" and "on" have their own buttons; any other value, such as "half", selects
            // the half-arm image.
            ImageView imgCurrArm = armStateStr.equals("off") ? rootView.findViewById(R.id.imgDisArm) : armStateStr.equals("on") ? rootView.findViewById(R.id.imgArm) : rootView.findViewById(R.id.imgHalfArm);
            imgCurrArm.setImageState(stateSelected, true);
            // armType picks the info icon; an unrecognized value falls back to the launcher icon.
            if (armTypeStr.equals("sms")) {
                ImageView imgInfo = rootView.findViewById(R.id.imgInfo);
                imgInfo.setImageResource(R.drawable.sms_icon);
            } else if (armTypeStr.equals("call")) {
                ImageView imgInfo = rootView.findViewById(R.id.imgInfo);
                imgInfo.setImageResource(R.drawable.phone_icon);
            } else if (armTypeStr.equals("remote")) {
                ImageView imgInfo = rootView.findViewById(R.id.imgInfo);
                imgInfo.setImageResource(R.drawable.remote_icon);
            } else if (armTypeStr.equals("keypad")) {
                ImageView imgInfo = rootView.findViewById(R.id.imgInfo);
                imgInfo.setImageResource(R.drawable.keypad_icon);
            } else {
                ImageView imgInfo = rootView.findViewById(R.id.imgInfo);
                imgInfo.setImageResource(R.drawable.ic_launcher);
            }
            TextView txtInfo = rootView.findViewById(R.id.txtInfo);
            txtInfo.setText(armInfoStr);

            // Any line value other than "off" counts as connected; power below follows the same
            // rule.
            if (lineStateStr.equals("off")) {
                ImageView imgphone = rootView.findViewById(R.id.imgphone);
                imgphone.setImageState(new int[]{}, true);
                TextView txtphone = rootView.findViewById(R.id.txtphone);
                txtphone.setText(R.string.PhoneDisconect);
            } else {
                ImageView imgphone = rootView.findViewById(R.id.imgphone);
                imgphone.setImageState(stateSelected, true);
                TextView txtphone = rootView.findViewById(R.id.txtphone);
                txtphone.setText(getString(R.string.PhoneConnect));
            }
            if (powerStateStr.equals("off")) {
                ImageView imgpower = rootView.findViewById(R.id.imgpower);
                imgpower.setImageState(new int[]{}, true);
                TextView txtpower = rootView.findViewById(R.id.txtpower);
                txtpower.setText(R.string.PowerDisconnect);
            } else {
                ImageView imgpower = rootView.findViewById(R.id.imgpower);
                imgpower.setImageState(stateSelected, true);
                TextView txtpower = rootView.findViewById(R.id.txtpower);
                txtpower.setText(R.string.PowerConnect);
            }
            updateLayout();
        } catch (Exception e) {
            // Errors are ignored; the layout is still updated below.
        }
        updateLayout();
    }

    /**
     * Sends command 16 with key arm and value on to deviceId, logs it and refreshes; any exception
     * is shown as a long toast with its message.
     */
    public void onbtnArmClick(View v) {
        try {
            CommandSender.send(requireContext(), deviceId, 16, "arm", "on");
            AlarmHelper.log("arm:on");
            "on".toLowerCase();
            refresh();
        } catch (Exception e) {
            Toast.makeText(requireContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same as arm, with command 17 and value off.
     */
    public void onbtnDisArmClick(View v) {
        try {
            CommandSender.send(requireContext(), deviceId, 17, "arm", "off");
            AlarmHelper.log("arm:off");
            "off".toLowerCase();
            refresh();
        } catch (Exception e) {
            Toast.makeText(requireContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same pattern with command 18 and value half, which refresh shows on the half-arm image.
     */
    public void onbtnHalfArmClick(View v) {
        try {
            CommandSender.send(requireContext(), deviceId, 18, "arm", "half");
            AlarmHelper.log("arm:half");
            "half".toLowerCase();
            refresh();
        } catch (Exception e) {
            Toast.makeText(requireContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * First resets to the device view, then the model's category decides: category 0 swaps in the
     * empty view and add-device button, categories 2 and 3 hide the phone-line row, and any other
     * category keeps the reset.
     */
    public final void updateLayout() {
        // 0 means no device model is set
        if (deviceMode == 0) {
            return;
        }
        rootView.findViewById(R.id.llMain).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.empty_device_view).setVisibility(View.GONE);
        rootView.findViewById(R.id.btnAddDevice).setVisibility(View.GONE);
        switch (DeviceModelInfo.getCategory(deviceMode)) {
            case 0:
                rootView.findViewById(R.id.llMain).setVisibility(View.GONE);
                rootView.findViewById(R.id.empty_device_view).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.btnAddDevice).setVisibility(View.VISIBLE);
                break;
            case 2:
            case 3:
                rootView.findViewById(R.id.imgphone).setVisibility(View.GONE);
                rootView.findViewById(R.id.txtphone).setVisibility(View.GONE);
                break;
        }
    }
}
