/*
 * Draws month cells for the haibin CalendarView. onDrawText does nearly all the drawing:
 * onDrawScheme draws nothing, and onDrawSelected only paints the day number white. For each day
 * onDrawText draws a dot whose alpha follows the scheme string, then the number, then a teal ring
 * around today when it is not selected. The number's color depends on selection, scheme and a
 * match with the stored choose_day string. The shared mSchemeTextPaint is recolored along many
 * paths, so a number's color can come from an earlier step of the same call.
 */
package com.vr9.cv62.tvl.view.weekAndMonth;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.haibin.calendarview.MonthView;

import com.blankj.utilcode.util.SizeUtils;
import com.haibin.calendarview.Calendar;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Month cell renderer: draws a day number, a status dot chosen by calendar.getScheme(), a filled
 * circle when selected and a ring from calendar.isCurrentDay() when not selected.
 */
public class SingleMonthView extends MonthView {
    /**
     * Recolored per cell in onDrawText according to the scheme string.
     */
    public Paint dotPaint;
    public Paint borderPaint = new Paint();
    public Paint fillPaint = new Paint();
    public Paint ringPaint = new Paint();


    /**
     * Fill color for the disc behind a selected day's number.
     */
    public Paint selectedPaint;

    /**
     * Gives the unpadded year.month.day form that onDrawText also builds from each Calendar. That
     * lets the stored choose_day value be compared as a string, with today used when none is
     * stored.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.M.d");


    public SingleMonthView(Context context) {
        super(context);

        // Both calls request a software layer; the second replaces the layer paint given by the
        // first.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(mSchemePaint.getColor());
        borderPaint.setTypeface(Typeface.DEFAULT_BOLD);
        borderPaint.setStyle(Paint.Style.STROKE);
        // 动态设置边框宽度（将 2dp 转为像素值）
        int borderWidthInPx = dp2px(context, 2);
        borderPaint.setStrokeWidth(borderWidthInPx);
        ringPaint.setAntiAlias(true);
        ringPaint.setTypeface(Typeface.DEFAULT_BOLD);
        ringPaint.setStyle(Paint.Style.STROKE);
        int strokeWidthInPx = dp2px(context, 4);
        ringPaint.setStrokeWidth(strokeWidthInPx);

        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        // 设置描边宽度
        float strokeWidth = 1f;
        fillPaint.setStrokeWidth(strokeWidth);
        fillPaint.setTypeface(Typeface.DEFAULT_BOLD);

        mSchemeTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mOtherMonthTextPaint.setTypeface(Typeface.DEFAULT_BOLD);


        mCurDayTextPaint.setTypeface(Typeface.DEFAULT_BOLD);


        // Teal fill for the selected-day disc. The scheme "2" dot uses the same color.
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setColor(Color.parseColor("#13D3A8"));
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(Color.parseColor("#369ed2"));
        dotPaint.setStrokeWidth(SizeUtils.dp2px(3f));
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        String day = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;


        mSchemeTextPaint.setColor(Color.WHITE);
        // Text baseline, 1dp above the inherited mTextBaseLine within the row starting at y.
        float ringBottom = mTextBaseLine + y - dp2px(getContext(), 1);
        canvas.drawText(String.valueOf(calendar.getDay()), cx, ringBottom, mSchemeTextPaint);


        return true;
    }

    /**
     * The three radii are computed and not used; only the text size of mSelectTextPaint takes
     * effect.
     */
    @Override
    public void onPreviewHook() {
        int radius = Math.min(mItemWidth, mItemHeight);
        int innerRadius = Math.min(mItemWidth, mItemHeight);
        int ringRadius = Math.min(mItemWidth, mItemHeight);

        // 17dp rounded to the nearest pixel, e.g. (int)(51 + 0.5) = 51 px at density 3.
        mSelectTextPaint.setTextSize(dp2px(getContext(), 17));
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        String day = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
        int cx = mItemWidth / 2;
        int cy = mItemHeight / 2;

    }


    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // mTextBaseLine is measured from the cell top, so adding y moves it into this row; the
        // baseline then sits 1dp higher.
        float ringBottom = mTextBaseLine + y - dp2px(getContext(), 1);
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // Same dot-separated, unpadded form as dateFormat, so it can equal the stored choose_day
        // string.
        String day = calendar.getYear() + "." + calendar.getMonth() + "." + calendar.getDay();

