package app.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Spinner listener shared by two screens; kind picks the owner. Kind 2 is ScheduleEditFragment's
 * type spinner, kind 3 SmsTextFragment's text spinner. The owner must match the kind, or the cast
 * throws ClassCastException.
 */
public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object owner;

    public SpinnerSelectListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 2:
                // Shows or hides the weekday panel and end date for the chosen schedule type.
                ((ScheduleEditFragment) owner).updateWeekPanel();
                break;
            default:
                // A Spinner reports its first selection once laid out, so the text entry and its
                // length limit are set before any typing.
                ((SmsTextFragment) owner).selectText(position);
                break;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
