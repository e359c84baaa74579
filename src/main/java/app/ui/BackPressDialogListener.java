package app.ui;

import android.content.DialogInterface;

import com.pelsalin.anik.model.mshDevice;

/**
 * Action 0 makes the device active (mshDevice.setActiveDeviceId) before going back; other actions only go back.
 * Exceptions are swallowed, so a failure leaves the screen open without notice.
 */
public final class BackPressDialogListener implements DialogInterface.OnClickListener {

    public final NewDeviceFragment fragment;
    public final  int action;

    public BackPressDialogListener(final NewDeviceFragment fragment, final int action) {

        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        switch (action) {
            case 0:
                try {
                    mshDevice.setActiveDeviceId(fragment.deviceId);
                    // Runs only if setActiveDeviceId returned normally.
                    fragment.getActivity().onBackPressed();
                } catch (Exception ex2) {}


                break;
            default:
                try {
                    fragment.getActivity().onBackPressed();
                } catch (Exception ex3) {}
        }
    }
}
