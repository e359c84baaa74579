/*
 * Lets the user switch six zones of the active device on or off. onCreateView reads each zone's
 * stored status from SettingsStore and checks the matching ON or OFF radio button. The OK button
 * reaches onbtnOKClick through ActionClickListener, which reads the ON buttons back into
 * zoneStatuses and sends them as command 28.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import app.command.CommandSender;
import app.db2.Device;
import app.settings.SettingsStore;
import app.prefs.ActiveDeviceStore;
import app.test.ActionClickListener;

import com.pelsalin.anik.R;
import com.pelsalin.anik.model.mshDevice;

public class ZoneFragment extends Fragment {

  public int deviceId = 1;
  public View rootView;
  /**
   * One status per zone, from index 0 for zone 1 to index 5 for zone 6; after onbtnOKClick each is
   * "0" for off or "1" for on.
   */
  public String[] zoneStatuses;

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = layoutInflater.inflate(R.layout.fragment_zone, container, false);
    mshDevice.setAppContext(requireContext());
    deviceId = ActiveDeviceStore.getActiveDeviceId();
    Device.findById(requireContext(), deviceId);
    zoneStatuses = new String[6];
    // An unset status reads as "0", so a zone with no stored value starts in the OFF position.
    zoneStatuses[0] =
        SettingsStore.getValue(deviceId, requireContext(), "Zone1Status", "0");
    zoneStatuses[1] =
        SettingsStore.getValue(deviceId, requireContext(), "Zone2Status", "0");
    zoneStatuses[2] =
        SettingsStore.getValue(deviceId, requireContext(), "Zone3Status", "0");
    zoneStatuses[3] =
        SettingsStore.getValue(deviceId, requireContext(), "Zone4Status", "0");
    zoneStatuses[4] =
        SettingsStore.getValue(deviceId, requireContext(), "Zone5Status", "0");
    zoneStatuses[5] =
        SettingsStore.getValue(deviceId, requireContext(), "Zone6Status", "0");
    RadioButton on1 = rootView.findViewById(R.id.rbON1);
    RadioButton on2 = rootView.findViewById(R.id.rbON2);
    RadioButton on3 = rootView.findViewById(R.id.rbON3);
    RadioButton on4 = rootView.findViewById(R.id.rbON4);
    RadioButton on5 = rootView.findViewById(R.id.rbON5);
    RadioButton on6 = rootView.findViewById(R.id.rbON6);
    RadioButton off1;
    RadioButton off2;
    RadioButton off3;
    RadioButton off4;
    RadioButton off5;
    RadioButton off6;
    // Only "0" checks the OFF button; any other value makes the offN variable hold the ON button
    // instead. Example: Zone3Status "1" makes off3 point at rbON3, which is then checked.
    if (zoneStatuses[0].equals("0")) {
      off1 = rootView.findViewById(R.id.rbOFF1);
    } else {
      off1 = on1;
    }
    if (zoneStatuses[1].equals("0")) {
      off2 = rootView.findViewById(R.id.rbOFF2);
    } else {
      off2 = on2;
    }
    if (zoneStatuses[2].equals("0")) {
      off3 = rootView.findViewById(R.id.rbOFF3);
    } else {
      off3 = on3;
    }
    if (zoneStatuses[3].equals("0")) {
      off4 = rootView.findViewById(R.id.rbOFF4);
    } else {
      off4 = on4;
    }
    if (zoneStatuses[4].equals("0")) {
      off5 = rootView.findViewById(R.id.rbOFF5);
    } else {
      off5 = on5;
    }
    if (zoneStatuses[5].equals("0")) {
      off6 = rootView.findViewById(R.id.rbOFF6);
    } else {
      off6 = on6;
    }
    // One button per zone is checked here, the one chosen above.
    off1.setChecked(true);
    off2.setChecked(true);
    off3.setChecked(true);
    off4.setChecked(true);
    off5.setChecked(true);
    off6.setChecked(true);

    rootView.findViewById(R.id.btnOK).setOnClickListener(new ActionClickListener(13, this));
    return rootView;
  }

  /**
   * A zone counts as on only when its ON button is checked; anything else sends "0". The six
   * values go out in zone order as the command's arguments and are not written back to
   * SettingsStore here.
   */
  public void onbtnOKClick(View view) {
    RadioButton on1 = rootView.findViewById(R.id.rbON1);
    RadioButton on2 = rootView.findViewById(R.id.rbON2);
    RadioButton on3 = rootView.findViewById(R.id.rbON3);
    RadioButton on4 = rootView.findViewById(R.id.rbON4);
    RadioButton on5 = rootView.findViewById(R.id.rbON5);
    RadioButton on6 = rootView.findViewById(R.id.rbON6);
    zoneStatuses[0] = on1.isChecked() == true ? "1" : "0";
    zoneStatuses[1] = on2.isChecked() == true ? "1" : "0";
    zoneStatuses[2] = on3.isChecked() == true ? "1" : "0";
    zoneStatuses[3] = on4.isChecked() == true ? "1" : "0";
    zoneStatuses[4] = on5.isChecked() == true ? "1" : "0";
    zoneStatuses[5] = on6.isChecked() == true ? "1" : "0";
    CommandSender.send(requireContext(), deviceId, 28,
                                       String.valueOf(zoneStatuses[0]), String.valueOf(zoneStatuses[1]),
                                       String.valueOf(zoneStatuses[2]), String.valueOf(zoneStatuses[3]),
                                       String.valueOf(zoneStatuses[4]), String.valueOf(zoneStatuses[5]));
  }
}
