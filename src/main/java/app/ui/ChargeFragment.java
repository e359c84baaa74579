/*
 * Dialog screen that shows a device's stored charge date and lets the user pick one of two
 * operators and send charge, credit and report commands. onCreateView reads the chosen type from
 * the "setting" preferences, derives the operator string from it, attaches ChargeClickListener
 * instances and draws the view. setChargeType later stores a new type and redraws through
 * updateView. ChargeClickListener reads rootView, deviceId and operator straight from this
 * fragment. A Timer runs a DelayedPostTask ten seconds after the view is made and every second
 * after that, until onDestroyView cancels it.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.pelsalin.anik.R;
import com.pelsalin.anik.model.mshDevice;

import java.util.Timer;

import app.test.DelayedPostTask;
import app.prefs.ActiveDeviceStore;

public class ChargeFragment extends DialogFragment {

    public static final int NONE = 0;

    public View rootView;

    /**
     * The active device id; every command from this screen is sent with it.
     */
    public int deviceId = 1;

    /**
     * 0 means no type has been chosen yet, which hides llPanel; 1 maps to operator "mtn" and any
     * other value maps to "mci".
     */
    public int chargeType;

    /**
     * This class only ever sets it to "mtn" or "mci"; ChargeClickListener picks its command
     * numbers from it.
     */
    public String operator;

    /**
     * Bound to the looper of the thread that constructs the fragment.
     */
    public final Handler handler = new Handler();

    public Timer refreshTimer;

    public ChargeFragment() {

    }

    public final void setChargeType(int type) {
        String keySuffix = "_Charge";
        // The key must match the one read in onCreateView, "device_" + mshDevice.getActiveDeviceId() + "_Charge" in the "setting" file,
        // or the choice is lost on reload.
        String param = "device_" + mshDevice.getActiveDeviceId() + keySuffix;
        SharedPreferences pref = mshDevice.getContext().getSharedPreferences("setting", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putInt(param, type);
        // commit writes synchronously, so the new type is stored before the view is redrawn.
        edit.commit();
        chargeType = type;
        // Derives the operator exactly as onCreateView does, so both places must keep the same mapping.
        operator = type == 1 ? "mtn" : "mci";
        updateView();
    }

    public final void updateView() {
        try {
            String lastUpdate = getResources()
                    .getString(R.string.LastUpdate);

            String chargeDate = mshDevice.getValue("ChargeDate", "-");

            // State set that marks an operator image as selected; the other image gets an empty
            // set, so only one shows as selected.
            int[] selectedAttrs = { android.R.attr.state_selected
            };
            TextView txtCharge = rootView.findViewById(R.id.txtCharge);
            // Shows the LastUpdate label and the stored ChargeDate on two lines, with "-" when no
            // date is stored.
            txtCharge.setText(lastUpdate + "\n" + chargeDate);
            LinearLayout llPanel = rootView.findViewById(R.id.llPanel);
            // Type 0, the value before any choice, hides llPanel until an operator image is
            // clicked and setChargeType stores 1 or 2.
            if (chargeType == 0)
                llPanel.setVisibility(View.GONE);
            else
                llPanel.setVisibility(View.VISIBLE);
            if (operator.equals("mtn")) {
                ImageView imgbtnIrancell = rootView.findViewById(R.id.imgbtnIrancell);
                imgbtnIrancell.setImageState(selectedAttrs, true);
                ImageView imgbtnMci = rootView.findViewById(R.id.imgbtnMci);
                imgbtnMci.setImageState(new int[0], true);
            } else if (operator.equals("mci")) {
                ImageView imgbtnIrancell = rootView.findViewById(R.id.imgbtnIrancell);
                imgbtnIrancell.setImageState(new int[0], true);
                ImageView imgbtnMci = rootView.findViewById(R.id.imgbtnMci);
                imgbtnMci.setImageState(selectedAttrs, true);
            }

        } catch (Exception ex) {
        }

    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_charge, container, false);
        // The mshDevice context must be set before the preference read below goes through it, and
        // setChargeType relies on the same assignment.
        mshDevice.setAppContext(requireContext());
        deviceId = ActiveDeviceStore.getActiveDeviceId();
        String settingType = "_Charge";
        String param = "device_" + mshDevice.getActiveDeviceId() + settingType;
        SharedPreferences pref = mshDevice.getContext().getSharedPreferences("setting", Context.MODE_PRIVATE);
        // A device with nothing stored reads 0, so operator becomes "mci" while the panel stays
        // hidden.
        chargeType = pref.getInt(param, 0);
        operator = chargeType == 1 ? "mtn" : "mci";
        Button btnCharge = rootView.findViewById(R.id.btnCharge);
        btnCharge.setOnClickListener(new ChargeClickListener(this, 0));
        Button btnCredit = rootView.findViewById(R.id.btnCredit);
        btnCredit.setOnClickListener(new ChargeClickListener(this, 1));
        Button btnReport = rootView.findViewById(R.id.btnReport);
        btnReport.setOnClickListener(new ChargeClickListener(this, 2));
        ImageView imgbtnIrancell = rootView.findViewById(R.id.imgbtnIrancell);
        imgbtnIrancell.setOnClickListener(new ChargeClickListener(this, 3));
        ImageView imgbtnMci = rootView.findViewById(R.id.imgbtnMci);
        imgbtnMci.setOnClickListener(new ChargeClickListener(this, 4));
        updateView();
        try {
            refreshTimer = new Timer();
            DelayedPostTask timerTask = new DelayedPostTask(1, this);
            // The first run comes after 10000 ms, then one every 1000 ms on the Timer's own
            // background thread.
            refreshTimer.schedule(timerTask, 10000, 1000);
        } catch (Exception e) {
        }
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        // The refresh stops with the screen; a new view starts its own.
        refreshTimer.cancel();
        super.onDestroyView();
    }

}
