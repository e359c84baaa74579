/*
 * Handles clicks on a device row's buttons. Kind 0 opens NewDeviceFragment for the device's id in
 * the host activity. Any other kind asks for confirmation in a dialog whose OK passes the device
 * to ConfirmActionListener kind 0 and whose Cancel goes to DialogCancelListener kind 0.
 */
package app.ui.devices;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import app.db2.Device;

import app.ui.NewDeviceFragment;

import com.pelsalin.anik.BlankActivity;
import com.pelsalin.anik.R;

public final class DeviceActionListener implements View.OnClickListener {
        public final int kind;
        public final DeviceListAdapter adapter;
        public final Device device;

        public DeviceActionListener(DeviceListAdapter deviceListAdapter, Device device, int kind) {
            this.kind = kind;
            this.adapter = deviceListAdapter;
            this.device = device;
        }

        @Override
        public final void onClick(View view) {
            switch (this.kind) {
                case 0:
                    Device device = this.device;
                    DeviceListAdapter listAdapter = this.adapter;
              // The host activity must be a BlankActivity, or the cast on the next line throws.
              NewDeviceFragment newDeviceFragment = new NewDeviceFragment(device.id);
              ((BlankActivity) listAdapter.hostActivity).showFragment(newDeviceFragment);
                    return;

                default:
                    Device device2 = this.device;
                    DeviceListAdapter deviceListAdapter = this.adapter;

                    // The prompt text is read from the adapter's context resources.
                    String sendText = deviceListAdapter.context.getString(R.string.AreYouDeleteDevice);

                    Context context = deviceListAdapter.context;
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("");
                    builder.setMessage(sendText);
                    // With setCancelable(false), back and taps outside do not dismiss the dialog,
                    // so the user must press one of the two buttons.
                    builder.setCancelable(false);
                    builder.setPositiveButton(context.getString(R.string.btnOK), new ConfirmActionListener(deviceListAdapter, device2, 0));
                    builder.setNegativeButton(context.getString(R.string.Cancel), new DialogCancelListener(0));
                    builder.show();
                    return;
            }
        }
    }
