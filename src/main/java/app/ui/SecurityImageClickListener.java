package app.ui;

import android.content.Context;
import android.view.View;

import app.command.CommandSender;

public final class SecurityImageClickListener implements View.OnClickListener {
    public final int type;
    public final SecuritySettingsFragment owner;

    public SecurityImageClickListener(SecuritySettingsFragment owner, int type) {
        super();
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        SecuritySettingsFragment fragment = this.owner;
        switch(type) {
            case 0: {
                Context context = fragment.requireContext();
                CommandSender.send(context, fragment.mode, 33, "OFF");
                return;
            }
            default: {
                Context context = fragment.requireContext();
                CommandSender.send(context, fragment.mode, 33, "ON");
                return;
            }
        }
    }
}
