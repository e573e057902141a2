/*
 * Stand-in for JAnalytics (cn.jiguang), not served by Maven Central: an analytics event.
 */
package cn.jiguang.analytics.android.api;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Event {
    public final String eventId;
    public final Map<String, String> keyValues = new LinkedHashMap<>();

    public Event(String eventId) {
        this.eventId = eventId;
    }

    public void addKeyValue(String key, String value) {
        keyValues.put(key, value);
    }
}
