package com.vr9.cv62.tvl;

import static com.vr9.cv62.tvl.AppTestHelper.config;
import static com.vr9.cv62.tvl.AppTestHelper.idle;
import static com.vr9.cv62.tvl.AppTestHelper.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The main screen's tabs, back key, start ad, notification prompt and update badge. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Each test starts from reset helper state, so preferences and config values set by one test
     * never reach the next.
     */
    @Before
    public void setUp() {
        AppTestHelper.reset();
    }

    public MainActivity start() {
        // setup() runs create, start and resume; idle(500) then lets work posted during start run
        // before the asserts.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(500);
        return main;
    }

    public MainActivity startWithNotificationsOff() {
        // Notifications have to be off before the screen is built, because the prompt is decided
        // during start.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        return start();
    }

    /**
     * Exactly one tab is checked and shown. A fragment counts as shown only when it is added and
     * not hidden.
     */
    public void assertTab(MainActivity main, int tab) {
        boolean[] checked = {main.rbt_main_home.isChecked(), main.rbt_main_fan.isChecked(),
                main.rbt_main_general.isChecked(), main.rbt_main_three.isChecked()};
        for (int i = 0; i < 4; i++) {
            Fragment fragment = main.fragments.get(i);
            assertEquals(i == tab, checked[i]);
            assertEquals(i == tab, fragment.isAdded() && !fragment.isHidden());
        }
    }

    @Test
    public void theTabsSwitchByHidingAndShowing() {
        MainActivity main = start();
        assertTab(main, 0);
        int[] containers = {R.id.rl_main_home, R.id.rl_main_fan, R.id.rl_main_general, R.id.rl_main_three};
        // The order goes back to home and jumps between tabs that are not next to each other, so a
        // switch cannot rely on the tab before it.
        for (int tab : new int[]{1, 2, 3, 0, 2}) {
            tap(main.findViewById(containers[tab]));
            assertTab(main, tab);
        }
        // Switching hides and shows the same four fragments. Adding a new one on each switch would
        // raise this count above 4.
        assertEquals(4, main.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity main = start();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.press_exit_again), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // Moving the last press 2001 ms back puts it outside the two-second window, so the next
        // press counts as a first press again and only shows the toast.
        main.lastBackPressTime -= 2001;
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aNormalStartAsksForTheFullScreenAdUnlessAdFree() {
        PreferenceUtil.put("newUser", true);
        start();
        // The ad request is only checked through this log line under the "adfwz" tag.
        assertTrue(ShadowLog.getLogsForTag("adfwz").stream().anyMatch(log -> log.msg.equals("006-1.30600.0-new2")));

        // Clearing the log keeps the first start's line from satisfying the second check. newUser
        // stays true, so only isPro differs.
        ShadowLog.clear();
        PreferenceUtil.put("isPro", true);
        start();
        assertTrue(ShadowLog.getLogsForTag("adfwz").isEmpty());
    }

    @Test
    public void theNotificationPromptShowsOnceAndOpensTheSettings() {
        MainActivity main = startWithNotificationsOff();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // The flag is cleared once the prompt is shown, which is what keeps a later start from
        // showing it again.
        assertFalse(PreferenceUtil.getBoolean("allowNotify", true));

        tap(prompt.findViewById(R.id.btn_update));
        assertFalse(prompt.isShowing());
        // Leaving for the system settings sets banAd.
        assertTrue(PreferenceUtil.getBoolean("banAd", false));
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS,
                shadowOf(main).getNextStartedActivity().getAction());

        // After the reset, getLatestDialog is null unless the second start opens a new dialog.
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theCloseButtonDismissesTheNotificationPrompt() {
        MainActivity main = startWithNotificationsOff();
        Dialog prompt = ShadowDialog.getLatestDialog();
        tap(prompt.findViewById(R.id.iv_data_error_close));
        assertFalse(prompt.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aNewerVersionShowsTheUpdateBadgeInsteadOfTheDot() {
        // "99" is taken to be above the app's own version. The badge then replaces the dot, and
        // the dot is INVISIBLE rather than GONE.
        config("update_version", "99");
        MainActivity main = start();
        assertEquals(View.VISIBLE, main.homeFragment.iv_new_update.getVisibility());
        assertEquals(View.INVISIBLE, main.homeFragment.viewTag.getVisibility());
    }

    @Test
    public void aChangedPrivacyPolicyShowsTheDot() {
        // The dot shows while the stored PrivacyPolicy value differs from the configured one. Here
        // the stored value is unset and the configured one is "2".
        config("PrivacyPolicy", "2");
        MainActivity main = start();
        assertEquals(View.GONE, main.homeFragment.iv_new_update.getVisibility());
        assertEquals(View.VISIBLE, main.homeFragment.viewTag.getVisibility());

        // Storing the configured value makes the two match, so the next start hides the dot.
        PreferenceUtil.put("PrivacyPolicy", "2");
        assertEquals(View.GONE, start().homeFragment.viewTag.getVisibility());
    }
}
