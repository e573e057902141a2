/*
 * Stand-in for the maker's ad library (com.bfy.adlibrary). Ads are not rebuilt: initAd only
 * records that it ran, and every ad request reports that no ad is available (the splash ad then
 * lets the caller move on).
 */
package com.bfy.adlibrary;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.bfy.adlibrary.impl.SplashAdCallBack;

public class BFYAdMethod {
    public static boolean initialised;

    public static void initAd(Context context, String appName, boolean isMainProcess, String adJson, boolean isDebug) {
        initialised = true;
        Log.i("BFYAdMethod", "initAd " + appName);
    }

    public static boolean isNotInitAd() {
        return !initialised;
    }

    public static boolean isTTInit() {
        return initialised;
    }

    public static void showSplashAd(Activity activity, ViewGroup container, String adServer, String adJson,
                                    boolean isHalfClick, String splashAd, SplashAdCallBack callBack) {
        Log.i("BFYAdMethod", "showSplashAd " + activity.getClass().getSimpleName());
        callBack.OnError(false, "no ad", 0);
        callBack.skipNextPager();
    }

    public static void showFullScreenVideoAd(Activity activity, String adServer, String adJson,
                                             FullScreenVideoAdCallback callback) {
        Log.i("BFYAdMethod", "showFullScreenVideoAd " + activity.getClass().getSimpleName());
        callback.error(false, "no ad", 0);
    }
}
