/*
 * An immutable holder whose four values are set once in the constructor. No range is checked, so
 * the values are kept exactly as the caller passes them.
 */
package model;

/**
 * An age in years, months and days, with the weekday of birth (Calendar.DAY_OF_WEEK, 1 is
 * Sunday).
 */
public final class AgeDetails {
    public final int years;
    public final int months;
    public final int days;
    public final int dayOfWeek;

    public AgeDetails(int years, int months, int days, int dayOfWeek) {
        this.years = years;
        this.months = months;
        this.days = days;
        this.dayOfWeek = dayOfWeek;
    }
}
