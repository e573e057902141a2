/*
 * Stand-in for the CalendarView library (com.haibin.calendarview), not served by Maven Central:
 * the month view. It draws the current month, Sunday first, through the hooks a subclass gives.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import java.util.Calendar;

import g.f.a.b;

public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    /** called before a month is drawn */
    public abstract void h();

    /** draws the selected day; true when the scheme should be drawn too */
    public abstract boolean a(Canvas canvas, b calendar, int x, int y, boolean hasScheme);

    /** draws a day's scheme */
    public abstract void a(Canvas canvas, b calendar, int x, int y);

    /** draws a day's number */
    public abstract void a(Canvas canvas, b calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        Calendar date = Calendar.getInstance();
        date.set(Calendar.DAY_OF_MONTH, 1);
        int month = date.get(Calendar.MONTH);
        int offset = date.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = date.getActualMaximum(Calendar.DAY_OF_MONTH);
        measureCells((offset + days + 6) / 7);
        h();
        for (int n = 0; n < days; n++) {
            date.set(Calendar.DAY_OF_MONTH, n + 1);
            int cell = offset + n;
            drawDay(canvas, date, month, cell % 7 * q, cell / 7 * p);
        }
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, b day, int x, int y, boolean hasScheme) {
        return a(canvas, day, x, y, hasScheme);
    }

    @Override
    public void onDrawScheme(Canvas canvas, b day, int x, int y) {
        a(canvas, day, x, y);
    }

    @Override
    public void onDrawText(Canvas canvas, b day, int x, int y, boolean hasScheme, boolean isSelected) {
        a(canvas, day, x, y, hasScheme, isSelected);
    }
}
