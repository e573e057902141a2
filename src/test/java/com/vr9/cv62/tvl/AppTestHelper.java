package com.vr9.cv62.tvl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bfy.adlibrary.BFYAdMethod;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.raldator.remotecontrolair.base.RcAirBaseConstraintLayout;
import com.raldator.remotecontrolfan.base.RcFanBaseConstraintLayout;
import com.raldator.remotecontrolprojector.base.RcProjectorBaseConstraintLayout;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.bean.NotifyContentDataBean;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import app.remote.air.ui.ClickGuard;
import app.remote.fan.brand.FanViewUtils;
import app.support.DialogHelper;
import app.support.NotificationHelper;
import butterknife.internal.DebouncingOnClickListener;
import projector.remote.ui.ViewUtils;

/**
 * Robolectric keeps static fields from one test to the next and the app's click guards read the
 * wall clock: this resets both, and runs the main looper the way time passes for a user.
 */
public final class AppTestHelper {

    public static void reset() {
        // Gives a fresh default EventBus, so subscribers left by an earlier test get no events.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        App.adSkipCount = 0;
        App.hasNewVersion = false;
        NotifyContentDataBean.instance = null;
        NotificationHelper.next = 0;
        BFYAdMethod.initialised = false;
        DialogHelper.currentLayer = null;
        DialogHelper.canShowNfcDialog = true;
        // Utils is initialised first, so that SPStaticUtils can reach the preferences it clears.
        Utils.init(RuntimeEnvironment.getApplication());
        SPStaticUtils.clear();
        allowNextClick();
    }

    /** Forgets the last click, as if the user had waited. */
    public static void allowNextClick() {
        // Each class keeps its own static guard; any one left set would drop the next test tap.
        BaseActivity.lastClickTime = 0;
        BaseFragment.lastClickTime = 0;
        RcFanBaseConstraintLayout.lastClickTime = 0;
        RcAirBaseConstraintLayout.lastClickTime = 0;
        RcProjectorBaseConstraintLayout.lastClickTime = 0;
        FanViewUtils.lastClickTime = 0;
        ClickGuard.lastClickTime = 0;
        ViewUtils.lastClickTime = 0;
        // ButterKnife's debouncer stays disabled until the looper runs; this re-enables it at
        // once.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** A user's tap, some time after the last one. */
    public static void tap(View view) {
        allowNextClick();
        view.performClick();
        // Runs what the click posted without moving the clock forward.
        idle(0);
    }

    public static void idle(long millis) {
        // Advances the looper clock and runs everything due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the activity starts another of the app's, for up to 30 s. */
    public static Intent idleUntilStarted(Activity activity) {
        // 60 rounds of 500 ms give the 30 s cap; the method returns null if nothing starts.
        for (int i = 0; i < 60; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Intents without a component, such as system settings actions, are consumed and
            // skipped.
            if (next != null && next.getComponent() != null) return next;
            idle(500);
        }
        return null;
    }

    public static void config(String key, String value) {
        // commit writes synchronously, so the value is stored before the code under test reads it.
        BFYConfig.params().edit().putString(key, value).commit();
    }
}
