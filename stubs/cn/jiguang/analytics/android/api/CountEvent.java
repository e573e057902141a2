/*
 * Stand-in for JAnalytics (cn.jiguang), not served by Maven Central: a counting event.
 */
package cn.jiguang.analytics.android.api;

public class CountEvent extends Event {
    public CountEvent(String eventId) {
        super(eventId);
    }
}
