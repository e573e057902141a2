/*
 * Stand-in for the CalendarView library (com.haibin.calendarview), not served by Maven Central:
 * the month view. It draws the current month, Sunday first, through the hooks a subclass gives.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.DAY_OF_WEEK;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.SUNDAY;

public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.set(DAY_OF_MONTH, 1);
        int month = date.get(MONTH);
        int offset = date.get(DAY_OF_WEEK) - SUNDAY;
        int days = date.getActualMaximum(DAY_OF_MONTH);
        measureCells((offset + days + 6) / 7);
        onPreviewHook();
        for (int n = 0; n < days; n++) {
            date.set(DAY_OF_MONTH, n + 1);
            int cell = offset + n;
            drawDay(canvas, date, month, cell % 7 * mItemWidth, cell / 7 * mItemHeight);
        }
    }
}
