package com.vr9.cv62.tvl;

import static com.vr9.cv62.tvl.AppTestHelper.config;
import static com.vr9.cv62.tvl.AppTestHelper.idleUntilStarted;
import static com.vr9.cv62.tvl.AppTestHelper.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.application.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import shared.base.core.kit.VersionUtil;

/** The start, from the launcher through the privacy dialog to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        AppTestHelper.reset();
    }

    @Test
    public void agreeingStoresTheVersionAndOpensTheMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy_agree));

        // The stored app_version marks that this version's privacy dialog was accepted.
        assertEquals(VersionUtil.getVersionName(), PreferenceUtil.getString("app_version", ""));
        Intent next = idleUntilStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(App.getSharedInstance().initDone);
        // Without isApplyInitPermission no permission is asked for, and PhoneState ends up false.
        assertFalse(PreferenceUtil.getBoolean("PhoneState", true));
        // Only the first start after agreeing marks the user as new.
        assertTrue(PreferenceUtil.getBoolean("newUser", false));
    }

    @Test
    public void decliningClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.tv_privacy_disagree));

        assertTrue(splash.isFinishing());
        assertFalse(dialog.isShowing());
        // Declining stores no version, so the dialog shows again on the next launch.
        assertEquals("", PreferenceUtil.getString("app_version", ""));
    }

    @Test
    public void aSecondLaunchSkipsTheDialog() {
        // A stored version equal to the current one skips the dialog.
        PreferenceUtil.put("app_version", VersionUtil.getVersionName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), idleUntilStarted(splash).getComponent().getClassName());
    }

    @Test
    public void theConfiguredPhonePermissionIsAskedAndADenialStillContinues() {
        config("isApplyInitPermission", "true");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy_agree));

        // The request uses code 1315. The result below must use the same code and permission array
        // to be handled.
        assertEquals(1315, shadowOf(splash).getLastRequestedPermission().requestCode);
        // One result is given per requested permission. Even when all three are denied, the main
        // screen still opens and PhoneState is false.
        splash.onRequestPermissionsResult(1315, splash.permissions, new int[]{
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(MainActivity.class.getName(), idleUntilStarted(splash).getComponent().getClassName());
        assertFalse(PreferenceUtil.getBoolean("PhoneState", false));
    }

    @Test
    public void permissionsAlreadyGrantedAreRecordedWithoutAsking() {
        config("isApplyInitPermission", "true");
        // When all three are already granted, no request is made and PhoneState is recorded as
        // true.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy_agree));

        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertTrue(PreferenceUtil.getBoolean("PhoneState", false));
        assertEquals(MainActivity.class.getName(), idleUntilStarted(splash).getComponent().getClassName());
    }
}
