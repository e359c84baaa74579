/*
 * Dialog OK handler that passes the text of its field and a zero-based slot to
 * ContactNumberFragment.saveNumber, reading the text only when the button is pressed.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.EditText;

public final class NumberSaveListener implements DialogInterface.OnClickListener {
    public final ContactNumberFragment owner;

    public final EditText input;

    public final int index;

    public NumberSaveListener(ContactNumberFragment owner, EditText input, int index) {
        this.owner = owner;
        this.input = input;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.saveNumber(this.input.getText().toString(), this.index);
    }
}
