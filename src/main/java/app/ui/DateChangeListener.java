/*
 * Copies the day picked in a CalendarView into the year, month and day fields of the owning
 * SetTimeFragment.
 */
package app.ui;

import android.widget.CalendarView;

public final class DateChangeListener implements CalendarView.OnDateChangeListener {
    public final SetTimeFragment owner;

    public DateChangeListener(SetTimeFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
        SetTimeFragment fragment = this.owner;
        fragment.year = year;
        // CalendarView months run from 0 to 11, so one is added: picking March arrives as 2 and is
        // stored as 3.
        fragment.month = month + 1;
        fragment.day = dayOfMonth;
    }
}
