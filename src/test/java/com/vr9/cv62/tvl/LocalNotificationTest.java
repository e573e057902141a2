package com.vr9.cv62.tvl;

import static com.vr9.cv62.tvl.AppTestHelper.config;
import static com.vr9.cv62.tvl.AppTestHelper.idle;
import static com.vr9.cv62.tvl.AppTestHelper.idleUntilStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

import shared.base.core.kit.VersionUtil;

/** The local notification posted while the app is in the background, and its tap. */
@RunWith(RobolectricTestRunner.class)
public class LocalNotificationTest {
    public ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        AppTestHelper.reset();
        // Records the current version as already stored before any launch.
        PreferenceUtil.put("app_version", VersionUtil.getVersionName());
        notifications = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** Launches the app as its launcher does, ending on the main screen. */
    public ActivityController<MainActivity> launch(Intent intent) {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                idleUntilStarted(splash.get())).setup();
        // Destroys the splash as a real launch would, leaving only the main screen.
        splash.pause().stop().destroy();
        return main;
    }

    public String shownTitle() {
        List<Notification> all = notifications.getAllNotifications();
        // Index 0 is enough, because every post uses id 1 and so at most one notification exists.
        return all.isEmpty() ? null : all.get(0).extras.getString(Notification.EXTRA_TITLE);
    }

    @Test
    public void theNotificationComesInTheBackgroundAndItsTapOpensItsPage() {
        config("notifyLocalJson", "[{\"title\":\"今日提醒\",\"content\":\"点击查看\",\"url\":\"https://example.com/today\"},"
                + "{\"title\":\"明日天气提醒\",\"content\":\"c\",\"url\":\"https://example.com/next\"}]");
        ActivityController<MainActivity> main = launch(null);
        main.pause().stop();
        // The first notification is expected within 10 s of going to the background.
        idle(10_000);
        assertEquals("今日提醒", shownTitle());
        // By 50 s, the second item has replaced the first under the same id.
        idle(40_000);
        assertEquals("明日天气提醒", shownTitle());

        // The saved intent carries the latest item's extras, since FLAG_UPDATE_CURRENT overwrote
        // them.
        Intent tap = shadowOf(notifications.getAllNotifications().get(0).contentIntent).getSavedIntent();

        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        ActivityController<MainActivity> opened = launch(tap);
        // Launching from the tap leads on to UrlActivity once MainActivity is up.
        Intent page = shadowOf(opened.get()).getNextStartedActivity();
        assertEquals(UrlActivity.class.getName(), page.getComponent().getClassName());
        UrlActivity urlActivity = Robolectric.buildActivity(UrlActivity.class, page).setup().get();
        assertEquals("https://example.com/next", shadowOf((WebView) urlActivity.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The title shown is the first five characters of the notification title.
        assertEquals("明日天气提", ((TextView) urlActivity.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void withoutNotificationTextsNothingIsPosted() {
        launch(null).pause().stop();
        // Without the config value no bean exists, so a full minute passes with nothing posted.
        idle(60_000);
        assertTrue(notifications.getAllNotifications().isEmpty());
    }

    @Test
    public void comingBackStopsTheNotifications() {
        config("notifyLocalJson", "[{\"title\":\"一\",\"content\":\"c\",\"url\":\"u\"},{\"title\":\"二\",\"content\":\"c\",\"url\":\"u\"}]");
        ActivityController<MainActivity> main = launch(null);
        main.pause().stop();
        idle(10_000);
        main.restart().resume();
        // Only the first item was ever posted, because returning stopped the later posts.
        idle(60_000);
        assertEquals("一", shownTitle());
    }
}
