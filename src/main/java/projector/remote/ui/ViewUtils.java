/*
 * Static UI helpers: an app-wide fast-click guard and a sizer for a status-bar spacer view.
 */
package projector.remote.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import app.screen.cutout.CutoutManager;

public class ViewUtils {

    public static long lastClickTime;

    /**
     * 是否是快速点击
     */
    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        // All callers share one timestamp: a call within 500ms of the last accepted click returns
        // true without updating it, so rapid taps cannot extend the window.
        if (Math.abs(time - lastClickTime) < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }


    public static void applyStatusBarHeight(Activity activity, View child) {
        CutoutManager.getInstance().attach(activity);
        CutoutManager.getInstance().getCutoutInfo(activity, cutoutInfo -> {
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            if (cutoutInfo.hasCutout && cutoutInfo.cutoutRects.size() > 0) {
                layoutParams.height = cutoutInfo.cutoutRects.get(0).bottom;
            } else {
                // Falls back to 20dp using the system density and rounds it: at density 3 this is
                // 60.5, which the cast truncates to 60px.
                layoutParams.height = (int) (0.5f + 20 * Resources.getSystem().getDisplayMetrics().density);
            }
            child.setLayoutParams(layoutParams);
        });
    }


}
