/*
 * Stand-in for NotchScreenTool, not served by Maven Central: the display cutout, read from the
 * platform's DisplayCutout (Android 9 and later); with none, hasCutout is false.
 */
package app.screen.cutout;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

public class CutoutManager {
    public static final CutoutManager instance = new CutoutManager();

    public static class CutoutInfo {
        public boolean hasCutout;
        public List<Rect> cutoutRects = new ArrayList<>();
    }

    public interface CutoutCallback {
        void onResult(CutoutInfo info);
    }

    public static CutoutManager getInstance() {
        return instance;
    }

    /**
     * Lets the window's content reach into the cutout area.
     */
    public void attach(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(params);
        }
    }

    /**
     * The insets are known once the window is laid out, so the answer comes after a post.
     */
    public void getCutoutInfo(Activity activity, CutoutCallback callback) {
        View decor = activity.getWindow().getDecorView();
        decor.post(() -> {
            CutoutInfo info = new CutoutInfo();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowInsets insets = decor.getRootWindowInsets();
                DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
                if (cutout != null) info.cutoutRects.addAll(cutout.getBoundingRects());
            }
            info.hasCutout = !info.cutoutRects.isEmpty();
            callback.onResult(info);
        });
    }
}
