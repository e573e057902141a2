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
import g.f.a.b;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Month cell renderer: draws a day number, a status dot chosen by calendar.f(), a filled circle
 * when selected and a ring from calendar.n() when not selected.
 */
public class SingleMonthView extends MonthView {
    public Paint dotPaint;
    public Paint borderPaint = new Paint();
    public Paint fillPaint = new Paint();
    public Paint ringPaint = new Paint();


    public Paint selectedPaint;

    /**
     * Must match the day keys built below as year.month.day without padding, or the "choose_day"
     * comparison never matches.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.M.d");


    public SingleMonthView(Context context) {
        super(context);

        // Software layer for these paints; a view has one layer type, so the second call only
        // changes which paint the layer uses.
        setLayerType(View.LAYER_TYPE_SOFTWARE, i);
        setLayerType(View.LAYER_TYPE_SOFTWARE, h);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(h.getColor());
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

        j.setTypeface(Typeface.DEFAULT_BOLD);
        c.setTypeface(Typeface.DEFAULT_BOLD);


        l.setTypeface(Typeface.DEFAULT_BOLD);


        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setColor(Color.parseColor("#13D3A8"));
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(Color.parseColor("#369ed2"));
        dotPaint.setStrokeWidth(SizeUtils.dp2px(3f));
    }

    @Override
    public boolean a(Canvas canvas, b calendar, int x, int y, boolean hasScheme) {
        String day = calendar.k() + "-" + calendar.e() + "-" + calendar.c();
        // Horizontal centre of the cell, since x is the cell's left edge.
        int cx = x + q / 2;
        int cy = p / 2;


        j.setColor(Color.WHITE);
        // Text baseline, 1dp above the inherited r offset within the row starting at y.
        float ringBottom = r + y - dp2px(getContext(), 1);
        canvas.drawText(String.valueOf(calendar.c()), cx, ringBottom, j);


        return true;
    }

    /**
     * The three radii are computed and not used; only the text size of k takes effect.
     */
    @Override
    public void h() {
        int radius = Math.min(q, p);
        int innerRadius = Math.min(q, p);
        int ringRadius = Math.min(q, p);

        k.setTextSize(dp2px(getContext(), 17));
    }

    @Override
    public void a(Canvas canvas, b calendar, int x, int y) {
        String day = calendar.k() + "-" + calendar.e() + "-" + calendar.c();
        int cx = q / 2;
        int cy = p / 2;

    }


    @Override
    public void a(Canvas canvas, b calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float ringBottom = r + y - dp2px(getContext(), 1);
        int cx = x + q / 2;
        int cy = y + p / 2;
        // Dot-separated to match dateFormat; the other draw methods build a dash-separated key
        // that would never equal the stored day.
        String day = calendar.k() + "." + calendar.e() + "." + calendar.c();

        // The dot sits a little more than one text height below the cell centre; status "0" uses a
        // fully transparent colour, so only "1" and "2" are visible.
        if ("0".equals(calendar.f())) {
            dotPaint.setColor(Color.parseColor("#0013D3A8"));
            j.setColor(Color.parseColor("#17504D"));
            // For 18px text the dot centre is 20px below cy.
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
        if (isSelected) {
        j.setColor(Color.WHITE);
        // The circle radius equals the text size and is centred half a text height above the
        // baseline, so it wraps the digits.
        float radius1 = j.getTextSize();
            canvas.drawCircle(cx, ringBottom - j.getTextSize() / 2, radius1, selectedPaint);
            canvas.drawText(String.valueOf(calendar.c()), cx, ringBottom, j);
        } else if(hasScheme){
            // With no saved "choose_day", today's date in dateFormat is used, so today counts as
            // chosen.
            if(day.equals(PreferenceUtil.getString("choose_day",dateFormat.format(new Date())))){
                j.setColor(Color.WHITE);

            }
            canvas.drawText(String.valueOf(calendar.c()), cx, ringBottom, j);
        }else {

            calendar.e();
            calendar.o();
            if (day.equals(PreferenceUtil.getString("choose_day",dateFormat.format(new Date())))) {
                j.setColor(Color.WHITE);

            } else {
                // Always true in this branch since hasScheme is false here.
                if(!hasScheme){
                    j.setColor(Color.parseColor("#4d17504D"));
                }
            }
            canvas.drawText(String.valueOf(calendar.c()), cx, ringBottom, j);
        }


        // Ring drawn after the number, then the number is drawn again so it sits on top in the
        // darker colour.
        if (calendar.n()&&!isSelected){
            j.setColor(Color.parseColor("#17504D"));
            // Local paint shadows the ringPaint field; the field's 4dp stroke is not used here.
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
        // Adding 0.5 rounds to the nearest pixel: 2dp at density 2.75 gives 5.5 + 0.5 = 6px.
        return (int) (dp * scale + 0.5f);
    }
}
