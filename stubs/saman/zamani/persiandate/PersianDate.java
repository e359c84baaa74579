/*
 * Small working replacement for saman.zamani.persiandate.PersianDate of the PersianDate library,
 * which no package registry reachable here serves. It holds only the members this app
 * calls. The Jalali (Persian) <-> Gregorian conversion is done for real, with the standard
 * arithmetic algorithm (Jalali years in 33-year cycles of 12053 days, Gregorian years in 400-year
 * cycles of 146097 days). As in the library, every month here is 1-based (1 = Farvardin / January).
 */
package saman.zamani.persiandate;

import java.util.Calendar;

public class PersianDate {
    /** Gregorian days before each month of a common year. */
    private static final int[] GRG_DAYS_BEFORE_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};

    private int grgYear;
    private int grgMonth;
    private int grgDay;
    private int shYear;
    private int shMonth;
    private int shDay;

    /** Today's date in the default time zone. */
    public PersianDate() {
        Calendar now = Calendar.getInstance();
        grgYear = now.get(Calendar.YEAR);
        grgMonth = now.get(Calendar.MONTH) + 1;
        grgDay = now.get(Calendar.DAY_OF_MONTH);
        updateJalali();
    }

    public PersianDate setGrgYear(int grgYear) {
        this.grgYear = grgYear;
        updateJalali();
        return this;
    }

    public PersianDate setGrgMonth(int grgMonth) {
        this.grgMonth = grgMonth;
        updateJalali();
        return this;
    }

    public PersianDate setGrgDay(int grgDay) {
        this.grgDay = grgDay;
        updateJalali();
        return this;
    }

    public int getShYear() {
        return shYear;
    }

    public int getShMonth() {
        return shMonth;
    }

    public int getShDay() {
        return shDay;
    }

    private void updateJalali() {
        int[] jalali = gregorian_to_jalali(grgYear, grgMonth, grgDay);
        shYear = jalali[0];
        shMonth = jalali[1];
        shDay = jalali[2];
    }

    /** Gregorian year, month (1-12), day to {Jalali year, month (1-12), day}. */
    public int[] gregorian_to_jalali(int gy, int gm, int gd) {
        // Leap days are counted up to the given date: a date after February counts its own year.
        int leapYear = gm > 2 ? gy + 1 : gy;
        // Days from the start of the arithmetic epoch (1 Farvardin of Jalali year -1595) to the date.
        long days = 355666L + 365L * gy + (leapYear + 3) / 4 - (leapYear + 99) / 100 + (leapYear + 399) / 400
                + gd + GRG_DAYS_BEFORE_MONTH[gm - 1];
        int jy = -1595 + 33 * (int) (days / 12053);
        days %= 12053;
        jy += 4 * (int) (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (int) ((days - 1) / 365);
            days = (days - 1) % 365;
        }
        int jm;
        int jd;
        // The first six months have 31 days (186 in all), the next ones 30.
        if (days < 186) {
            jm = 1 + (int) (days / 31);
            jd = 1 + (int) (days % 31);
        } else {
            jm = 7 + (int) ((days - 186) / 30);
            jd = 1 + (int) ((days - 186) % 30);
        }
        return new int[]{jy, jm, jd};
    }

    /** Jalali year, month (1-12), day to {Gregorian year, month (1-12), day}. */
    public int[] jalali_to_gregorian(int jy, int jm, int jd) {
        int year = jy + 1595;
        // Days from the start of the Gregorian 400-year cycles to the date.
        long days = -355668L + 365L * year + (year / 33) * 8 + ((year % 33) + 3) / 4 + jd
                + (jm < 7 ? (jm - 1) * 31 : (jm - 7) * 30 + 186);
        int gy = 400 * (int) (days / 146097);
        days %= 146097;
        if (days > 36524) {
            days--;
            gy += 100 * (int) (days / 36524);
            days %= 36524;
            if (days >= 365) {
                days++;
            }
        }
        gy += 4 * (int) (days / 1461);
        days %= 1461;
        if (days > 365) {
            gy += (int) ((days - 1) / 365);
            days = (days - 1) % 365;
        }
        int gd = (int) days + 1;
        boolean leap = (gy % 4 == 0 && gy % 100 != 0) || gy % 400 == 0;
        int[] monthDays = {31, leap ? 29 : 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int gm = 1;
        while (gm < 12 && gd > monthDays[gm - 1]) {
            gd -= monthDays[gm - 1];
            gm++;
        }
        return new int[]{gy, gm, gd};
    }
}
