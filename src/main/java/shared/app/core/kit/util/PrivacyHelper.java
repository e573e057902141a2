package shared.app.core.kit.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.vr9.cv62.tvl.R;

import app.support.ActionCallback;
import per.goweii.anylayer.AnyLayer;

public class PrivacyHelper {
    /**
     * The consent dialog can only be left through its two buttons.
     */
    public static void showPrivacyDialog(Activity activity, ActionCallback callback) {
        // Each button dismisses the layer and calls its own callback; nothing else calls either
        // one.
        AnyLayer.with(activity)
                .contentView(R.layout.dialog_privacy)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .onClickToDismiss(R.id.tv_privacy_agree, (layer, v) -> callback.onConfirm())
                .onClickToDismiss(R.id.tv_privacy_disagree, (layer, v) -> callback.onCancel())
                .show();
    }

    /**
     * An empty array returns true. Otherwise it returns false at the first permission not granted.
     */
    public static boolean checkPermissions(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
