package com.vr9.cv62.tvl.view.weekAndMonth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.blankj.utilcode.util.SizeUtils;
import com.haibin.calendarview.BaseView;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.AppTestHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The month and week cells drawn onto a canvas by the calendar. */
@RunWith(RobolectricTestRunner.class)
public class CalendarViewsTest {

    /** Remembers what is drawn: texts as "text colour", circles as "radius style colour". */
    public static class RecordingCanvas extends Canvas {
        public final List<String> texts = new ArrayList<>();
        public final List<String> circles = new ArrayList<>();

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text + " " + Integer.toHexString(paint.getColor()));
        }

        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
            // The radius is cut to an int here, and assertCircle cuts its radius the same way so
            // the two strings compare.
            circles.add((int) radius + " " + paint.getStyle() + " " + Integer.toHexString(paint.getColor()));
        }
    }

    public Activity activity;
    public Calendar today;

    @Before
    public void setUp() {
        AppTestHelper.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Today is read once, but the views read the clock again while drawing, so a run across
        // midnight could disagree.
        today = Calendar.getInstance();
    }

    public static int day(Calendar date) {
        return date.get(Calendar.DAY_OF_MONTH);
    }

    public RecordingCanvas draw(BaseView view) {
        // The views size cells from the laid-out size: 700 px wide gives 100 px per cell.
        view.layout(0, 0, 700, 600);
        RecordingCanvas canvas = new RecordingCanvas();
        view.draw(canvas);
        return canvas;
    }

    /**
     * Counts exact matches, so a circle drawn twice, or in a different style, fails a count of 1.
     */
    public void assertCircle(RecordingCanvas canvas, float radius, Paint.Style style, int color, int times) {
        String circle = (int) radius + " " + style + " " + Integer.toHexString(color);
        assertEquals(circle, times, canvas.circles.stream().filter(circle::equals).count());
    }

    @Test
    public void theMonthShowsEveryDayItsSchemeDotsTheSelectedDayAndTodaysRing() {
        SingleMonthView month = new SingleMonthView(activity);
        Calendar date = (Calendar) today.clone();
        // Three schemes, on days 1, 2 and 3 of this month. Each is expected to give one dot of its
        // own shade.
        for (String scheme : new String[]{"0", "1", "2"}) {
            date.set(Calendar.DAY_OF_MONTH, Integer.parseInt(scheme) + 1);
            month.schemes.put(BaseView.key(date), scheme);
        }
        // The selected day is always in 1 to 28, so it exists in every month, and it is never
        // today. For example, 5 gives 6 and 28 gives 1.
        date.set(Calendar.DAY_OF_MONTH, day(today) % 28 + 1);
        month.selectedDay = BaseView.key(date);
        RecordingCanvas canvas = draw(month);

        int days = today.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            int number = d;
            assertTrue(canvas.texts.stream().anyMatch(text -> text.startsWith(number + " ")));
        }
        // every day, the selected one again by its hook, today again over its ring
        assertEquals(days + 2, canvas.texts.size());
        // The scheme dots have a radius of 2 dp.
        float dot = SizeUtils.dp2px(2f);
        assertCircle(canvas, dot, Paint.Style.FILL, Color.parseColor("#0013D3A8"), 1);
        assertCircle(canvas, dot, Paint.Style.FILL, Color.parseColor("#4d13D3A8"), 1);
        assertCircle(canvas, dot, Paint.Style.FILL, Color.parseColor("#13D3A8"), 1);
        // The selected day's fill and today's ring both use the text size as their radius.
        float textSize = month.mSchemeTextPaint.getTextSize();
        assertCircle(canvas, textSize, Paint.Style.FILL, Color.parseColor("#13D3A8"), 1);
        assertCircle(canvas, textSize, Paint.Style.STROKE, Color.parseColor("#13D3A8"), 1);
        // The selected day's number is drawn white.
        assertTrue(canvas.texts.contains(day(date) + " ffffffff"));
    }

    @Test
    public void theWeekFillsTheChosenDayAndRingsToday() {
        SingleWeekView week = new SingleWeekView(activity);
        Calendar chosen = (Calendar) today.clone();
        // The week runs Sunday first, so the chosen day stays in this week only by stepping back
        // one day, or forward one day on a Sunday.
        chosen.add(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 1 : -1);
        // Stored as "year.month.day" with months counted from 1, so a Calendar month of 2 is
        // written as 3.
        PreferenceUtil.put("choose_day", chosen.get(Calendar.YEAR) + "." + (chosen.get(Calendar.MONTH) + 1) + "." + day(chosen));
        week.selectedDay = BaseView.key(chosen);
        RecordingCanvas canvas = draw(week);

        // seven days, today again over its ring
        assertEquals(8, canvas.texts.size());
        float textSize = week.mSchemeTextPaint.getTextSize();
        assertCircle(canvas, textSize, Paint.Style.FILL, Color.parseColor("#13D3A8"), 1);
        assertCircle(canvas, textSize, Paint.Style.STROKE, Color.parseColor("#13D3A8"), 1);
        assertTrue(canvas.texts.contains(day(chosen) + " ffffffff"));
        // Today's number keeps its own opaque colour.
        assertTrue(canvas.texts.contains(day(today) + " ff17504d"));
    }
}
