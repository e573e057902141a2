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

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import g.f.a.b;

public abstract class BaseView extends View {
    /** other-month text */
    public Paint c = textPaint(Color.GRAY);
    /** selected day */
    public Paint h = textPaint(Color.parseColor("#13D3A8"));
    /** scheme */
    public Paint i = textPaint(Color.parseColor("#369ED2"));
    /** current-month text */
    public Paint j = textPaint(Color.BLACK);
    /** preview text */
    public Paint k = textPaint(Color.GRAY);
    /** selected text */
    public Paint l = textPaint(Color.WHITE);
    /** cell height */
    public int p;
    /** cell width */
    public int q;
    /** text baseline within a cell */
    public int r;
    public Map<String, String> schemes = new HashMap<>();
    public String selectedDay = key(Calendar.getInstance());

    public BaseView(Context context) {
        super(context);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        for (Paint paint : new Paint[]{c, h, i, j, k, l}) paint.setTextSize(textSize);
    }

    public static Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    public static String key(Calendar date) {
        return date.get(Calendar.YEAR) + "-" + (date.get(Calendar.MONTH) + 1) + "-" + date.get(Calendar.DAY_OF_MONTH);
    }

    public void measureCells(int rows) {
        q = getWidth() / 7;
        p = getHeight() / rows;
        Paint.FontMetrics metrics = j.getFontMetrics();
        r = (int) (p / 2f - (metrics.ascent + metrics.descent) / 2);
    }

    /**
     * Draws one day through the hooks: selected (which may leave out the scheme), scheme, text.
     */
    public void drawDay(Canvas canvas, Calendar date, int shownMonth, int x, int y) {
        Calendar today = Calendar.getInstance();
        String key = key(date);
        b day = new b(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH),
                schemes.get(key), key.equals(key(today)), date.get(Calendar.MONTH) == shownMonth);
        boolean hasScheme = !TextUtils.isEmpty(day.f());
        boolean isSelected = key.equals(selectedDay);
        boolean drawScheme = hasScheme;
        if (isSelected) drawScheme &= onDrawSelected(canvas, day, x, y, hasScheme);
        if (drawScheme) onDrawScheme(canvas, day, x, y);
        onDrawText(canvas, day, x, y, hasScheme, isSelected);
    }

    public abstract boolean onDrawSelected(Canvas canvas, b day, int x, int y, boolean hasScheme);

    public abstract void onDrawScheme(Canvas canvas, b day, int x, int y);

    public abstract void onDrawText(Canvas canvas, b day, int x, int y, boolean hasScheme, boolean isSelected);
}
