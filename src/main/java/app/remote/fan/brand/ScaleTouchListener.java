package app.remote.fan.brand;

import android.view.MotionEvent;
import android.view.View;

import com.raldator.remotecontrolfan.ui.FindFanActivity;

/**
 * Shrinks a touched view to 93% on press and restores it on release or cancel; the activity
 * argument is not used.
 */
public class ScaleTouchListener implements View.OnTouchListener {
    public ScaleTouchListener(FindFanActivity findFanActivity) {

    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.animate().scaleX(0.93f).scaleY(0.93f).setDuration(50).start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                break;
        }
        // Returning false leaves the event unconsumed, so click listeners on the view still fire.
        return false;
    }
}
