/*
 * Small working replacement for com.mohamadamin.persianmaterialdatetimepicker.utils
 * .PersianCalendar of the Persian Material DateTime Picker library, which no package registry
 * reachable here serves. It holds only the members the app and the DatePickerDialog replacement call.
 * As in the library it is a GregorianCalendar (now, by default) that also reads and sets the date
 * in the Persian (Jalali) calendar, with zero-based months (0 = Farvardin). The conversion is the
 * arithmetic one of the saman.zamani.persiandate.PersianDate replacement (stubs/).
 */
package com.mohamadamin.persianmaterialdatetimepicker.utils;

import java.util.GregorianCalendar;

import saman.zamani.persiandate.PersianDate;

public class PersianCalendar extends GregorianCalendar {

    public int getPersianYear() {
        return toJalali()[0];
    }

    /** Zero-based: 0 is Farvardin, 11 is Esfand. */
    public int getPersianMonth() {
        return toJalali()[1] - 1;
    }

    public int getPersianDay() {
        return toJalali()[2];
    }

    /** Moves the calendar to a Persian date; month is zero-based. The time of day is kept. */
    public void setPersianDate(int persianYear, int persianMonth, int persianDay) {
        int[] grg = new PersianDate().jalali_to_gregorian(persianYear, persianMonth + 1, persianDay);
        set(grg[0], grg[1] - 1, grg[2]);
    }

    private int[] toJalali() {
        return new PersianDate().gregorian_to_jalali(get(YEAR), get(MONTH) + 1, get(DAY_OF_MONTH));
    }
}
