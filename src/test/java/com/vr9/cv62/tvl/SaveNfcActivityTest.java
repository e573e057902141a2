package com.vr9.cv62.tvl;

import static com.vr9.cv62.tvl.AppTestHelper.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.vr9.cv62.tvl.bean.CardBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Naming and saving a scanned card. */
@RunWith(RobolectricTestRunner.class)
public class SaveNfcActivityTest {

    @Before
    public void setUp() {
        AppTestHelper.reset();
    }

    public static SaveNfcActivity open(String uid) {
        return Robolectric.buildActivity(SaveNfcActivity.class,
                new Intent().setClassName("com.vr9.cv62.tvl", SaveNfcActivity.class.getName()).putExtra("uid", uid))
                .setup().get();
    }

    @Test
    public void theCardIsSavedUnderItsNameWithTheNextColour() {
        SaveNfcActivity save = open("010203A4");
        // The default name counts up from 1 with the number of saved cards. The counter shows the
        // name length out of 8: the default name is 5 characters, the new name 2.
        assertEquals("门禁卡-1", save.et_name.getText().toString());
        assertEquals("5/8", save.tv_num.getText().toString());
        save.et_name.setText("家门");
        assertEquals("2/8", save.tv_num.getText().toString());
        tap(save.findViewById(R.id.tv_save));

        assertTrue(save.isFinishing());
        List<CardBean> cards = LitePal.findAll(CardBean.class);
        assertEquals(1, cards.size());
        assertEquals("010203A4", cards.get(0).getUid());
        assertEquals("家门", cards.get(0).getName());
        // Colours are given in order of saving: the first card gets 0, the second 1.
        assertEquals(0, cards.get(0).getColor());
        // addTime is stored as "yyyy-MM-dd HH:mm".
        assertTrue(cards.get(0).getAddTime().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));

        SaveNfcActivity second = open("0A0B");
        assertEquals("门禁卡-2", second.et_name.getText().toString());
        tap(second.findViewById(R.id.tv_save));
        assertEquals(1, LitePal.findAll(CardBean.class).get(1).getColor());
    }

    @Test
    public void anEmptyNameIsRefused() {
        SaveNfcActivity save = open("010203A4");
        // An empty name is refused with a toast. The screen stays open and nothing is stored.
        save.et_name.setText("");
        tap(save.findViewById(R.id.tv_save));

        assertEquals("名称不能为空！", ShadowToast.getTextOfLatestToast());
        assertFalse(save.isFinishing());
        assertTrue(LitePal.findAll(CardBean.class).isEmpty());
    }
}
