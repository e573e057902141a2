package com.vr9.cv62.tvl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.nfc.Tag;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.NfcA;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import app.support.NfcUtil;

/** The uid formats and the tag repair that scanning rests on. */
@RunWith(RobolectricTestRunner.class)
public class NfcUtilTest {

    public static Bundle nfcA(int sak) {
        Bundle extras = new Bundle();
        extras.putShort("sak", (short) sak);
        extras.putByteArray("atqa", new byte[]{0x04, 0x00});
        return extras;
    }

    public static Tag tag(int[] techs, Bundle[] extras) {
        return ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag",
                ClassParameter.from(byte[].class, new byte[]{0x0A, 0x0B, 0x0C, 0x0D}),
                ClassParameter.from(int[].class, techs),
                ClassParameter.from(Bundle[].class, extras),
                ClassParameter.from(long.class, 5L));
    }

    @Test
    public void uidFormats() {
        byte[] uid = {0x01, 0x02, (byte) 0xFF};
        // Format 0 is uppercase hex. Format 1 is the bytes read big-endian as one number: 0x0102FF
        // = 65536 + 512 + 255 = 66303.
        assertEquals("0102FF", NfcUtil.formatUid(uid, 0));
        assertEquals("66303", NfcUtil.formatUid(uid, 1));
        // Format 2 is little-endian: 0xFF0201 = 16711680 + 512 + 1 = 16712193.
        assertEquals("16712193", NfcUtil.formatUid(uid, 2));
        // Formatting must not reorder the caller's array, even for the reversed format.
        assertArrayEquals(new byte[]{0x01, 0x02, (byte) 0xFF}, uid);
        byte[] longUid = {(byte) 0xFF, 1, 2, 3, 4, 5, 6, 7};
        // Eight bytes are read unsigned. 0xFF01020304050607 is above Long.MAX_VALUE, yet it gives
        // the positive value.
        assertEquals("18374970166623929863", NfcUtil.formatUid(longUid, 1));
        // Both an empty string and a three-digit string give null instead of throwing.
        assertNull(NfcUtil.hexToDecimal(""));
        assertNull(NfcUtil.hexToDecimal("ABC"));
    }

    @Test
    public void aSoundTagIsReturnedAsItIs() {
        Tag tag = tag(new int[]{1, 8}, new Bundle[]{nfcA(0x08), nfcA(0x08)});
        // A tag that needs no repair comes back as the same instance, not as a copy.
        assertSame(tag, NfcUtil.fixNfcTag(tag));
    }

    @Test
    public void mifareClassicWithoutExtrasBorrowsTheNfcAOnes() {
        // A MifareClassic entry with null extras would fail MifareClassic.get. It takes the NfcA
        // extras, and the id is kept.
        Tag fixed = NfcUtil.fixNfcTag(tag(new int[]{1, 8}, new Bundle[]{nfcA(0x08), null}));
        assertArrayEquals(new byte[]{0x0A, 0x0B, 0x0C, 0x0D}, fixed.getId());
        assertNotNull(MifareClassic.get(fixed));
    }

    @Test
    public void splitSakValuesAreJoinedOnTheFirstNfcA() {
        Tag fixed = NfcUtil.fixNfcTag(tag(new int[]{1, 1}, new Bundle[]{nfcA(0x08), nfcA(0x10)}));
        // Two NfcA entries with split SAK values are merged: 0x08 | 0x10 = 0x18.
        assertEquals(0x18, NfcA.get(fixed).getSak());
    }
}
