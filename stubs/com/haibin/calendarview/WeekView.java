/*
 * Stand-in for the CalendarView library (com.haibin.calendarview), not served by Maven Central:
 * the week view. It draws the current week, Sunday first, in one row through the hooks a subclass
 * gives.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.DAY_OF_WEEK;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.SUNDAY;

public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    /** draws the selected day; true when the scheme should be drawn too */
    public abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    /** draws a day's scheme */
    public abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    /** draws a day's number */
    public abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        int month = date.get(MONTH);
        date.add(DAY_OF_MONTH, SUNDAY - date.get(DAY_OF_WEEK));
        measureCells(1);
        onPreviewHook();
        for (int n = 0; n < 7; n++) {
            drawDay(canvas, date, month, n * mItemWidth, 0);
            date.add(DAY_OF_MONTH, 1);
        }
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return onDrawSelected(canvas, calendar, x, hasScheme);
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        onDrawScheme(canvas, calendar, x);
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        onDrawText(canvas, calendar, x, hasScheme, isSelected);
    }
}
