package com.vr9.cv62.tvl.util.nfc;

import android.nfc.Tag;
import android.nfc.tech.MifareClassic;

import java.io.IOException;

/**
 * Wraps a tag's MifareClassic technology.
 */
public class NfcTagTool {
    public final MifareClassic mifareClassic;

    public NfcTagTool(MifareClassic mifareClassic) {
        this.mifareClassic = mifareClassic;
    }

    /**
     * Null when the tag has no MifareClassic technology.
     */
    public static NfcTagTool of(Tag tag) {
        // MifareClassic.get returns null for tags that lack MIFARE Classic support.
        MifareClassic mifareClassic = MifareClassic.get(tag);
        return mifareClassic == null ? null : new NfcTagTool(mifareClassic);
    }

    /**
     * Blocking tag I/O, so keep it off the main thread.
     */
    public void connect() throws IOException {
        mifareClassic.connect();
    }

    public void close() throws IOException {
        mifareClassic.close();
    }
}
