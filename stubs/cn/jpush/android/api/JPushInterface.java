/*
 * Stand-in for JPush (cn.jpush), not served by Maven Central: init is only logged.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    public static void init(Context context) {
        Log.i("JPush", "init");
    }
}
