/*
 * Stand-in for the date library that the app was built against (not available): a calendar date
 * with its Julian day (UT), worked out with java.time.
 */
package astro;

import java.time.LocalDate;
import java.util.Date;

public class DateTime {

    /** Julian day of 1970-01-01 0h UT. */
    private static final double EPOCH = 2440587.5;

    private final double julianDay;
    private final int year;
    private final int month;
    private final int day;

    /** Now. */
    public DateTime() {
        this(EPOCH + System.currentTimeMillis() / 86400000.0);
    }

    /** The UT date of a Julian day. */
    public DateTime(double julianDay) {
        LocalDate date = LocalDate.ofEpochDay((long) Math.floor(julianDay - EPOCH));
        this.julianDay = julianDay;
        this.year = date.getYear();
        this.month = date.getMonthValue();
        this.day = date.getDayOfMonth();
    }

    /** A date and a UT hour, which may be below 0 or past 24. */
    public DateTime(int year, int month, int day, double hour) {
        this.julianDay = EPOCH + LocalDate.of(year, month, day).toEpochDay() + hour / 24;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public double getJulianDay() {
        return julianDay;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** The moment as a Date, moved by offset milliseconds. */
    public Date toDate(long offset) {
        return new Date(Math.round((julianDay - EPOCH) * 86400000.0) + offset);
    }

    /** 0 for Sunday to 6 for Saturday. */
    public static int dayOfWeek(int year, int month, int day) {
        return LocalDate.of(year, month, day).getDayOfWeek().getValue() % 7;
    }
}
