/*
 * Handles clicks for a SpeakerFragment. Index 0 sends command code 20 with the argument "ON" for
 * the fragment's deviceId, and any other index sends code 20 with "OFF". The fragment must be
 * attached, because requireContext throws otherwise.
 */
package app.ui;

import android.view.View;

import app.command.CommandSender;

public final class DeviceCommandListener implements View.OnClickListener {
    public final int index;
    public final SpeakerFragment owner;

    public DeviceCommandListener(SpeakerFragment speakerFragment, int index) {
        this.index = index;
        this.owner = speakerFragment;
    }

    @Override
    public final void onClick(View view) {
        SpeakerFragment fragment;
        // Only 0 is matched, so every other index, including negative ones, switches off.
        switch (this.index) {
            case 0: {
                fragment = this.owner;
                String[] args = new String[]{"ON"};

                // deviceId is the active device id, set when the screen is built.
                CommandSender.send(fragment.requireContext(), fragment.deviceId, 20, args);

                fragment.requireContext();
                return;
            }
            default: {
                fragment = this.owner;
                String[] args = new String[]{"OFF"};

                CommandSender.send(fragment.requireContext(), fragment.deviceId, 20, args);

                fragment.requireContext();
            }
        }
    }
}
