/*
 * Stand-in for the CalendarView library (com.haibin.calendarview), not served by Maven Central:
 * the week view. It draws the current week, Sunday first, in one row through the hooks a subclass
 * gives.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import java.util.Calendar;

import g.f.a.b;

public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    /** called before a week is drawn */
    public abstract void g();

    /** draws the selected day; true when the scheme should be drawn too */
    public abstract boolean a(Canvas canvas, b calendar, int x, boolean hasScheme);

    /** draws a day's scheme */
    public abstract void a(Canvas canvas, b calendar, int x);

    /** draws a day's number */
    public abstract void a(Canvas canvas, b calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        Calendar date = Calendar.getInstance();
        int month = date.get(Calendar.MONTH);
        date.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - date.get(Calendar.DAY_OF_WEEK));
        measureCells(1);
        g();
        for (int n = 0; n < 7; n++) {
            drawDay(canvas, date, month, n * q, 0);
            date.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, b day, int x, int y, boolean hasScheme) {
        return a(canvas, day, x, hasScheme);
    }

    @Override
    public void onDrawScheme(Canvas canvas, b day, int x, int y) {
        a(canvas, day, x);
    }

    @Override
    public void onDrawText(Canvas canvas, b day, int x, int y, boolean hasScheme, boolean isSelected) {
        a(canvas, day, x, hasScheme, isSelected);
    }
}
