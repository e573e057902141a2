package com.vr9.cv62.tvl;

import static com.vr9.cv62.tvl.AppTestHelper.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.application.App;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.support.event.MessageEvent;

/** Going to the background and coming back, with the splash ad on return. */
@RunWith(RobolectricTestRunner.class)
public class AppLifecycleTest {
    public final List<Integer> events = new ArrayList<>();
    public ActivityController<MainActivity> main;

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event.getAction());
    }

    @Before
    public void setUp() {
        AppTestHelper.reset();
        EventBus.getDefault().register(this);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits up to 10 s of looper time for App's init, which the return ad requires.
        for (int i = 0; i < 20 && !App.getInstance().initDone; i++) idle(500);
        // Drops activities started during launch, so each test sees only what the return starts.
        shadowOf(main.get()).clearNextStartedActivities();
    }

    /** Leaves the app, then comes back after the given time. */
    public Intent leaveAndReturnAfter(long millis) {
        main.pause().stop();
        // Moving the last active time back fakes time spent away without waiting for it.
        App.getInstance().lastActiveTime -= millis;
        main.restart().resume();
        idle(200);
        return shadowOf(main.get()).getNextStartedActivity();
    }

    @Test
    public void theReturnShowsTheSplashAdWhichClosesWhenTheAdSkips() {
        Intent next = leaveAndReturnAfter(1000);

        // One leave-and-return posts event 3, then event 2.
        assertEquals(List.of(3, 2), events);
        assertEquals(SplashAdActivity.class.getName(), next.getComponent().getClassName());
        SplashAdActivity ad = Robolectric.buildActivity(SplashAdActivity.class, next).setup().get();
        // The ad screen is expected to finish by itself once its ad skips.
        assertTrue(ad.isFinishing());
    }

    @Test
    public void banAdSuppressesOnlyOneReturn() {
        PreferenceUtil.put("banAd", true);

        assertNull(leaveAndReturnAfter(1000));
        // The first return consumes the flag, so the second return shows the ad.
        assertFalse(PreferenceUtil.getBoolean("banAd", true));
        assertEquals(SplashAdActivity.class.getName(), leaveAndReturnAfter(1000).getComponent().getClassName());
    }

    @Test
    public void aReturnWithin700msShowsNoAd() {
        // Zero time away stays under the 700 ms threshold.
        assertNull(leaveAndReturnAfter(0));
    }

    @Test
    public void noAdBeforeTheInitIsDone() {
        App.getInstance().initDone = false;

        assertNull(leaveAndReturnAfter(1000));
        // Events still fire; only the ad is held back until init is done.
        assertEquals(List.of(3, 2), events);
    }
}
