/*
 * Draws one week row in the same style as the month cells. The filled teal disc is chosen by
 * comparing the day with the stored choose_day string, or today when none is stored, not by the
 * isSelected flag. onDrawText draws the scheme dot, then the number, then a ring around today when
 * isSelected is false. onDrawSelected and onDrawScheme draw nothing. Text color lives on the
 * shared mSchemeTextPaint and is set again on most paths before each draw.
 */
package com.vr9.cv62.tvl.view.weekAndMonth;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.haibin.calendarview.WeekView;

import com.blankj.utilcode.util.SizeUtils;
import com.haibin.calendarview.Calendar;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SingleWeekView extends WeekView {
    /**
     * Recolored per cell by the scheme string before its dot is drawn.
     */
    public Paint dotPaint;
    public Paint borderPaint = new Paint();
    public Paint fillPaint = new Paint();
    public Paint ringPaint = new Paint();


    /**
     * Fill for the disc behind the day that matches choose_day.
     */
    public Paint selectedPaint;
    /**
     * Gives the unpadded year.month.day form used both to default choose_day to today and to
     * compare it with the string built from each Calendar.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.M.d");


    public SingleWeekView(Context context) {
        super(context);

        // Both calls request a software layer; the second replaces the layer paint from the first.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(mSchemePaint.getColor());
        borderPaint.setStyle(Paint.Style.STROKE);
        // 动态设置边框宽度（将 2dp 转为像素值）
        int borderWidthInPx = dp2px(context, 2);
        borderPaint.setStrokeWidth(borderWidthInPx);
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        int strokeWidthInPx = dp2px(context, 4);
        ringPaint.setStrokeWidth(strokeWidthInPx);

        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        // 设置描边宽度
        float strokeWidth = 1f;
        fillPaint.setStrokeWidth(strokeWidth);

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(Color.parseColor("#369ed2"));
        dotPaint.setStrokeWidth(SizeUtils.dp2px(3f));

        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setColor(Color.parseColor("#13D3A8"));

        mSchemeTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // Only logs and returns true; the selection disc is drawn in onDrawText instead.
        Log.e("1904", "onDrawSelected: " );
        String day = calendar.getYear() + "." + calendar.getMonth() + "." + calendar.getDay();
        int cx = mItemWidth / 2;
        int cy = mItemHeight / 2;

       return true;
    }

    /**
     * Only the text size of mSelectTextPaint takes effect; the radii are unused.
     */
    @Override
    public void onPreviewHook() {
        int radius = Math.min(mItemWidth, mItemHeight);
        int innerRadius = Math.min(mItemWidth, mItemHeight);
        int ringRadius = Math.min(mItemWidth, mItemHeight);

        // 17dp rounded to the nearest pixel, e.g. (int)(46.75 + 0.5) = 47 px at density 2.75.
        mSelectTextPaint.setTextSize(dp2px(getContext(), 17));
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        String day = calendar.getYear() + "." + calendar.getMonth() + "." + calendar.getDay();
        int cx = mItemWidth / 2;
        int cy = mItemHeight / 2;

    }


    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // Week rows have no y offset, so the baseline is the inherited mTextBaseLine minus 1dp.
        float ringBottom = mTextBaseLine  - dp2px(getContext(), 1);
        int cx = x + mItemWidth / 2;
        // Week cells start at the top of the view, so cy takes no row offset, while cx adds the
        // column start x.
        int cy =  mItemHeight / 2;
        // Built in dateFormat's pattern so the day can be compared with choose_day as a string.
        String day = calendar.getYear() + "." + calendar.getMonth() + "." + calendar.getDay();
        // Scheme "0" gets an invisible dot (alpha 00) and the faded 30% alpha text color, where
        // the month view keeps that text dark. "1" gets a 30% alpha dot and "2" an opaque one.
        if ("0".equals(calendar.getScheme())) {
            dotPaint.setColor(Color.parseColor("#0013D3A8"));

            mSchemeTextPaint.setColor(Color.parseColor("#4d17504D"));
            // The dot center lies 10/9 of the text size below the row middle, e.g. 50 px for 45 px
            // text.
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
        if (day.equals(PreferenceUtil.getString("choose_day",dateFormat.format(new Date())))) {

                mSchemeTextPaint.setColor(Color.WHITE);
                float radius = mSchemeTextPaint.getTextSize();
            canvas.drawCircle(cx, ringBottom - mSchemeTextPaint.getTextSize() / 2, radius, selectedPaint);
                canvas.drawText(String.valueOf(calendar.getDay()), cx, ringBottom, mSchemeTextPaint);


        } else if(hasScheme){

            if(day.equals(PreferenceUtil.getString("choose_day",dateFormat.format(new Date())))){
                mSchemeTextPaint.setColor(Color.WHITE);

            }else{
                mSchemeTextPaint.setColor(Color.parseColor("#17504D"));
            }

            canvas.drawText(String.valueOf(calendar.getDay()), cx, ringBottom, mSchemeTextPaint);
        }else {

            calendar.getMonth();
            calendar.isCurrentMonth();
            if (day.equals(PreferenceUtil.getString("choose_day",dateFormat.format(new Date())))) {
                mSchemeTextPaint.setColor(Color.WHITE);

            } else {
                // Days that have no scheme and do not match choose_day are drawn at about 30%
                // alpha.
                mSchemeTextPaint.setColor(Color.parseColor("#4d17504D"));

            }
            canvas.drawText(String.valueOf(calendar.getDay()), cx, ringBottom, mSchemeTextPaint);
        }


        // With isSelected false, today gets a 5 px teal ring and its number redrawn dark on top.
        // So if today also matches choose_day, the white number over the disc is replaced by a
        // dark one.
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
     * Rounds half up for non-negative values, e.g. 4dp at density 1.5 gives (int)(6.0 + 0.5) = 6.
     */
    public static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
