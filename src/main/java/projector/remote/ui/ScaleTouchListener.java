/*
 * Shrinks a touched view to 93% over 50ms and restores it on release or cancel, returning false so
 * the view still handles the touch itself.
 */
package projector.remote.ui;

import android.view.MotionEvent;
import android.view.View;

import com.raldator.remotecontrolprojector.ui.FindProjectorActivity;

public class ScaleTouchListener implements View.OnTouchListener {

    public ScaleTouchListener(FindProjectorActivity findProjectorActivity) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                v.animate().scaleX(0.93f).scaleY(0.93f).setDuration(50).start();

                break;
            // Release or cancel restores the size.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
        }
        // The view only goes on receiving UP or CANCEL after DOWN if it consumes DOWN, for example
        // by being clickable.
        return false;

    }


}
