/*
 * Inflates the layout a subclass names into this ConstraintLayout and binds its views with
 * ButterKnife, then offers two click helpers. The first is a click throttle whose state is static,
 * so it is shared by every instance and subclass. The second is a touch listener that briefly
 * shrinks a pressed view. getLayout is called from the base constructor, before any subclass field
 * initializers run, so it must return a constant and not read subclass state.
 */
package com.raldator.remotecontrolair.base;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

public abstract class RcAirBaseConstraintLayout extends ConstraintLayout {

    public RcAirBaseConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated with this view as its root, and ButterKnife binds only after
        // inflation. A subclass constructor can therefore find its views right after calling
        // super.
        LayoutInflater.from(context).inflate(getLayout(), this);
        ButterKnife.bind(this);
    }
    @LayoutRes
    public abstract int getLayout();

    /**
     * This value is static, so an accepted click on one view blocks fast clicks on every other
     * view that uses this throttle.
     */
    public static long lastClickTime;

    public static synchronized boolean isFastClick() {
        // A 500 ms window is used when no interval is given.
        return isFastClick(500);
    }

    /**
     * Returns true when less than intervalMillis ms have passed since the last accepted click. A
     * rejected click leaves lastClickTime unchanged, so steady tapping at 400 ms against a 500 ms
     * window stays rejected until a gap of 500 ms.
     */
    public static synchronized boolean isFastClick(int intervalMillis) {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < intervalMillis) {
            return true;
        }
        lastClickTime = time;
        return false;
    }


    public void addScaleTouch(View view) {
        view.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // On press the view shrinks to 95% over 50 ms. The delayed runnable below
                        // scales it back after 500 ms, so a gesture that never delivers ACTION_UP
                        // still ends at full size, because ACTION_CANCEL has no case here.
                        v.animate().scaleY(0.95f).scaleX(0.95f)
                                .setDuration(50).start();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (v == null) {
                                    return;
                                }
                                v.animate().scaleY(1.0f).scaleX(1.0f)
                                        .setDuration(50).start();
                            }
                        }, 500);

                        break;
                    case MotionEvent.ACTION_UP:
                        v.animate().scaleY(1.0f).scaleX(1.0f)
                                .setDuration(50).start();
                        break;
                }
                // The event is not consumed, so the view's own click listener still fires after
                // the scale effect.
                return false;
            }
        });
    }

}
