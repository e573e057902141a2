package com.vr9.cv62.tvl;

import static com.vr9.cv62.tvl.AppTestHelper.idle;
import static com.vr9.cv62.tvl.AppTestHelper.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.nfc.NfcAdapter;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;


import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.bean.CardBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.support.DialogHelper;

/** The saved cards, opened from the home tab. */
@RunWith(RobolectricTestRunner.class)
public class UseNFCActivityTest {

    @Before
    public void setUp() {
        AppTestHelper.reset();
        // Two cards: ids "id0" and "id1", uids "00" and "01", names 卡0 and 卡1, added on the 1st
        // and 2nd at 10:00, colours 0 and 1. The tests below rely on these values, such as row 1
        // reading 卡1 and "id1" being left after row 0 is deleted.
        for (int color = 0; color < 2; color++) {
            CardBean card = new CardBean();
            card.setNameId("id" + color);
            card.setUid("0" + color);
            card.setName("卡" + color);
            card.setAddTime("2026-12-0" + (color + 1) + " 10:00");
            card.setColor(color);
            card.save();
        }
    }

    /**
     * Reaches the list as a user does, by the second home entry, and builds the screen from the
     * intent MainActivity started.
     */
    public static UseNFCActivity openFromHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.cl_home_2));
        UseNFCActivity use = Robolectric.buildActivity(UseNFCActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idle(0);
        return use;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so this throws
     * for such a position.
     */
    public static View row(UseNFCActivity use, int position) {
        return use.rv_card.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aCardIsShownAndItsDialogRoutesTagsHere() {
        // NFC present and on. Only this state lets a tap open the card dialog.
        NFCActivityTest.nfc(true);
        UseNFCActivity use = openFromHome();
        assertEquals(2, use.rv_card.getAdapter().getItemCount());
        assertEquals("卡1", ((TextView) row(use, 1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, row(use, 0).findViewById(R.id.cl_top).getVisibility());
        assertEquals(View.GONE, row(use, 1).findViewById(R.id.cl_top).getVisibility());
        // Colour 1 is expected to pick the second card background.
        assertEquals(R.mipmap.icon_card_bg_2,
                shadowOf(row(use, 1).findViewById(R.id.cl_bg).getBackground()).getCreatedFromResId());

        tap(row(use, 1).findViewById(R.id.cl_bg));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("录入时间：2026-12-02 10:00", ((TextView) dialog.findViewById(R.id.tv_time)).getText().toString());
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(use);
        assertEquals(use, shadowOf(adapter).getEnabledActivity());
        assertTrue(DialogHelper.isLayerShowing());

        tap(dialog.findViewById(R.id.cl_cancel));
        assertFalse(dialog.isShowing());
        assertEquals(use, shadowOf(adapter).getDisabledActivity());
    }

    @Test
    public void deletingRemovesTheCardAndTheLastClosesTheScreen() {
        UseNFCActivity use = openFromHome();
        // The first delete removes the card from the database and the list but keeps the screen;
        // deleting the last card finishes it.
        tap(row(use, 0).findViewById(R.id.iv_delete));
        assertEquals(1, LitePal.findAll(CardBean.class).size());
        assertEquals("id1", LitePal.findAll(CardBean.class).get(0).getNameId());
        assertEquals(1, use.rv_card.getAdapter().getItemCount());
        assertFalse(use.isFinishing());

        tap(row(use, 0).findViewById(R.id.iv_delete));
        assertTrue(LitePal.findAll(CardBean.class).isEmpty());
        assertTrue(use.isFinishing());
    }

    @Test
    public void withoutNfcATapOnlyToasts() {
        // Unlike the other NFC tests, this one calls no NFCActivityTest.nfc, and it expects the
        // "not supported" toast and no dialog at all.
        UseNFCActivity use = openFromHome();
        tap(row(use, 0).findViewById(R.id.cl_bg));
        assertEquals("抱歉您的手机暂不支持NFC功能！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void withNfcOffTheSettingsOpen() {
        // NFC present but off: a tap sends the user to the NFC settings, sets "banAd" and toasts.
        NFCActivityTest.nfc(false);
        UseNFCActivity use = openFromHome();
        tap(row(use, 0).findViewById(R.id.cl_bg));
        assertEquals(Settings.ACTION_NFC_SETTINGS, shadowOf(use).getNextStartedActivity().getAction());
        assertTrue(PreferenceUtil.getBoolean("banAd", false));
        assertEquals("该功能需开启手机NFC功能！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adFreeWithNfcOffTheNfcDialogLeadsToTheSettings() {
        NFCActivityTest.nfc(false);
        // With "isPro" set, NFC off leads first to a dialog whose tvKnow button opens the
        // settings.
        PreferenceUtil.put("isPro", true);
        UseNFCActivity use = openFromHome();
        tap(row(use, 0).findViewById(R.id.cl_bg));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvKnow));
        assertEquals(Settings.ACTION_NFC_SETTINGS, shadowOf(use).getNextStartedActivity().getAction());

        // A second tap, after the dialog was answered, only toasts.
        tap(row(use, 0).findViewById(R.id.cl_bg));
        assertEquals("请前往系统设置页面开启NFC功能！", ShadowToast.getTextOfLatestToast());
    }
}
