package app.binding;

import android.view.View;

import app.ui.ControlClickListener;
import app.ui.DeviceFragment;

/**
 * Wires a DeviceFragment control to ControlClickListener with the given action code.
 */
public final class ClickBinder {
    public static void bind(DeviceFragment fragment, int action, View view) {
        view.setOnClickListener(new ControlClickListener(fragment, action));
    }
}
