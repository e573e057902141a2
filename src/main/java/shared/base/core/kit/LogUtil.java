package shared.base.core.kit;

import android.util.Log;

public class LogUtil {
    public static void log(String tag, String msg) {
        // Every message is logged at error level, whatever its importance.
        Log.e(tag, msg);
    }
}
