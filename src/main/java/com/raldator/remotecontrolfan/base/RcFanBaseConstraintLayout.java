/*
 * Turns a ConstraintLayout subclass into a self-inflating compound view: the constructor inflates
 * the subclass's layout into this view and then binds ButterKnife fields. addScaleTouch gives any
 * child a brief shrink-on-press effect. isFastClick is a process-wide click throttle that every
 * subclass instance shares through one static timestamp.
 */
package com.raldator.remotecontrolfan.base;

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

public abstract class RcFanBaseConstraintLayout extends ConstraintLayout {

    @LayoutRes
    public abstract int getLayout();

    public RcFanBaseConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // getLayout runs inside the super constructor chain, before subclass fields are
        // initialised, so implementations must return a constant. Passing this as root attaches
        // the inflated children directly to this view.
        LayoutInflater.from(context).inflate(getLayout(), this);
        // Binding must follow inflation so the bound views already exist.
        ButterKnife.bind(this);
    }

    public void addScaleTouch(View view) {
        view.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Shrinks to 95% in 50 ms; ACTION_UP or the delayed task below restores
                        // it.
                        v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(50).start();
                        // restore the scale even if no ACTION_UP arrives
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(v != null){
                                    v.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                                }
                            }
                        },500);
                        break;
                    case MotionEvent.ACTION_UP:
                        v.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so a separately set click listener
                // still fires.
                return false;
            }
        });
    }

    /**
     * Starts at 0, so the first call always counts as a normal click because the current time is
     * far past 0.
     */
    public static long lastClickTime;

    /**
     * Returns true if less than intervalMillis ms have passed since the last accepted click; only an accepted
     * click moves the timestamp, so a burst of taps does not extend the window.
     */
    public synchronized static boolean isFastClick(int intervalMillis) {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < intervalMillis) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Uses a 500 ms window: a second accepted tap 300 ms after the first returns true, while one
     * at 600 ms returns false.
     */
    public synchronized static boolean isFastClick() {
        return isFastClick(500);
    }

}
