/*
 * Shows the active device's six outputs and alarm mode from values held in SettingsStore, and
 * turns taps into commands. onCreateView must run first: it sets rootView, deviceId and
 * deviceType, which every other method reads. refreshStatus redraws everything from the store, and
 * updateOutputVisibility then hides the rows the device model lacks. The click handlers send a
 * command through CommandSender, log it, then call refreshStatus, so the screen shows what the
 * store holds after the send.
 */
package app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.pelsalin.anik.R;
import com.pelsalin.anik.Tools.Message;

import app.command.CommandSender;
import app.db2.Device;
import app.model.DeviceModelInfo;
import app.prefs.ActiveDeviceStore;
import app.settings.SettingsStore;

public class DeviceFragment extends Fragment {

    /**
     * Inflated view, set in onCreateView; refreshStatus and updateOutputVisibility find every
     * widget through it.
     */
    public View rootView;
    /**
     * Id of the active device, read once in onCreateView and used as the key for every store read
     * and command.
     */
    public int deviceId;
    /**
     * Model type of that device; updateOutputVisibility turns it into a category that decides
     * which output rows show.
     */
    public int deviceType;

    public DeviceFragment() {
        new Handler();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_device, container, false);
        deviceId = ActiveDeviceStore.getActiveDeviceId();
        // Read once per view creation, so a change of active device or model shows only after the
        // view is rebuilt.
        deviceType = Device.findById(requireContext(), deviceId).modelType;
        // each control is bound with its own action code
        rootView.findViewById(R.id.txtOFF1).setOnClickListener(new ControlClickListener(this, 0));
        // OFF2 to OFF6 take 11 and 14 to 17, because 12 and 13 belong to other controls, so the
        // off codes are not contiguous.
        rootView.findViewById(R.id.txtOFF2).setOnClickListener(new ControlClickListener(this, 11));
        rootView.findViewById(R.id.txtOFF3).setOnClickListener(new ControlClickListener(this, 14));
        rootView.findViewById(R.id.txtOFF4).setOnClickListener(new ControlClickListener(this, 15));
        rootView.findViewById(R.id.txtOFF5).setOnClickListener(new ControlClickListener(this, 16));
        rootView.findViewById(R.id.txtOFF6).setOnClickListener(new ControlClickListener(this, 17));
        
        // Codes do not follow row order: ON1 to ON4 take 18 to 21 while ON5 and ON6 take 1 and 2,
        // so change a code only together with what ControlClickListener does with it.
        rootView.findViewById(R.id.txtON1).setOnClickListener(new ControlClickListener(this, 18));
        rootView.findViewById(R.id.txtON2).setOnClickListener(new ControlClickListener(this, 19));
        rootView.findViewById(R.id.txtON3).setOnClickListener(new ControlClickListener(this, 20));
        rootView.findViewById(R.id.txtON4).setOnClickListener(new ControlClickListener(this, 21));
        rootView.findViewById(R.id.txtON5).setOnClickListener(new ControlClickListener(this, 1));
        rootView.findViewById(R.id.txtON6).setOnClickListener(new ControlClickListener(this, 2));
        
        // The momentary controls MOM1 to MOM6 take the consecutive codes 3 to 8.
        rootView.findViewById(R.id.txtMOM1).setOnClickListener(new ControlClickListener(this, 3));
        rootView.findViewById(R.id.txtMOM2).setOnClickListener(new ControlClickListener(this, 4));
        rootView.findViewById(R.id.txtMOM3).setOnClickListener(new ControlClickListener(this, 5));
        rootView.findViewById(R.id.txtMOM4).setOnClickListener(new ControlClickListener(this, 6));
        rootView.findViewById(R.id.txtMOM5).setOnClickListener(new ControlClickListener(this, 7));
        rootView.findViewById(R.id.txtMOM6).setOnClickListener(new ControlClickListener(this, 8));
        
        // Arm, disarm and half arm take 9, 10 and 12, since 11 is already OFF2's.
        rootView.findViewById(R.id.imgArm).setOnClickListener(new ControlClickListener(this, 9));
        rootView.findViewById(R.id.imgDisArm).setOnClickListener(new ControlClickListener(this, 10));
        rootView.findViewById(R.id.imgHalfArm).setOnClickListener(new ControlClickListener(this, 12));
        
        // Code 13 is used by this control only.
        rootView.findViewById(R.id.txtUpdateStatus).setOnClickListener(new ControlClickListener(this, 13));
        
