package com.vr9.cv62.tvl;

import static com.vr9.cv62.tvl.AppTestHelper.idle;
import static com.vr9.cv62.tvl.AppTestHelper.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.TagLostException;
import android.os.Bundle;
import android.provider.Settings;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.application.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;

/** Scanning a card from the home tab. */
@RunWith(RobolectricTestRunner.class)
public class NFCActivityTest {

    @Before
    public void setUp() {
        AppTestHelper.reset();
    }

    /** A Mifare Classic 1K card with the given id, as the NFC service hands it over. */
    public static Tag card(byte[] id) {
        Bundle nfcA = new Bundle();
        // The same NfcA extras go to both techs, so the MifareClassic entry is not missing its
        // extras.
        nfcA.putShort("sak", (short) 0x08);
        nfcA.putByteArray("atqa", new byte[]{0x04, 0x00});
        // Tech 1 is NfcA and tech 8 is MifareClassic, following android.nfc.tech. 1L is the
        // service handle.
        return ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag",
                ClassParameter.from(byte[].class, id),
                ClassParameter.from(int[].class, new int[]{1, 8}),
                ClassParameter.from(Bundle[].class, new Bundle[]{nfcA, nfcA}),
                ClassParameter.from(long.class, 1L));
    }

    /** A phone with NFC, switched on or off. */
    public static void nfc(boolean on) {
        // Hardware, the package feature and the adapter state are all set, so that only the on/off
        // value differs between the scan tests.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(on);
    }

    /** A card taken away before it could be connected. */
    @Implements(className = "android.nfc.tech.BasicTagTechnology")
    public static class ShadowRemovedCard {
        @Implementation
        protected void connect() throws IOException {
            // TagLostException is an IOException, so the read fails at connect before any data is
            // read.
            throw new TagLostException();
        }
    }

    /** Taps "scan" on the home tab of a started main screen. */
    public static MainActivity tapScan(boolean nfcOn) {
        // NFC has to be set up before the main screen is built and the scan button is tapped.
        nfc(nfcOn);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.btn_home_1));
        return main;
    }

    public static ActivityController<NFCActivity> scanWith(Tag tag) {
        ActivityController<NFCActivity> scan = Robolectric.buildActivity(NFCActivity.class).setup();
        // The tag comes in as a new intent on the already resumed screen, the way a tag reaches a
        // foreground activity.
        scan.newIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
        return scan;
    }

    @Test
    public void aScannedCardIsReadWrittenAndHandedToTheSaveScreen() {
        MainActivity main = tapScan(true);
        assertEquals(NFCActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        NFCActivity scan = scanWith(card(new byte[]{0x01, 0x02, 0x03, (byte) 0xA4})).get();
        // While the screen is shown, it holds the adapter's foreground dispatch.
        assertEquals(scan, shadowOf(NfcAdapter.getDefaultAdapter(scan)).getEnabledActivity());
        assertEquals("正在读取卡片ID，读取过程中请勿移动卡片", scan.tv_tips.getText().toString());
        // The read takes effect within 5000 ms. The hand-over to the save screen comes only after
        // a further 6000 ms.
        idle(5000);
        assertEquals("读取成功", ShadowToast.getTextOfLatestToast());
        // With no uid_format set, the id is uppercase hex in byte order.
        assertEquals("卡片ID：010203A4", scan.tv_t.getText().toString());
        idle(6000);
        Intent save = shadowOf(scan).getNextStartedActivity();
        assertEquals(SaveNfcActivity.class.getName(), save.getComponent().getClassName());
        assertEquals("010203A4", save.getStringExtra("uid"));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void theUidFormatPreferenceIsUsed() {
        // commit() writes synchronously, so the value is in place before the scan screen reads it.
        App.getDefaultPrefs().edit().putInt("uid_format", 2).commit();
        NFCActivity scan = scanWith(card(new byte[]{0x01, 0x02, 0x03, 0x04})).get();
        idle(5000);
        // Format 2 reads the bytes in reverse order: 0x04030201 = 67305985.
        assertEquals("卡片ID：67305985", scan.tv_t.getText().toString());
    }

    @Test
    @Config(shadows = ShadowRemovedCard.class)
    public void aCardThatCannotBeConnectedFailsTheRead() {
        NFCActivity scan = scanWith(card(new byte[]{0x01, 0x02, 0x03, 0x04})).get();
        idle(1000);
        assertEquals("读取失败", ShadowToast.getTextOfLatestToast());
        assertEquals("未检测到卡片，请确认是否贴卡", scan.tv_tips.getText().toString());
        // After a failed read, no save screen is started even after the 10-second timeout.
        idle(10_000);
        assertEquals(null, shadowOf(scan).getNextStartedActivity());
    }

    @Test
    public void withoutACardTheScreenSaysSoAfterTenSeconds() {
        // No tag is delivered here. Only the 10-second timeout changes the tip.
        NFCActivity scan = Robolectric.buildActivity(NFCActivity.class).setup().get();
        idle(10_000);
        assertEquals("未检测到卡片，请确认是否贴卡", scan.tv_tips.getText().toString());
    }

    @Test
    public void withNfcOffTheSettingsOpenOnceThenAToast() {
        MainActivity main = tapScan(false);
        // The first tap with NFC off opens the NFC settings and sets banAd. Only later taps show
        // the toast.
        assertEquals(Settings.ACTION_NFC_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        assertTrue(PreferenceUtil.getBoolean("banAd", false));
        tap(main.findViewById(R.id.btn_home_1));
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        assertEquals("请前往系统设置页面开启NFC功能！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutNfcAToastSaysSo() {
        // nfc() is not called, so the phone has no NFC and no screen is started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.btn_home_1));
        assertEquals("抱歉您的手机暂不支持NFC功能！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
