/*
 * Static helpers: a process-wide click debounce, and a routine that sets a status-bar spacer's
 * height from display cutout info.
 */
package app.remote.air.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import app.screen.cutout.CutoutManager;

public class ClickGuard {
    /**
     * One timestamp for the whole process, so a click in one place blocks clicks everywhere for
     * 500 ms.
     */
    public static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        // Only clicks that pass update the timestamp. Example: taps at 0, 300 and 600 ms let 0 and
        // 600 through and filter 300.
        if (Math.abs(currentTime - lastClickTime) < 500) {
            return true; // 过滤
        }
        lastClickTime = currentTime;
        return false; // 不过滤
    }

    /**
     * The height is applied in the callback. With a cutout it is the bottom of the first cutout
     * rectangle; otherwise it is 20dp rounded, e.g. (int)(60 + 0.5) = 60 px at density 3.
     */
    public static void syncStatusBarHeight(Activity activity,View statusBarSpace){
        CutoutManager.getInstance().attach(activity);
        CutoutManager.getInstance().getCutoutInfo(activity, info -> {
            ViewGroup.LayoutParams params = statusBarSpace.getLayoutParams();
            if (info.hasCutout && info.cutoutRects.size() > 0) {
                // 有刘海屏或挖孔屏，使用返回的高度
                params.height = info.cutoutRects.get(0).bottom;
            } else {
                params.height = (int) (20 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
            }
            statusBarSpace.setLayoutParams(params);
        });
    }
}
