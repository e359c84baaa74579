package com.pelsalin.anik;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import app.db2.Scheduler;
import saman.zamani.persiandate.PersianDate;

/**
 * The schedules' date conversion as the app uses it: a date picked in the Persian calendar is
 * turned into a Gregorian date (ScheduleEditFragment.show), stored as "yyyy-MM-dd HH:mm:ss" text
 * (Scheduler.toContentValues) and shown again as a Persian year/month/day (Scheduler.getPStart_date,
 * the same conversion the edit screen runs).
 */
public class DateConversionTest {

    private static String label(String stored) {
        Scheduler s = new Scheduler();
        s.startDateText = stored;
        return s.getPStart_date();
    }

    @Test
    public void storedDatesShowAsPersian() {
        assertEquals("1378/10/11", label("2000-01-01 08:30:00"));
        assertEquals("1399/12/30", label("2021-03-20 08:30:00"));   // leap Esfand
        assertEquals("1400/1/1", label("2021-03-21 00:00:00"));
        assertEquals("1402/12/29", label("2024-03-19 23:59:00"));   // common Esfand
        assertEquals("1403/1/1", label("2024-03-20 08:30:00"));
        assertEquals("1403/12/30", label("2025-03-20 08:30:00"));
        assertEquals("1405/6/31", label("2026-09-22 08:30:00"));
        assertEquals("1405/7/1", label("2026-09-23 08:30:00"));
        assertEquals("1405/10/1", label("2026-12-22 08:30:00"));
        assertEquals("", new Scheduler().getPEnd_date());
    }

    /**
     * Day by day over forty years: each stored date shows as the Persian day after the previous
     * one (months of 31, 30 and a 29 or 30 day Esfand), and picking that Persian date stores the
     * same Gregorian day again.
     */
    @Test
    public void everyDayShowsInOrderAndPicksBackToItself() {
        SimpleDateFormat stored = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("En"));
        Calendar day = new GregorianCalendar(2000, Calendar.MARCH, 20, 8, 30);
        int[] prev = parse(label(stored.format(day.getTime())));
        for (int i = 0; i < 40 * 366; i++) {
            day.add(Calendar.DAY_OF_YEAR, 1);
            String text = stored.format(day.getTime());
            int[] p = parse(label(text));
            boolean nextDay = p[0] == prev[0] && p[1] == prev[1] && p[2] == prev[2] + 1;
            boolean nextMonth = p[0] == prev[0] && p[1] == prev[1] + 1 && p[2] == 1
                    && prev[2] == (prev[1] <= 6 ? 31 : 30);
            boolean nextYear = p[0] == prev[0] + 1 && p[1] == 1 && p[2] == 1 && prev[1] == 12
                    && (prev[2] == 29 || prev[2] == 30);
            assertEquals(text, true, nextDay || nextMonth || nextYear);

            int[] g = new PersianDate().jalali_to_gregorian(p[0], p[1], p[2]);
            assertEquals(text.substring(0, 10), String.format(Locale.US, "%04d-%02d-%02d", g[0], g[1], g[2]));
            prev = p;
        }
    }

    private static int[] parse(String label) {
        String[] parts = label.split("/");
        return new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])};
    }
}