        // Runs after rootView is assigned, because refreshStatus finds all its views through it;
        // the first draw thus shows the stored state.
        refreshStatus();
        return rootView;
    }
    
    public final void refreshStatus() {
        // An exception at any step, such as a view missing from the layout or requireContext on a
        // detached fragment, ends the refresh silently, leaving earlier updates in place and later
        // ones undone.
        try {
            SettingsStore.getValue(deviceId, requireContext(), "arm", "off");
            // Missing keys fall back to defaults: armType sms, each relay off, and each name the
            // output's string resource.
            String armType = SettingsStore.getValue(deviceId, requireContext(), "armType", "sms");
            // The default info is the device id as text, so device 7 with no stored info shows 7.
            String armInfo = SettingsStore.getValue(deviceId, requireContext(), "armInfo", "" + deviceId);
            SettingsStore.getValue(deviceId, requireContext(), "line", "off");
            SettingsStore.getValue(deviceId, requireContext(), "power", "off");
            String r1 = SettingsStore.getValue(deviceId, requireContext(), "r1", "off");
            String r2 = SettingsStore.getValue(deviceId, requireContext(), "r2", "off");
            String r3 = SettingsStore.getValue(deviceId, requireContext(), "r3", "off");
            String r4 = SettingsStore.getValue(deviceId, requireContext(), "r4", "off");
            String r5 = SettingsStore.getValue(deviceId, requireContext(), "r5", "off");
            String r6 = SettingsStore.getValue(deviceId, requireContext(), "r6", "off");
            String out1Name = SettingsStore.getValue(deviceId, requireContext(), "out1name", getString(R.string.output1));
            String out2Name = SettingsStore.getValue(deviceId, requireContext(), "out2name", getString(R.string.output2));
            String out3Name = SettingsStore.getValue(deviceId, requireContext(), "out3name", getString(R.string.output3));
            String out4Name = SettingsStore.getValue(deviceId, requireContext(), "out4name", getString(R.string.output4));
            String out5Name = SettingsStore.getValue(deviceId, requireContext(), "out5name", getString(R.string.output5));
            String out6Name = SettingsStore.getValue(deviceId, requireContext(), "out6name", getString(R.string.output6));

            LinearLayout llOut1 = rootView.findViewById(R.id.llOut1);
            LinearLayout llOut2 = rootView.findViewById(R.id.llOut2);
            LinearLayout llOut3 = rootView.findViewById(R.id.llOut3);
            LinearLayout llOut4 = rootView.findViewById(R.id.llOut4);
            LinearLayout llOut5 = rootView.findViewById(R.id.llOut5);
            LinearLayout llOut6 = rootView.findViewById(R.id.llOut6);
            // All six rows are made visible before updateOutputVisibility runs, because that
            // method only hides rows; without this a row hidden for an earlier model would stay
            // hidden.
            llOut1.setVisibility(View.VISIBLE);
            llOut2.setVisibility(View.VISIBLE);
            llOut3.setVisibility(View.VISIBLE);
            llOut4.setVisibility(View.VISIBLE);
            llOut5.setVisibility(View.VISIBLE);
            llOut6.setVisibility(View.VISIBLE);

            TextView tvOut1 = rootView.findViewById(R.id.txtOut1);
            View btnOut1On = rootView.findViewById(R.id.txtON1);
            View btnOut1Off = rootView.findViewById(R.id.txtOFF1);
            tvOut1.setText(out1Name);
            // Both buttons are reset to off, then one is lit: the Off button only when the value
            // equals off exactly, the On button for anything else, such as on or OFF.
            btnOut1On.setBackgroundResource(R.drawable.btn_off);
            btnOut1Off.setBackgroundResource(R.drawable.btn_off);
            View btn = r1.equals("off") ? btnOut1Off : btnOut1On;
            btn.setBackgroundResource(R.drawable.btn_on);

            // Outputs 2 to 6 repeat the same reset-then-light pattern with their own keys and
            // views.
            TextView tvOut2 = rootView.findViewById(R.id.txtOut2);
            View btnOut2On = rootView.findViewById(R.id.txtON2);
            View btnOut2Off = rootView.findViewById(R.id.txtOFF2);
            tvOut2.setText(out2Name);
            btnOut2On.setBackgroundResource(R.drawable.btn_off);
            btnOut2Off.setBackgroundResource(R.drawable.btn_off);
            btn = r2.equals("off") ? btnOut2Off : btnOut2On;
            btn.setBackgroundResource(R.drawable.btn_on);

            TextView tvOut3 = rootView.findViewById(R.id.txtOut3);
            View btnOut3On = rootView.findViewById(R.id.txtON3);
            View btnOut3Off = rootView.findViewById(R.id.txtOFF3);
            tvOut3.setText(out3Name);
            btnOut3On.setBackgroundResource(R.drawable.btn_off);
            btnOut3Off.setBackgroundResource(R.drawable.btn_off);
            btn = r3.equals("off") ? btnOut3Off : btnOut3On;
            btn.setBackgroundResource(R.drawable.btn_on);

            TextView tvOut4 = rootView.findViewById(R.id.txtOut4);
            View btnOut4On = rootView.findViewById(R.id.txtON4);
            View btnOut4Off = rootView.findViewById(R.id.txtOFF4);
            tvOut4.setText(out4Name);
            btnOut4On.setBackgroundResource(R.drawable.btn_off);
            btnOut4Off.setBackgroundResource(R.drawable.btn_off);
            btn = r4.equals("off") ? btnOut4Off : btnOut4On;
            btn.setBackgroundResource(R.drawable.btn_on);


            TextView tvOut5 = rootView.findViewById(R.id.txtOut5);
            View btnOut5On = rootView.findViewById(R.id.txtON5);
            View btnOut5Off = rootView.findViewById(R.id.txtOFF5);
            tvOut5.setText(out5Name);
            btnOut5On.setBackgroundResource(R.drawable.btn_off);
            btnOut5Off.setBackgroundResource(R.drawable.btn_off);
            btn = r5.equals("off") ? btnOut5Off : btnOut5On;
            btn.setBackgroundResource(R.drawable.btn_on);


            TextView tvOut6 = rootView.findViewById(R.id.txtOut6);
            View btnOut6On = rootView.findViewById(R.id.txtON6);
            View btnOut6Off = rootView.findViewById(R.id.txtOFF6);
            tvOut6.setText(out6Name);
            btnOut6On.setBackgroundResource(R.drawable.btn_off);
            btnOut6Off.setBackgroundResource(R.drawable.btn_off);
            btn = r6.equals("off") ? btnOut6Off : btnOut6On;
            btn.setBackgroundResource(R.drawable.btn_on);

            ImageView imgInfo = rootView.findViewById(R.id.imgInfo);
            // Matching is exact and case-sensitive, so any other armType, such as SMS, shows the
            // launcher icon.
            if (armType.equals("sms"))
                imgInfo.setImageResource(R.drawable.sms);
            else if (armType.equals("call"))
                imgInfo.setImageResource(R.drawable.phone);
            else if (armType.equals("remote"))
                imgInfo.setImageResource(R.drawable.remote);
            else if (armType.equals("keypad"))
                imgInfo.setImageResource(R.drawable.keypad);
            else
                imgInfo.setImageResource(R.drawable.ic_launcher);


            TextView tvInfo = rootView.findViewById(R.id.txtInfo);
            tvInfo.setText(armInfo);

            // Runs last, after every row was made visible, so the model's hiding is what the user
            // sees.
            updateOutputVisibility();
        } catch (Exception ignored) {
        }
    }
    
    /**
     * Maps deviceType to a category and hides the rows that category lacks: 2 and 3 hide rows 4 to
     * 6, 5 hides rows 3 to 6, and 6 and 7 hide rows 5 and 6. For example, category 5 leaves only
     * outputs 1 and 2.
     */
    public final void updateOutputVisibility() {
        int modelCategory = DeviceModelInfo.getCategory(deviceType);
        
        switch (modelCategory) {
            case 2:
            case 3:
                // outputs 1-3 remain visible
                rootView.findViewById(R.id.llOut4).setVisibility(View.GONE);
                break;
            case 5:
                // outputs 1-2 remain visible
                rootView.findViewById(R.id.llOut3).setVisibility(View.GONE);
                rootView.findViewById(R.id.llOut4).setVisibility(View.GONE);
                break;
            case 6:
            case 7:
                // outputs 1-4 remain visible
                break;
            default:
                // Any other category returns before the common hiding below, so all six rows stay
                // visible.
                return;
        }
        
        // Common hidden views for categories 2, 3, 5, 6 and 7
        rootView.findViewById(R.id.llOut5).setVisibility(View.GONE);
        rootView.findViewById(R.id.llOut6).setVisibility(View.GONE);
    }

    /**
     * The tapped view's tag must be a string of the form key_value; r1_on splits into r1 and on,
     * and any parts after the second are ignored.
     */
    public final void onOutputToggle(View view) {
        String command = (String) view.getTag();
        // The split runs outside the try, so a null tag throws to the caller rather than showing a
        // toast.
        String[] parts = command.split("_");

        try {
            // A tag without an underscore fails here with an index error, shown as a toast. If the
            // send throws, logging and refresh are skipped and the exception message is shown
            // instead.
            CommandSender.send(requireContext(), deviceId, 12, parts[0], parts[1]);
            Message.Log(parts[0] + ":" + parts[1]);
            parts[1].toLowerCase();
            // Redraws from the store, so the buttons show a new state only once the stored value
            // for that relay has changed.
            refreshStatus();
        } catch (Exception e) {
            Toast.makeText(requireContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    
    /**
     * Sends the fixed key arm with value on and code 16, in the same send, log, refresh order as
     * onOutputToggle; a failure shows as a toast.
     */
    public void onbtnArmClick(View view) {
        try {
            CommandSender.send(requireContext(), deviceId, 16, "arm", "on");
            Message.Log("arm" + ":" + "on");
            "on".toLowerCase();
            refreshStatus();
        } catch (Exception e) {
            Toast.makeText(requireContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    
    /**
     * Same pattern with value off and code 17.
     */
    public void onbtnDisArmClick(View view) {
        try {
            CommandSender.send(requireContext(), deviceId, 17, "arm", "off");
            Message.Log("arm" + ":" + "off");
            "off".toLowerCase();
            refreshStatus();
        } catch (Exception e) {
            Toast.makeText(requireContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    
    /**
     * Same pattern with value half and code 18.
     */
    public void onbtnHalfArmClick(View view) {
        try {
            CommandSender.send(requireContext(), deviceId, 18, "arm", "half");
            Message.Log("arm" + ":" + "half");
            "half".toLowerCase();
            refreshStatus();
        } catch (Exception e) {
            Toast.makeText(requireContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
