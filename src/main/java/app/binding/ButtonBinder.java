package app.binding;

import android.view.View;

import app.ui.ContactNumberFragment;
import app.ui.OptionClickListener;

/**
 * Wires a ContactNumberFragment button to OptionClickListener with the given action code.
 */
public final class ButtonBinder {
    public static void bind(ContactNumberFragment fragment, int action, View view) {
        view.setOnClickListener(new OptionClickListener(fragment, action));
    }
}
