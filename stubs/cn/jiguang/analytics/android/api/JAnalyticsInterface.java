/*
 * Stand-in for JAnalytics (cn.jiguang), not served by Maven Central: events are only logged.
 */
package cn.jiguang.analytics.android.api;

import android.content.Context;
import android.util.Log;

public class JAnalyticsInterface {
    public static void init(Context context) {
        Log.i("JAnalytics", "init");
    }

    public static void onEvent(Context context, Event event) {
        Log.i("JAnalytics", event.eventId + " " + event.keyValues);
    }
}
