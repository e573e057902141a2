/*
 * Formats NFC tag UIDs as hex or decimal, and rebuilds a platform Tag whose NfcA and MifareClassic
 * extras are inconsistent. fixNfcTag reads the Tag's parcel in the field order the Tag writes it.
 * It then adjusts the NfcA sak value and the MifareClassic extras, and writes the same fields back
 * to create a new Tag. The original Tag is returned when nothing needs to change.
 */
package app.support;

import android.nfc.Tag;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.NfcA;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.math.BigInteger;

public class NfcUtil {
    /**
     * For bytes {0x01,0x02}: type 1 reads "0102" as 258, type 2 reverses to "0201" and gives 513,
     * and any other type returns "0102".
     */
    public static String formatUid(byte[] bytes, int type) {
        switch (type) {
            case 1:
                return hexToDecimal(bytesToHex(bytes));
            case 2:
                // Clones before reversing so the caller's array keeps its byte order.
                byte[] reversed = bytes.clone();
                reverseBytes(reversed);
                return hexToDecimal(bytesToHex(reversed));
            default:
                return bytesToHex(bytes);
        }
    }


    public static void reverseBytes(byte[] bytes) {
        int length = bytes.length;
        // Swaps in place from both ends. The middle byte of an odd-length array stays where it is.
        for (int i = 0; i < length / 2; i++) {
            byte temp = bytes[i];
            bytes[i] = bytes[length - i - 1];
            bytes[length - i - 1] = temp;
        }
    }


    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes != null) {
            for (byte b : bytes) {
                // Masks with 0xFF so negative bytes print as two digits; for example, -1 becomes
                // "FF" instead of a sign-extended value.
                sb.append(String.format("%02X", b & 0xFF));
            }
        }
        return sb.toString();
    }


    public static String hexToDecimal(String uidHex) {
        // Returns null for null input, odd length or non-hex characters. Empty input also fails
        // this pattern and yields null.
        if (uidHex == null || uidHex.length() % 2 != 0 || !uidHex.matches("[0-9A-Fa-f]+")) {
            return null;
        }

        if (uidHex == null || uidHex.isEmpty()) {
            return "0";
        }

        // 14 hex digits is 56 bits, which always fits in a signed long. Longer strings go through
        // BigInteger.
        if (uidHex.length() <= 14) {
            return Long.toString(Long.parseLong(uidHex, 16));
        } else {
            return new BigInteger(uidHex, 16).toString();
        }
    }


    public static Tag fixNfcTag(Tag tag) {
        if (tag == null) {
            return null;
        }

        String[] techList = tag.getTechList();

        Parcel oldParcel = Parcel.obtain();
        tag.writeToParcel(oldParcel, 0);
        oldParcel.setDataPosition(0);

        // The reads must match the order in which the Tag wrote its fields. A single mismatch
        // shifts every later read.
        int length = oldParcel.readInt();
        byte[] id = new byte[0];
        if (length >= 0) {
            id = new byte[length];
            oldParcel.readByteArray(id);
        }

        // Reading the count before the array gives readIntArray a correctly sized array.
        int[] oldTechList = new int[oldParcel.readInt()];
        oldParcel.readIntArray(oldTechList);

        Bundle[] oldTechExtras = oldParcel.createTypedArray(Bundle.CREATOR);
        int serviceHandle = oldParcel.readInt();
        // Android 14 writes a cookie after the service handle.
        long cookie = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? oldParcel.readLong() : 0;
        int isMock = oldParcel.readInt();
        IBinder tagService;
        // A service binder is present in the parcel only when isMock is 0.
        if (isMock == 0) {
            tagService = oldParcel.readStrongBinder();
        } else {
            tagService = null;
        }
        oldParcel.recycle();

        short sak = 0;
        boolean isFirstSak = true;

        int nfcAIdx = -1;
        int mcIdx = -1;
        boolean modified = false;

        int idx = 0;
        // ORs the sak values of all NfcA entries together, and records the first NfcA index and
        // the last MifareClassic index.
        while (idx < techList.length) {
            if (techList[idx].equals(NfcA.class.getName())) {
                if (nfcAIdx == -1) {
                    nfcAIdx = idx;
                }

                if (oldTechExtras[idx] != null && oldTechExtras[idx].containsKey("sak")) {
                    sak |= oldTechExtras[idx].getShort("sak");
                    // Ends false when the last NfcA entry carrying a sak is not the first NfcA
                    // entry.
                    isFirstSak = nfcAIdx == idx;
                }
            } else if (techList[idx].equals(MifareClassic.class.getName())) {
                mcIdx = idx;
            }
            idx++;
        }

        // For sak 0x08 on the first NfcA entry and 0x10 on a later one, the first entry's extras
        // get 0x18.
        if (!isFirstSak) {
            modified = true;
            oldTechExtras[nfcAIdx].putShort("sak", sak);
        }

        // A MifareClassic entry with no extras borrows the first NfcA entry's extras, sharing the
        // same Bundle.
        if (nfcAIdx != -1 && mcIdx != -1 && oldTechExtras[mcIdx] == null) {
            oldTechExtras[mcIdx] = oldTechExtras[nfcAIdx];
            modified = true;
        }

        if (!modified) {
            return tag;
        }

        // Writes the fields in the same order they were read, so the Tag can parse the new parcel.
        Parcel newParcel = Parcel.obtain();
        newParcel.writeInt(id.length);
        newParcel.writeByteArray(id);
        newParcel.writeInt(oldTechList.length);
        newParcel.writeIntArray(oldTechList);
        newParcel.writeTypedArray(oldTechExtras, 0);
        newParcel.writeInt(serviceHandle);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) newParcel.writeLong(cookie);
        newParcel.writeInt(isMock);
        if (isMock == 0) {
            newParcel.writeStrongBinder(tagService);
        }
        // Rewinds the parcel so the Tag reads from the start.
        newParcel.setDataPosition(0);

        Tag newTag = Tag.CREATOR.createFromParcel(newParcel);
        newParcel.recycle();
        return newTag;
    }
}
