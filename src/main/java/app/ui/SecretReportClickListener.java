/*
 * Handles clicks for SecretReportFragment. Each instance is bound to one control by the index
 * given at construction, and it uses the fragment's deviceId and context when it fires.
 */
package app.ui;

import android.view.View;

import app.command.CommandSender;

public final class SecretReportClickListener implements View.OnClickListener {
    public SecretReportClickListener(SecretReportFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 sends "OFF" with command 14 for the fragment's device. Every other
        // index calls onbtnSecretReportONClick.
        switch (this.index) {
            case 0:
                CommandSender.send(fragment.requireContext(), fragment.deviceId, 14, "OFF");

                fragment.requireContext();
                break;
            default:
                fragment.onbtnSecretReportONClick(view);
                break;
        }
    }

    /**
     * Set once in the constructor, so one listener serves one control.
     */
    public final int index;

    public final SecretReportFragment fragment;
}
