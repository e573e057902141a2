package shared.base.core.kit;

import com.blankj.utilcode.util.AppUtils;

public class VersionUtil {
    public static String getVersionName() {
        // LocalNotificationTest stores this value as "app_version" before launching.
        return AppUtils.getAppVersionName();
    }
}
