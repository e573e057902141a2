package app.remote.air.ui;

import android.view.MotionEvent;
import android.view.View;

import com.raldator.remotecontrolair.ui.FindAirActivity;

/**
 * The activity passed to the constructor is neither kept nor used.
 */
public class PressScaleListener implements View.OnTouchListener{
    public PressScaleListener(FindAirActivity findAirActivity) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_CANCEL is not handled, so a cancelled press stays at 93% scale.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.animate()
                        .scaleX(0.93f)
                        .scaleY(0.93f)
                        .setDuration(50)
                        .start();
                break;
            case MotionEvent.ACTION_UP:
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
