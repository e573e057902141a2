package com.vr9.cv62.tvl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Starts the app in its host, Robolectric, as a user would: the launcher, the privacy dialog
 * agreed to, then the screen it ends on. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // setup() runs create, start and resume, so the privacy dialog the splash shows on
        // creation is already up and is the latest dialog.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        System.out.println("Shown: " + splash.getClass().getSimpleName() + " with the privacy dialog");
        print(privacy.getWindow().getDecorView());
        privacy.findViewById(R.id.tv_privacy_agree).performClick();
        Intent next = null;
        // Up to 60 steps of 500 ms, 30 s of main-looper time in all, for the splash to start its
        // next activity; the loop stops at the first intent it sees.
        for (int i = 0; i < 60 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            next = shadowOf(splash).getNextStartedActivity();
        }
        // MainActivity is built from the intent the splash sent, so its extras and flags reach it
        // as they would on a device.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // One more second lets work posted while MainActivity starts run before its screen is
        // printed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("Shown: " + main.getClass().getSimpleName());
        print(main.getWindow().getDecorView());
    }

    /**
     * Depth first and visible views only: a view that is not shown hides its whole subtree. Empty
     * texts are skipped.
     */
    static void print(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
