/*
 * Negative-button handler chosen by which: cases 0, 1, 2, 4 and 5 call cancel on the dialog, while
 * case 3 and any other value do not.
 */
package app.ui.devices;

import android.content.DialogInterface;

import app.ui.MessageFragment;
import app.ui.NewDeviceFragment;
import app.ui.SettingsFragment;
import app.ui.SoftwareSettingsFragment;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
  public final int which;

  public DialogCancelListener(int which){
    this.which = which;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (this.which) {
      case 0:
        dialog.cancel();
        break;
      case 1:
        dialog.cancel();
        break;
      case 2:
        // The constant is only read into a local variable that nothing uses; the dialog is
        // cancelled as in cases 0 and 1.
        final int didNotSelectDevice = MessageFragment.DEFAULT_VALUE;
        dialog.cancel();
        break;
      case 3:
        final int didNotSelectDevice2 = NewDeviceFragment.NO_DEVICE_ID;
        break;
      case 4:
        final int didNotSelectDevice3 = SettingsFragment.DEFAULT_VALUE;
        dialog.cancel();
        break;
      case 5:
        final int didNotSelectDevice4 = SoftwareSettingsFragment.NO_SELECTION;
        dialog.cancel();
        break;
      default:
        break;
    }

  }
}
