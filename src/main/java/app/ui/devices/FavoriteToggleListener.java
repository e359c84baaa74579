package app.ui.devices;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.Toast;

import com.pelsalin.anik.HomeActivity;
import com.pelsalin.anik.R;

import app.command.CommandSender;
import app.db2.Device;
import app.ui.AlarmFragment;

/**
 * Kind 0: a row of the favourite-device sheet (owner DeviceListAdapter, item Device) makes that
 * device the active one; the adapter's host must be HomeActivity. Kind 1: AlarmFragment's OK (item
 * the NumberPicker) sends the chosen siren time, command 13.
 */
public final class FavoriteToggleListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    public FavoriteToggleListener(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                DeviceListAdapter adapter = (DeviceListAdapter) owner;
                Device device = (Device) item;
                Toast.makeText(adapter.context, device.name, Toast.LENGTH_SHORT).show();
                ((HomeActivity) adapter.hostActivity).UpdateSelectedDevice(device.id);
                break;
            }
            default: {
                AlarmFragment fragment = (AlarmFragment) owner;
                NumberPicker np = (NumberPicker) item;
                int index = np.getValue();
                // The value arrays follow the order of alarm_time; ECOMAX (model type 9) has its own.
                String timeValue = fragment.getResources().getStringArray(R.array.alarm_time_value)[index];
                if (fragment.modelType == 9) {
                    timeValue = fragment.getResources().getStringArray(R.array.alarm_time_value_echomax)[index];
                }
                CommandSender.send(fragment.requireContext(), fragment.deviceId, 13, timeValue);
                break;
            }
        }
    }
}
