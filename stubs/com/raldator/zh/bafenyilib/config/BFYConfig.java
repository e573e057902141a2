/*
 * Stand-in for the maker's framework (com.raldator.zh.bafenyilib): its config. It keeps what init
 * is given; the "other params" that the maker's config server would send are read from a
 * SharedPreferences cache ("bfy_params"), which nothing here fills but a test or a developer.
 */
package com.raldator.zh.bafenyilib.config;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class BFYConfig {
    public static Application app;
    public static String appVersionCode = "0";

    public static void setApp(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }

    public static void init(String appName, String packageName, String appId, String appSecret,
                            String versionName, String versionCode, String channel,
                            Application application) {
        init(appName, packageName, appId, appSecret, versionName, versionCode, channel, "", application);
    }

    public static void init(String appName, String packageName, String appId, String appSecret,
                            String versionName, String versionCode, String channel, String oaid,
                            Application application) {
        app = application;
        appVersionCode = versionCode;
    }

    public static SharedPreferences params() {
        return app.getSharedPreferences("bfy_params", Context.MODE_PRIVATE);
    }

    public static String getOtherParamsForKey(String key, String defValue) {
        return params().getString(key, defValue);
    }

    /**
     * The newest version code the server announces; without one it is the app's own.
     */
    public static String getUpdateVersion() {
        String updateVersion = getOtherParamsForKey("update_version", "");
        return TextUtils.isEmpty(updateVersion) ? appVersionCode : updateVersion;
    }

    public static String getAppVersionCode() {
        return appVersionCode;
    }

    /**
     * Only the config server can name a restricted city; with none, no city is.
     */
    public static boolean getTenseCity() {
        return false;
    }

    public static String getAdServer() {
        return getOtherParamsForKey("adServer", "");
    }

    public static String getLastUpdateTime() {
        return params().getString("lastUpdateTime", "0");
    }
}
