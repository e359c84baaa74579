/*
 * Sends an on or off command for the security setting of the owning fragment's device when one of
 * its two images is clicked. Type 0 sends OFF and any other type sends ON, both with command code
 * 33. When CommandSender.send returns true, the matching value is saved through SettingsStore and
 * updateSecurityIcons repaints the images from it.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import app.command.CommandSender;
import app.settings.SettingsStore;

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
                if (CommandSender.send(context, fragment.deviceId, 33, "OFF")) {
                    // The asked state is stored once the send is offered.
                    SettingsStore.putString(fragment.deviceId, context, "security", "off");
                    fragment.updateSecurityIcons();
                }
                // When send returns false nothing is stored, so the icons keep showing the earlier
                // state.
                return;
            }
            default: {
                Context context = fragment.requireContext();
                if (CommandSender.send(context, fragment.deviceId, 33, "ON")) {
                    SettingsStore.putString(fragment.deviceId, context, "security", "on");
                    fragment.updateSecurityIcons();
                }
                return;
            }
        }
    }
}
