/*
 * Stand-in for an unknown status-bar helper that ships obfuscated: it lays the window out full
 * screen, under a transparent status bar.
 */
package g.e.a;

import android.graphics.Color;
import android.view.View;
import android.view.Window;

public class h_2 {
    public static void b(Window window) {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
