/*
 * Static toast entry point that takes a context and text; its body performs no action.
 */
package app.util;

import android.content.Context;

public class ToastUtil {
    public static void showToast(Context context, String content) {
    }
}
