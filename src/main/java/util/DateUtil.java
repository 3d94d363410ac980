/*
 * Calendar arithmetic in the device's default time zone, in two static helpers. offsetDate moves
 * the current moment by whole days and keeps the time of day. ageBetween splits the span from a
 * birth date to a given day into whole years, months and leftover days. It also returns the
 * weekday of birth as a Calendar constant. The instance field is only stored by the constructor.
 */
package util;

import java.util.Calendar;
import java.util.Date;

import model.AgeDetails;

/**
 * Date arithmetic for the date and EMI screens.
 */
public final class DateUtil {
    public final int hoursPerDay;

    public DateUtil(int hoursPerDay) {
        this.hoursPerDay = hoursPerDay;
    }

    /**
     * The date and time days days from now; 0 is now.
     */
    public static Date offsetDate(int days) {
        // Calendar.add rolls month and year as needed, so -1 from the first of a month gives the
        // last day of the month before.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }

    /**
     * Whole years, months and days from dob to now. The months are counted to the last day that
     * is a whole number of months after dob (clamped to a shorter month's end, so Jan 31 plus one
     * month is Feb 28), and the days from there to now's date.
     */
    public static AgeDetails ageBetween(Date dob, Date now) {
        Calendar birth = Calendar.getInstance();
        birth.setTime(dob);
        Calendar today = Calendar.getInstance();
        today.setTime(now);
        // Clearing the time on today counts the partial last day as zero, so a birth time of
        // midnight gives whole-day differences.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // A first guess that ignores days of month. For birth May 20, 1990 and today Mar 10, 2024:
        // 34·12 + 2 − 4 = 406.
        int months = (today.get(Calendar.YEAR) - birth.get(Calendar.YEAR)) * 12
                + today.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
        Calendar anchor = (Calendar) birth.clone();
        anchor.add(Calendar.MONTH, months);
        // The guess is one too many when today's day of month is before the birth day. In the
        // example, May 20, 1990 + 406 months is Mar 20, 2024, which is after Mar 10. So months
        // becomes 405, with the anchor at Feb 20, 2024, and days is 19. The result is 33 years, 9
        // months, 19 days.
        if (anchor.after(today)) {
            months--;
            anchor = (Calendar) birth.clone();
            anchor.add(Calendar.MONTH, months);
        }
        // Rounded, so an hour gained or lost to daylight saving does not change the count.
        int days = (int) Math.round((today.getTimeInMillis() - anchor.getTimeInMillis()) / 86400000.0);
        // Calendar.DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7.
        return new AgeDetails(months / 12, months % 12, days, birth.get(Calendar.DAY_OF_WEEK));
    }
}
