/*
 * Stand-in for the CalendarView library's day bean (com.haibin.calendarview, shipped obfuscated
 * as g.f.a.b), not served by Maven Central: one day with its scheme.
 */
package g.f.a;

public class b {
    public final int year;
    public final int month;
    public final int day;
    public final String scheme;
    public final boolean currentDay;
    public final boolean currentMonth;

    public b(int year, int month, int day, String scheme, boolean currentDay, boolean currentMonth) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.scheme = scheme;
        this.currentDay = currentDay;
        this.currentMonth = currentMonth;
    }

    /** year */
    public int k() {
        return year;
    }

    /** month, 1 to 12 */
    public int e() {
        return month;
    }

    /** day of the month */
    public int c() {
        return day;
    }

    /** scheme, or null */
    public String f() {
        return scheme;
    }

    /** is today */
    public boolean n() {
        return currentDay;
    }

    /** is in the month shown */
    public boolean o() {
        return currentMonth;
    }
}
