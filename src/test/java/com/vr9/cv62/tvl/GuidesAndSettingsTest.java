package com.vr9.cv62.tvl;

import static com.vr9.cv62.tvl.AppTestHelper.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldator.settings.ui.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The two guides and the settings centre, opened from the home tab. */
@RunWith(RobolectricTestRunner.class)
public class GuidesAndSettingsTest {
    public MainActivity main;

    @Before
    public void setUp() {
        AppTestHelper.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the view and opens the activity it starts. */
    public static Activity open(Activity from, int viewId) {
        tap(from.findViewById(viewId));
        // Takes the first activity the tap started; the tap must start one.
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(classOf(next), next).setup().get();
    }

    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> classOf(Intent intent) {
        try {
            // An implicit intent has no component and fails here with a NullPointerException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * back closes the guide; contentBack closes the detail screen opened from it.
     */
    public void assertGuide(int homeButton, int openButton, int back, int contentBack, Class<?> content) {
        Activity guide = open(main, homeButton);
        Activity detail = open(guide, openButton);
        assertEquals(content, detail.getClass());
        // tap resets the click guards, so the back taps are not taken for double taps.
        tap(detail.findViewById(contentBack));
        assertTrue(detail.isFinishing());
        tap(guide.findViewById(back));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void bothGuidesOpenTheirContentAndClose() {
        assertGuide(R.id.iv_home_3, R.id.btn_know_1, R.id.iv_know_back_1, R.id.iv_know_back, KnowContentActivity.class);
        assertGuide(R.id.iv_home_2, R.id.btn_fire_1, R.id.iv_fire_back_1, R.id.iv_fire_back, FireContentActivity.class);
    }

    @Test
    public void aSecondTapWithinHalfASecondDoesNothing() {
        Activity guide = open(main, R.id.iv_home_3);
        // This tap resets the guards. The two plain clicks after it then fall inside the guard
        // window.
        tap(guide.findViewById(R.id.btn_know_1));
        guide.findViewById(R.id.btn_know_1).performClick();
        guide.findViewById(R.id.iv_know_back_1).performClick();
        assertEquals(KnowContentActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // Only one activity started, because the second and third clicks were dropped.
        assertNull(shadowOf(guide).getNextStartedActivity());
        assertFalse(guide.isFinishing());
    }

    @Test
    public void theSettingsCentreOpensEachOfItsScreens() {
        Activity settings = open(main, R.id.iv_home_setting);
        assertEquals(SettingActivity.class, settings.getClass());
        ViewGroup list = settings.findViewById(android.R.id.content);
        // The first child is not a settings entry, so the entries start at index 1.
        ViewGroup entries = (ViewGroup) list.getChildAt(0);
        Class<?>[] screens = {PrecautionsActivity.class, ContactUsActivity.class, RenameActivity.class};
        // One extra row plus the three rows from Constants.SETTING_PARAMS.
        assertEquals(screens.length + 1, entries.getChildCount());
        for (int i = 0; i < screens.length; i++) {
            tap(entries.getChildAt(i + 1));
            Intent next = shadowOf(settings).getNextStartedActivity();
            Activity screen = Robolectric.buildActivity(classOf(next), next).setup().get();
            assertEquals(screens[i], screen.getClass());
            TextView copyright = screen.findViewById(R.id.tv_copyright);
            // RenameActivity has no tv_copyright, so the text is checked only where the view
            // exists.
            if (copyright != null) assertEquals("Copyright © 示例工作室", copyright.getText().toString());
            tap(screen.findViewById(R.id.iv_back));
            assertTrue(screen.isFinishing());
        }
    }
}
