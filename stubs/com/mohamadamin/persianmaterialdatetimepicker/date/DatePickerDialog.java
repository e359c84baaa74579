/*
 * Small working replacement for com.mohamadamin.persianmaterialdatetimepicker.date
 * .DatePickerDialog of the Persian Material DateTime Picker library, which no package registry
 * reachable here serves. It holds only the members this app calls: newInstance(listener, year,
 * month, day) and show(android.app.FragmentManager, tag) (inherited), with the library's
 * OnDateSetListener. Instead of the library's material calendar view it shows three number pickers
 * (Persian year, month name, day) in an AlertDialog; OK reports the chosen Persian date to the
 * listener with a zero-based month (0 = Farvardin), as the library does.
 */
package com.mohamadamin.persianmaterialdatetimepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import saman.zamani.persiandate.PersianDate;

public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private static final int MIN_YEAR = 1350;
    private static final int MAX_YEAR = 1450;
    private static final String[] MONTH_NAMES = {
            "\u0641\u0631\u0648\u0631\u062f\u06cc\u0646", "\u0627\u0631\u062f\u06cc\u0628\u0647\u0634\u062a",
            "\u062e\u0631\u062f\u0627\u062f", "\u062a\u06cc\u0631", "\u0645\u0631\u062f\u0627\u062f",
            "\u0634\u0647\u0631\u06cc\u0648\u0631", "\u0645\u0647\u0631", "\u0622\u0628\u0627\u0646",
            "\u0622\u0630\u0631", "\u062f\u06cc", "\u0628\u0647\u0645\u0646", "\u0627\u0633\u0641\u0646\u062f"};

    private OnDateSetListener mCallBack;
    private final PersianCalendar mCalendar = new PersianCalendar();
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;

    public DatePickerDialog() {
    }

    public static DatePickerDialog newInstance(OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.mCallBack = callBack;
        dialog.mCalendar.setPersianDate(year, monthOfYear, dayOfMonth);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        yearPicker = new NumberPicker(getActivity());
        yearPicker.setMinValue(MIN_YEAR);
        yearPicker.setMaxValue(MAX_YEAR);
        yearPicker.setValue(mCalendar.getPersianYear());
        monthPicker = new NumberPicker(getActivity());
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        monthPicker.setDisplayedValues(MONTH_NAMES);
        monthPicker.setValue(mCalendar.getPersianMonth());
        dayPicker = new NumberPicker(getActivity());
        dayPicker.setMinValue(1);
        updateDayRange();
        dayPicker.setValue(mCalendar.getPersianDay());
        NumberPicker.OnValueChangeListener rangeUpdater = (picker, oldVal, newVal) -> updateDayRange();
        yearPicker.setOnValueChangedListener(rangeUpdater);
        monthPicker.setOnValueChangedListener(rangeUpdater);
        // Day, month, year from right to left, as Persian dates are read.
        layout.addView(yearPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(monthPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(dayPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return new AlertDialog.Builder(getActivity())
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (mCallBack != null) {
                        mCallBack.onDateSet(this, yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /** The first six months have 31 days, the next five 30, Esfand 30 in a leap year, else 29. */
    private void updateDayRange() {
        int month = monthPicker.getValue();
        int days = month < 6 ? 31 : 30;
        if (month == 11) {
            PersianDate date = new PersianDate();
            int year = yearPicker.getValue();
            int[] grg = date.jalali_to_gregorian(year, 12, 30);
            int[] back = date.gregorian_to_jalali(grg[0], grg[1], grg[2]);
            days = back[1] == 12 && back[2] == 30 ? 30 : 29;
        }
        dayPicker.setMaxValue(days);
    }
}
