/*
 * Groups static helpers for the host app. They open the notification settings screen, format the
 * current time or a timestamp, decide ad state from remote flags and a stored pro flag, build an
 * ad-id JSON string, show long toasts, and run a two-step remote parameter refresh. State is
 * shared through PreferenceUtil keys: banAd, isPro and isAudit.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.request.BFYRequest;
import com.raldator.zh.bafenyilib.request.BFYRequestListener;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AppUtils {
    /**
     * 引导到通知设置页面
     */
    public static void openNotificationSettings(Activity activity) {
        // banAd is stored before the app leaves for the settings screen, so later code that reads
        // it can tell the user was sent away.
        PreferenceUtil.put("banAd", true);
        String pkg = activity.getApplicationContext().getPackageName();
        int uid = activity.getApplicationInfo().uid;
        try {
            // The first branch covers API 21 and above, so the KITKAT branch runs only on exactly
            // API 19. Older versions open the general settings screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, pkg);
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, uid);
                intent.putExtra("app_package", pkg);
                intent.putExtra("app_uid", uid);
                activity.startActivityForResult(intent, 0);
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:com.rgkd.yf7k0.nc4p"));
                activity.startActivityForResult(intent, 0);
            } else {
                activity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
            }
        } catch (Exception e) {
            // Any exception from building or starting the intent falls back to the general
            // settings screen.
            activity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
        }
    }

    /**
     * 获取当前时间字符串
     *
     * @return 返回当前时间字符串
     */
    public static String getCurrentTimeString() {
        // Minute precision, in the device's default time zone and locale.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /**
     * 是否非审核状态且开启了广告
     */
    public static boolean isAdEnabled() {
        return !BFYMethod.isReviewState() && BFYMethod.isShowAdState();
    }


    public static boolean isAdFree() {
        // True when ads are off for the review or show state, or when the stored isPro flag is
        // true. A missing isPro flag counts as false.
        return !isAdEnabled() || PreferenceUtil.getBoolean("isPro", false);
    }

    public static String getAdIdsJson() {
        String ttId = "YOUR_TT_APP_ID";
        // Builds the JSON by concatenation with an empty gdt_id, so tt_id must contain no quotes
        // or backslashes.
        return "{" +
                "\"gdt_id\":\"\"," +
                "\"tt_id\":\"" +
                ttId +
                "\"" +
                "}";
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static String formatDate(long timestamp) {
        // 创建一个日期对象
        Date date = new Date(timestamp);

        // 创建一个SimpleDateFormat对象并设置日期格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        // 将日期对象格式化为字符串
        return sdf.format(date);
    }

    public interface UpdateCheckListener {
        void onResult(boolean isSuccess);
    }

    public static void checkUpdate(UpdateCheckListener listener) {
        // Read before any request is made, so the later isAudit reset depends on the cached value
        // from before this refresh.
        boolean isUpdateVersionEmpty = BFYConfig.getOtherParamsForKey("update_version", "").equals("");
        // Asks for the server timestamp first. Parameters are then fetched on both the success and
        // failure paths, so the listener is called once either way.
        BFYRequest.getTimeStamp(new BFYRequestListener.TimeStampResult() {
            @Override
            public void onResult(boolean isSuccess, String timestamp) {
                if (isSuccess) {
                    BFYRequest.getParams(timestamp, BFYConfig.getLastUpdateTime(), new BFYRequestListener.GetParamsResult() {
                        @Override
                        public void onResult(boolean isSuccess) {
                            Log.e("asfafa0","asd= " +BFYConfig.getOtherParamsForKey("isNeedAmend",""));
                            listener.onResult(isSuccess);
                            if (isUpdateVersionEmpty) {
                                // Runs after the listener has been notified, so the listener sees
                                // the isAudit value as it was before this reset.
                                PreferenceUtil.put("isAudit", false);
                            }
                        }
                    });
                } else {
                    // Without a server timestamp, the device clock in whole seconds is used; for
                    // example, 1700000123456 ms becomes "1700000123".
                    BFYRequest.getParams(String.valueOf(System.currentTimeMillis() / 1000), BFYConfig.getLastUpdateTime(), new BFYRequestListener.GetParamsResult() {
                        @Override
                        public void onResult(boolean isSuccess) {
                            listener.onResult(isSuccess);
                            if (isUpdateVersionEmpty) {
                                PreferenceUtil.put("isAudit", false);
                            }
                        }
                    });
                }
            }
        });
    }
}
