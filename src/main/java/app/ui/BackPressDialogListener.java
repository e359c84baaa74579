package app.ui;

import android.content.DialogInterface;

import com.google.android.gms.internal.measurement.l3_2;

/**
 * Action 0 calls l3_2.v with the device id before going back; other actions only go back.
 * Exceptions are swallowed, so a failure leaves the screen open without notice.
 */
public final class BackPressDialogListener implements DialogInterface.OnClickListener {

    public final NewDeviceFragment fragment;
    public final  int action;

    public BackPressDialogListener(final NewDeviceFragment fragment, final int i) {

        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        switch (action) {
            case 0:
                try {
                    l3_2.v(fragment.deviceId);
                    // Runs only if l3_2.v returned normally.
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