        // Scheme "0" uses alpha 00, so its dot is invisible. "1" uses alpha 0x4d (77 of 255, about
        // 30%), and "2" is opaque. Any other scheme, null included, draws no dot and leaves the
        // text color as it was.
        if ("0".equals(calendar.getScheme())) {
            dotPaint.setColor(Color.parseColor("#0013D3A8"));
            mSchemeTextPaint.setColor(Color.parseColor("#17504D"));
            // The dot sits 10/9 of the text size below the cell center with a 2dp radius; e.g. 51
            // px text puts it about 56.7 px below cy.
            float lineY = cy + mSchemeTextPaint.getTextSize()    * 10f / 9;
            canvas.drawCircle(cx, lineY, SizeUtils.dp2px(2f), dotPaint);
        } else if ("1".equals(calendar.getScheme())) {
            dotPaint.setColor(Color.parseColor("#4d13D3A8"));
            mSchemeTextPaint.setColor(Color.parseColor("#17504D"));
            float lineY = cy + mSchemeTextPaint.getTextSize()    * 10f / 9;
            canvas.drawCircle(cx, lineY, SizeUtils.dp2px(2f), dotPaint);
        } else if ("2".equals(calendar.getScheme())) {
            dotPaint.setColor(Color.parseColor("#13D3A8"));
            mSchemeTextPaint.setColor(Color.parseColor("#17504D"));
            float lineY = cy + mSchemeTextPaint.getTextSize()    * 10f / 9;
            canvas.drawCircle(cx, lineY, SizeUtils.dp2px(2f), dotPaint);
        }

        // 绘制日历数字
        if (isSelected) {
        mSchemeTextPaint.setColor(Color.WHITE);
        float radius = mSchemeTextPaint.getTextSize();
            canvas.drawCircle(cx, ringBottom - mSchemeTextPaint.getTextSize() / 2, radius, selectedPaint);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, ringBottom, mSchemeTextPaint);
        } else if(hasScheme){
            // Only a match with choose_day, or with today when none is stored, makes this number
            // white. Otherwise it keeps the color set by the scheme step.
            if(day.equals(PreferenceUtil.getString("choose_day",dateFormat.format(new Date())))){
                mSchemeTextPaint.setColor(Color.WHITE);

            }
            canvas.drawText(String.valueOf(calendar.getDay()), cx, ringBottom, mSchemeTextPaint);
        }else {

            calendar.getMonth();
            calendar.isCurrentMonth();
            if (day.equals(PreferenceUtil.getString("choose_day",dateFormat.format(new Date())))) {
                mSchemeTextPaint.setColor(Color.WHITE);

            } else {
                if(!hasScheme){
                    mSchemeTextPaint.setColor(Color.parseColor("#4d17504D"));
                }
            }
            canvas.drawText(String.valueOf(calendar.getDay()), cx, ringBottom, mSchemeTextPaint);
        }


        // Draws a 5 px teal ring with the same center and radius as the selected disc, then
        // redraws today's number in the dark color over whatever was drawn above.
        if (calendar.isCurrentDay()&&!isSelected){
            mSchemeTextPaint.setColor(Color.parseColor("#17504D"));
            Paint ringPaint = new Paint();
            ringPaint.setAntiAlias(true);    // 抗锯齿
            ringPaint.setTextAlign(Paint.Align.CENTER);
            ringPaint.setStyle(Paint.Style.STROKE); // 设置为描边样式
            ringPaint.setStrokeWidth(5);   // 描边的宽度
            ringPaint.setColor(Color.parseColor("#13D3A8"));     // 描边的颜色

            canvas.drawCircle(cx, ringBottom - mSchemeTextPaint.getTextSize() / 2, mSchemeTextPaint.getTextSize(), ringPaint);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, ringBottom, mSchemeTextPaint);
        }

    }





    /**
     * Rounds half up for non-negative dp, e.g. 2dp at density 2.75 gives (int)(5.5 + 0.5) = 6.
     */
    public static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
