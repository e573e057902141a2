package app.nfc.core.common;

import com.vr9.cv62.tvl.ContactUsActivity;
import com.vr9.cv62.tvl.PrecautionsActivity;
import com.vr9.cv62.tvl.RenameActivity;

/**
 * Row order is the on-screen order; the settings test expects one extra row before these three.
 */
public class Constants {
    /**
     * The settings centre's own entries: {title, activity class name}.
     */
    public static final String[][] SETTING_PARAMS = {
            {"注意事项", PrecautionsActivity.class.getName()},
            {"联系我们", ContactUsActivity.class.getName()},
            {"应用改名", RenameActivity.class.getName()},
    };
}
