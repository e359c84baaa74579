/*
 * Receives the time chosen in a TimePickerDialog and handles it according to kind, using the
 * object the listener was built with. Kind 0 treats target as a TestActivity. Any other kind
 * treats it as a SetTimeFragment, stores hour and minute with seconds set to zero, and writes the
 * formatted time into the fragment's edtTime field.
 */
package app.test;

import android.app.TimePickerDialog;
import android.widget.EditText;
import android.widget.TimePicker;

import com.pelsalin.anik.R;
import com.pelsalin.anik.TestActivity;

import app.ui.SetTimeFragment;

public final class TestTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    /**
     * Decides which cast onTimeSet applies to target, so kind and target type must match or the
     * cast throws.
     */
    public final int kind;
    public final Object target;

    public TestTimeSetListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        switch (kind) {
            case 0: {
                TestActivity activity = (TestActivity) target;
                activity.getApplicationContext();
                break;
            }
            default: {
                SetTimeFragment fragment = (SetTimeFragment) target;
                fragment.hour = hourOfDay;
                fragment.minute = minute;
                fragment.second = 0;
                String time = fragment.hour + ":" + fragment.minute + ":00";
                // Only the minute is zero-padded: 9:05 becomes "9:05:00", while hour 9 stays one
                // digit.
                if (fragment.minute < 10) {
                    time = fragment.hour + ":0" + fragment.minute + ":00";
                }
                EditText timeEdt = fragment.rootView.findViewById(R.id.edtTime);
                timeEdt.setText(time);
                break;
            }
        }
    }
}
