/*
 * Touch listener that scales a view to 93% on ACTION_DOWN and back to full size on ACTION_UP or
 * ACTION_CANCEL, each in 50 ms. The constructor argument is not stored.
 */
package app.remote.air.ui;

import android.view.MotionEvent;
import android.view.View;

import com.raldator.remotecontrolair.ui.FindAirActivity;

public class PressScaleListener implements View.OnTouchListener{
    public PressScaleListener(FindAirActivity findAirActivity) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Because onTouch returns false, the view must be clickable to go on receiving the gesture
        // and reach the ACTION_UP that restores its size.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.animate()
                        .scaleX(0.93f)
                        .scaleY(0.93f)
                        .setDuration(50)
                        .start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(50)
                        .start();
                break;
        }
        return false; // 返回 false 继续传递事件
    }
}
