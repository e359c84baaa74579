package app.ui;

import android.view.View;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;

/**
 * Immutable pairing of a schedule editor fragment with one of its views.
 * As the date dialog's listener it hands the chosen date to the fragment for that view.
 */
public final class FragmentViewPair implements DatePickerDialog.OnDateSetListener {
    public final ScheduleEditFragment fragment;
    public final View view;

    public FragmentViewPair(ScheduleEditFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        fragment.show(view, year, monthOfYear, dayOfMonth);
    }
}
