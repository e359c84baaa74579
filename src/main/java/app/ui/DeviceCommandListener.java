package app.ui;

import android.view.View;

import app.command.CommandSender;

/**
 * Index 0 sends "ON" and any other index sends "OFF". Both use code 20.
 */
public final class DeviceCommandListener implements View.OnClickListener {
    public final int index;
    public final SpeakerFragment owner;

    public DeviceCommandListener(SpeakerFragment speakerFragment, int index) {
        this.index = index;
        this.owner = speakerFragment;
    }

    @Override
    public final void onClick(View view) {
        SpeakerFragment homeFrag;
        switch (this.index) {
            case 0: {
                homeFrag = this.owner;
                String[] args = new String[]{"ON"};

                // defaultState holds the active device id, set when the screen is built.
                CommandSender.send(homeFrag.requireContext(), homeFrag.defaultState, 20, args);

                homeFrag.requireContext();
                return;
            }
            default: {
                homeFrag = this.owner;
                String[] args = new String[]{"OFF"};

                CommandSender.send(homeFrag.requireContext(), homeFrag.defaultState, 20, args);

                homeFrag.requireContext();
            }
        }
    }
}
