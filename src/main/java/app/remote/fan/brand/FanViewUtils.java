/*
 * Holds two static helpers. One throttles clicks for every caller through a single shared
 * timestamp. The other sets a view's height to the depth of the display cutout, or to a 20dp
 * fallback when there is none.
 */
package app.remote.fan.brand;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import app.screen.cutout.CutoutManager;

public class FanViewUtils {
    // 记录上一次点击的时间（毫秒）
    public static long lastClickTime = 0;

    /**
     * 判断点击是否为双击
     *
     * @return 如果是双击返回true，否则返回false
     */
    public static synchronized boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();  // 获取当前时间（毫秒）
        long timeDiff = currentTime - lastClickTime;  // 计算时间差
        // A repeat within 500ms returns true without moving lastClickTime, so the window counts
        // from the last accepted click; clicks at t, t+300 and t+600 return false, true and false.
        // Math.abs also treats a clock moved back by less than 500ms as a repeat.
        if (Math.abs(timeDiff) < 500) {  // 如果时间差小于500毫秒，认为是双击
            return true;  // 返回true，表示是双击
        }
        lastClickTime = currentTime;  // 更新上一次点击时间为当前时间
        return false;  // 返回false，表示不是双击
    }

    public static void applyCutoutHeight(Activity activity, View targetView) {
        // The height is set only inside the callback, so the view keeps its current height until
        // the cutout info arrives.
        CutoutManager.getInstance().attach(activity);
        CutoutManager.getInstance().getCutoutInfo(activity, (cutoutInfo) -> {
            ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
            // Takes the bottom edge of the first cutout rectangle as the height, which covers the
            // area from the top of the screen to that edge.
            if (cutoutInfo.hasCutout && cutoutInfo.cutoutRects.size() > 0) {
                layoutParams.height = cutoutInfo.cutoutRects.get(0).bottom;
            } else {
                int defaultHeight = 20;
                float scale = Resources.getSystem().getDisplayMetrics().density;
                // Converts the 20dp fallback with the system density and rounds to nearest; at
                // density 2.625 this is 52.5 + 0.5, which gives 53px.
                layoutParams.height = (int) (defaultHeight * scale + 0.5f);
            }
            targetView.setLayoutParams(layoutParams);
        });
    }
}
