/*
 * Stand-in for the maker's framework (com.raldator.zh.bafenyilib): its state and report calls.
 * The review flag is the "isAudit" preference the app clears; ads are switched on; with no
 * server, the restricted-city query answers "not restricted, not successful".
 */
package com.raldator.zh.bafenyilib;

import android.app.Activity;
import android.util.Log;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;

public class BFYMethod {

    public interface TenseCityListener {
        void onResult(boolean isTenseCity, boolean isSuccess, String city, String msg);
    }

    public static boolean isReviewState() {
        return PreferenceUtil.getBoolean("isAudit", false);
    }

    public static boolean isShowAdState() {
        return true;
    }

    public static void getTenseCity(String appId, String appSecret, String channel,
                                    TenseCityListener listener) {
        listener.onResult(false, false, "", "no config server");
    }

    public static void setPhoneState(boolean phoneState) {
        Log.i("BFYMethod", "phone state " + phoneState);
    }

    public static void report(Activity activity, String content) {
        Log.i("BFYMethod", "report " + activity.getClass().getSimpleName() + " " + content);
    }
}
