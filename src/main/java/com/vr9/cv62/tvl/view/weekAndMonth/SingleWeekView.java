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
import g.f.a.b;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Week-row renderer using the same dot, circle and ring rules as the month cell, but the filled
 * circle follows the saved "choose_day" rather than isSelected.
 */
public class SingleWeekView extends WeekView {
    public Paint dotPaint;
    public Paint borderPaint = new Paint();
    public Paint fillPaint = new Paint();
    public Paint ringPaint = new Paint();


    public Paint selectedPaint;
    /**
     * Pattern must match the unpadded year.month.day keys built below.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.M.d");


    public SingleWeekView(Context context) {
        super(context);

        setLayerType(View.LAYER_TYPE_SOFTWARE, i);
        setLayerType(View.LAYER_TYPE_SOFTWARE, h);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(h.getColor());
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

        j.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public boolean a(Canvas canvas, b calender, int x, boolean hasScheme) {
        Log.e("1904", "onDrawSelected: " );
        String day = calender.k() + "." + calender.e() + "." + calender.c();
        // Computed and not used; the method only logs and returns true.
        int cx = q / 2;
        int cy = p / 2;

       return true;
    }

    /**
     * Only the text size of k takes effect; the radii are unused.
     */
    @Override
    public void g() {
        int radius = Math.min(q, p);
        int innerRadius = Math.min(q, p);
        int ringRadius = Math.min(q, p);

        k.setTextSize(dp2px(getContext(), 17));
    }

    @Override
    public void a(Canvas canvas, b calender, int x) {
        String day = calender.k() + "." + calender.e() + "." + calender.c();
        int cx = q / 2;
        int cy = p / 2;

    }


    @Override
    public void a(Canvas canvas, b calendar, int x, boolean hasScheme, boolean isSelected) {
        // Week rows have no y offset, so the baseline is the inherited r minus 1dp.
        float ringBottom = r  - dp2px(getContext(), 1);
        int cx = x + q / 2;
        int cy =  p / 2;
        String day = calendar.k() + "." + calendar.e() + "." + calendar.c();
        // Status "0" draws a transparent dot and dims the number; "1" and "2" draw visible dots in
        // stronger tones.
        if ("0".equals(calendar.f())) {
            dotPaint.setColor(Color.parseColor("#0013D3A8"));

            j.setColor(Color.parseColor("#4d17504D"));
            // The dot sits 10/9 of the text size below the centre: 18px text gives 20px.
            float lineY = cy + j.getTextSize()    * 10f / 9;
            canvas.drawCircle(cx, lineY, SizeUtils.dp2px(2f), dotPaint);
        } else if ("1".equals(calendar.f())) {
            dotPaint.setColor(Color.parseColor("#4d13D3A8"));
            j.setColor(Color.parseColor("#17504D"));
            float lineY = cy + j.getTextSize()    * 10f / 9;
            canvas.drawCircle(cx, lineY, SizeUtils.dp2px(2f), dotPaint);
        } else if ("2".equals(calendar.f())) {
            dotPaint.setColor(Color.parseColor("#13D3A8"));
            j.setColor(Color.parseColor("#17504D"));
            float lineY = cy + j.getTextSize()    * 10f / 9;
            canvas.drawCircle(cx, lineY, SizeUtils.dp2px(2f), dotPaint);
        }
        // 绘制日历数字
        if (day.equals(PreferenceUtil.getString("choose_day",dateFormat.format(new Date())))) {

                j.setColor(Color.WHITE);
                float radius1 = j.getTextSize();
            canvas.drawCircle(cx, ringBottom - j.getTextSize() / 2, radius1, selectedPaint);
                canvas.drawText(String.valueOf(calendar.c()), cx, ringBottom, j);


        } else if(hasScheme){

            // Already ruled out by the first branch, so the else colour always applies here.
            if(day.equals(PreferenceUtil.getString("choose_day",dateFormat.format(new Date())))){
                j.setColor(Color.WHITE);

            }else{
                j.setColor(Color.parseColor("#17504D"));
            }

            canvas.drawText(String.valueOf(calendar.c()), cx, ringBottom, j);
        }else {

            calendar.e();
            calendar.o();
            if (day.equals(PreferenceUtil.getString("choose_day",dateFormat.format(new Date())))) {
                j.setColor(Color.WHITE);

            } else {
                j.setColor(Color.parseColor("#4d17504D"));

            }
            canvas.drawText(String.valueOf(calendar.c()), cx, ringBottom, j);
        }


        // Ring drawn before the number is redrawn over it; this local paint hides the ringPaint
        // field.
        if (calendar.n()&&!isSelected){
            j.setColor(Color.parseColor("#17504D"));
            Paint ringPaint = new Paint();
            ringPaint.setAntiAlias(true);    // 抗锯齿
            ringPaint.setTextAlign(Paint.Align.CENTER);
            ringPaint.setStyle(Paint.Style.STROKE); // 设置为描边样式
            ringPaint.setStrokeWidth(5);   // 描边的宽度
            ringPaint.setColor(Color.parseColor("#13D3A8"));     // 描边的颜色

            canvas.drawCircle(cx, ringBottom - j.getTextSize() / 2, j.getTextSize(), ringPaint);
            canvas.drawText(String.valueOf(calendar.c()), cx, ringBottom, j);
        }

    }




    public static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
