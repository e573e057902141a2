/*
 * Stand-in for JCore (cn.jiguang), not served by Maven Central: the data-collection switch is
 * only logged.
 */
package cn.jiguang.api.utils;

import android.content.Context;
import android.util.Log;

public class JCollectionAuth {
    public static void setAuth(Context context, boolean auth) {
        Log.i("JCollectionAuth", "auth " + auth);
    }
}
