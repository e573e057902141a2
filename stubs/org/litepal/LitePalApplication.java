/*
 * Stand-in for LitePal (org.litepal), not served by Maven Central: the application that hands its
 * context to the database.
 */
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {
    public static Context context;

    public static Context getContext() {
        // Null before onCreate here; LitePal throws instead.
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
