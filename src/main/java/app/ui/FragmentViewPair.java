package app.ui;

import android.view.View;

/**
 * Immutable pairing of a schedule editor fragment with one of its views.
 */
public final class FragmentViewPair {
    public final ScheduleEditFragment fragment;
    public final View view;

    public FragmentViewPair(ScheduleEditFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }
}
