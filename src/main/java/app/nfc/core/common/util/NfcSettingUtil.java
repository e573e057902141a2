package app.nfc.core.common.util;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;

public class NfcSettingUtil {
    /**
     * Like the other ways out to system settings, sets "banAd" so the return shows no splash ad.
     */
    public static void openNfcSettings(Context context) {
        // Set before leaving; the lifecycle test shows the flag is cleared after suppressing one
        // return.
        PreferenceUtil.put("banAd", true);
        context.startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
    }
}
