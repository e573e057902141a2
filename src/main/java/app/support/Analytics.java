/*
 * Sends named count events to the analytics SDK and also writes each name to the error log.
 */
package app.support;

import android.util.Log;

import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.Event;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.application.App;

public class Analytics {

    public static void logEvent(String eventName) {
        Event event = new CountEvent(eventName);
        // The event name is attached as both the key and the value.
        event.addKeyValue(eventName, eventName);
        JAnalyticsInterface.onEvent(App.getContext(), event);
        Log.e("adfwz", eventName);
    }

    public static void logEventIfNewUser(String eventName) {
        // The newUser preference defaults to false, so nothing is reported until that flag has
        // been stored as true.
        if (!PreferenceUtil.getBoolean("newUser", false)) return;
        logEvent(eventName);
    }
}
