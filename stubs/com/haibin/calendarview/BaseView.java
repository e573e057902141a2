/*
 * Stand-in for the CalendarView library (com.haibin.calendarview), not served by Maven Central:
 * what its month and week views share. Cells are a seventh of the width wide; schemes and the
 * selected day are keyed "year-month-day" (the selected day is today until set).
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.YEAR;

public abstract class BaseView extends View {
    public Paint mOtherMonthTextPaint = textPaint(Color.GRAY);
    public Paint mSchemePaint = textPaint(Color.parseColor("#13D3A8"));
    public Paint mSelectedPaint = textPaint(Color.parseColor("#369ED2"));
    public Paint mSchemeTextPaint = textPaint(Color.BLACK);
    public Paint mSelectTextPaint = textPaint(Color.GRAY);
    public Paint mCurDayTextPaint = textPaint(Color.WHITE);
    public int mItemHeight;
    public int mItemWidth;
    /** text baseline within a cell */
    public int mTextBaseLine;
    public Map<String, String> schemes = new HashMap<>();
    public String selectedDay = key(java.util.Calendar.getInstance());

    public BaseView(Context context) {
        super(context);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        for (Paint paint : new Paint[]{mOtherMonthTextPaint, mSchemePaint, mSelectedPaint, mSchemeTextPaint,
                mSelectTextPaint, mCurDayTextPaint}) {
            paint.setTextSize(textSize);
        }
    }

    public static Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    public static String key(java.util.Calendar date) {
        return date.get(YEAR) + "-" + (date.get(MONTH) + 1) + "-" + date.get(DAY_OF_MONTH);
    }

    public void measureCells(int rows) {
        mItemWidth = getWidth() / 7;
        mItemHeight = getHeight() / rows;
        Paint.FontMetrics metrics = mSchemeTextPaint.getFontMetrics();
        mTextBaseLine = (int) (mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2);
    }

    /**
     * Draws one day through the hooks: selected (which may leave out the scheme), scheme, text.
     */
    public void drawDay(Canvas canvas, java.util.Calendar date, int shownMonth, int x, int y) {
        java.util.Calendar today = java.util.Calendar.getInstance();
        String key = key(date);
        Calendar day = new Calendar(date.get(YEAR), date.get(MONTH) + 1, date.get(DAY_OF_MONTH),
                schemes.get(key), key.equals(key(today)), date.get(MONTH) == shownMonth);
        boolean hasScheme = !TextUtils.isEmpty(day.getScheme());
        boolean isSelected = key.equals(selectedDay);
        boolean drawScheme = hasScheme;
        if (isSelected) drawScheme &= onDrawSelected(canvas, day, x, y, hasScheme);
        if (drawScheme) onDrawScheme(canvas, day, x, y);
        onDrawText(canvas, day, x, y, hasScheme, isSelected);
    }

    /** called before a month or week is drawn */
    public abstract void onPreviewHook();

    /** draws the selected day; true when the scheme should be drawn too */
    public abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    /** draws a day's scheme */
    public abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    /** draws a day's number */
    public abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
