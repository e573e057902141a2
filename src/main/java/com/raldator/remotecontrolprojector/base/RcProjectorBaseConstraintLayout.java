/*
 * Abstract ConstraintLayout base that inflates the layout a subclass returns from getLayout into
 * itself and binds views with ButterKnife, all inside its constructor. Because that happens in the
 * super constructor, getLayout runs before any subclass field initializer or constructor body, so
 * it must not depend on subclass state. It also offers a press-scale touch effect and a click
 * throttle. The throttle's lastClickTime is static, so an accepted click in any subclass blocks
 * clicks in all others for the interval.
 */
package com.raldator.remotecontrolprojector.base;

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

public abstract class RcProjectorBaseConstraintLayout extends ConstraintLayout {

    public RcProjectorBaseConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(getLayout(), this);
        ButterKnife.bind(this);
    }

    @LayoutRes
    public abstract int getLayout();

    /**
     * Shared by every instance and subclass; it starts at 0, so the first throttled call passes.
     */
    public static long lastClickTime;

    /**
     * Uses a 500 ms window.
     */
    public static synchronized boolean isFastClick() {
        return isFastClick(500);
    }

    public void addScaleTouch(View view) {
        view.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(50).start();
                        // Restore the scale in case no ACTION_UP arrives
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (v != null) {
                                    v.animate().scaleX(1).scaleY(1).setDuration(50).start();
                                }
                            }
                        }, 500);
                        break;
                    case MotionEvent.ACTION_UP:
                        v.animate().scaleX(1).scaleY(1).setDuration(50).start();
                        break;
                }
                // Returning false leaves the event unconsumed, so the view's own click listener
                // still fires.
                return false;
            }
        });
    }

    // Returns true when called again within the given interval since the last accepted click
    public static synchronized boolean isFastClick(int intervalMillis) {
        long nowTime = System.currentTimeMillis();
        // Example with 500 ms: last accepted click at 1000, call at 1300 gives 300 < 500, so true
        // and lastClickTime stays 1000; a call at 1600 gives 600, so false and lastClickTime
        // becomes 1600.
        if (nowTime - lastClickTime < intervalMillis) {
            return true;
        }
        lastClickTime = nowTime;
        return false;
    }
}
