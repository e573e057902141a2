/*
 * Stand-in for the CalendarView library's day bean (com.haibin.calendarview), not served by Maven
 * Central: one day with its scheme.
 */
package com.haibin.calendarview;

public class Calendar {
    public final int year;
    public final int month;
    public final int day;
    public final String scheme;
    public final boolean currentDay;
    public final boolean currentMonth;

    public Calendar(int year, int month, int day, String scheme, boolean currentDay, boolean currentMonth) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.scheme = scheme;
        this.currentDay = currentDay;
        this.currentMonth = currentMonth;
    }

    public int getYear() {
        return year;
    }

    /** 1 to 12 */
    public int getMonth() {
        return month;
    }

    /** day of the month */
    public int getDay() {
        return day;
    }

    /** or null */
    public String getScheme() {
        return scheme;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    /** in the month shown */
    public boolean isCurrentMonth() {
        return currentMonth;
    }
}
