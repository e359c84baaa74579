/*
 * Routes SetTimeFragment clicks. Action 0 passes the clicked view to onbtnOKClick. Any other
 * action opens a 24-hour TimePickerDialog preset to the fragment's hour and minute fields, and its
 * result goes to a kind-1 TestTimeSetListener that holds the fragment.
 */
package app.ui;

import android.app.TimePickerDialog;
import android.view.View;

import app.test.TestTimeSetListener;

public final class SetTimeClickListener implements View.OnClickListener {
    public final int action;
    public final SetTimeFragment owner;

    public SetTimeClickListener(SetTimeFragment owner, int action) {
        super();
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        SetTimeFragment fragment = this.owner;
        switch(action) {
            case 0: {
                fragment.onbtnOKClick(v);
                return;
            }
            default: {
                new TimePickerDialog(fragment.requireContext(), new TestTimeSetListener(1, fragment), fragment.hour, fragment.minute, true).show();
                return;
            }
        }
    }
}
