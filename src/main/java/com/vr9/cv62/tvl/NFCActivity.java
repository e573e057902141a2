/*
 * Reads an NFC card's ID and walks the user through a timed read-then-write sequence before
 * passing the ID to SaveNfcActivity. Foreground dispatch, enabled between onResume and onPause,
 * delivers tags to onNewIntent, which resolves the tag into uid and starts the read phase.
 * Separate Handler/Runnable pairs drive the phases: a 1 s connect poll, a 5 s read-success step, a
 * 700 ms dot animation and a 6 s write-success step that opens the save screen. The reading flag
 * gates new tags, and onDestroy removes every pending callback.
 */
package com.vr9.cv62.tvl;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Typeface;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;

import app.support.AppUtils;
import app.support.NfcUtil;
import com.vr9.cv62.tvl.util.nfc.NfcTagTool;

public class NFCActivity extends BaseActivity {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.tv_tips)
    public TextView tv_tips;
    @BindView(R.id.tv_t)
    public TextView tv_t;
    @BindView(R.id.iv_bg)
    public ImageView iv_bg;

    public NfcAdapter nfcAdapter;
    public PendingIntent pendingIntent;
    public Tag tag;
    /**
     * Formatted ID of the last resolved tag; it stays empty until resolveIntent formats one, and
     * readSuccessTask shows the ID label only when it is non-empty.
     */
    public String uid = "";
    /**
     * True from the first accepted tag intent until readTag sees a failed connect; while true,
     * later tag intents are ignored and the timeout prompt is suppressed.
     */
    public boolean reading;

    public Handler timeoutHandler = new Handler();
    /**
     * Posted 10 s after initView; it shows the no-card prompt only if no tag has started a read by
     * then.
     */
    public Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            // The binding's unbind sets tv_tips to null, so a callback arriving after that returns
            // without touching views.
            if (tv_tips == null) {
                return;
            }
            if (!reading) {
                tv_tips.setTypeface(Typeface.DEFAULT);
                tv_tips.setText("未检测到卡片，请确认是否贴卡");
            }
        }
    };
    public Handler retryHandler = new Handler();
    /**
     * Re-runs readTag, which reposts this task every second while the card still connects, so it
     * polls for card presence until readSuccessTask removes it.
     */
    public Runnable retryTask = new Runnable() {
        @Override
        public void run() {
            readTag();
        }
    };
    public Handler readSuccessHandler = new Handler();
    /**
     * Fires 5 s after startReading unless readTag fails first; it stops polling, shows the ID and
     * starts the write phase, scheduling writeSuccessTask 6 s later.
     */
    public Runnable readSuccessTask = new Runnable() {
        @Override
        public void run() {
            if (tv_tips == null) {
                return;
            }
            retryHandler.removeCallbacks(retryTask);
            AppUtils.showToast(NFCActivity.this, "读取成功");
            if (!uid.equals("")) {
                tv_t.setText("卡片ID：" + uid);
            }
            tv_tips.setText("正在写入NFC ID文件.");
            startWriteAnimation();
            writeSuccessHandler.postDelayed(writeSuccessTask, 6000);
        }
    };
    public Handler writeSuccessHandler = new Handler();
    /**
     * Ends the write phase: it stops the dot animation, passes uid to SaveNfcActivity under the
     * "uid" extra and finishes this screen.
     */
    public Runnable writeSuccessTask = new Runnable() {
        @Override
        public void run() {
            if (tv_tips == null) {
                return;
            }
            AppUtils.showToast(NFCActivity.this, "写入成功");
            if (writeHandler != null) {
                writeHandler.removeCallbacks(writeAnimationTask);
            }
            tv_tips.setText("写入成功");
            Intent intent = new Intent(NFCActivity.this, SaveNfcActivity.class);
            intent.putExtra("uid", uid);
            startActivity(intent);
            finish();
        }
    };
    /**
     * Counts animation frames; the tick modulo 3 picks one, two or three trailing dots.
     */
    public int writeTick = 0;
    public Handler writeHandler = new Handler();
    /**
     * Runs 500 ms after startWriteAnimation, then every 700 ms until removed. writeTick is
     * incremented before use, so after the one-dot text set by readSuccessTask the frames go 1 to
     * two dots, 2 to three, 3 to one, and repeat.
     */
    public Runnable writeAnimationTask = new Runnable() {
        @Override
        public void run() {
            if (tv_tips == null) {
                return;
            }
            writeTick++;
            if (writeTick % 3 == 0) {
                tv_tips.setText("正在写入NFC ID文件.");
            } else if (writeTick % 3 == 1) {
                tv_tips.setText("正在写入NFC ID文件..");
            } else {
                tv_tips.setText("正在写入NFC ID文件...");
            }
            writeHandler.postDelayed(this, 700);
        }
    };

    @Override
    public int getLayout() {
        return R.layout.activity_nfc;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        timeoutHandler.postDelayed(timeoutTask, 10000);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (retryHandler != null) {
            retryHandler.removeCallbacks(retryTask);
        }
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacks(timeoutTask);
        }
        if (readSuccessHandler != null) {
            readSuccessHandler.removeCallbacks(readSuccessTask);
        }
        if (writeSuccessHandler != null) {
            writeSuccessHandler.removeCallbacks(writeSuccessTask);
        }
        if (writeHandler != null) {
            writeHandler.removeCallbacks(writeAnimationTask);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!reading) {
            reading = true;
            resolveIntent(intent);
            startReading();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (nfcAdapter != null) {
            // Null filters and tech lists dispatch any discovered tag to pendingIntent while this
            // activity is in the foreground; pendingIntent targets this activity.
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, null, null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs before onResume, so the adapter and pendingIntent are ready when dispatch is
        // enabled. The adapter is null on devices without NFC, which the null checks in onResume
        // and onPause handle.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, NFCActivity.class), 0);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * 解析NFC消息
     */
    public final void resolveIntent(Intent intent) {
        // The result of fixNfcTag replaces the raw tag; if it is null, the method returns with tag
        // null and uid unchanged.
        tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);//获取到tag信息
        tag = NfcUtil.fixNfcTag(tag);

        if (tag == null) {
            return;
        }

        for (String item : tag.getTechList()) {
            Log.e("hhc", "resolveIntent tag: " + item);
        }

        // The stored "uid_format" preference, default 0, selects how formatUid renders the tag's
        // ID bytes.
        int format = App.getDefaultPrefs().getInt("uid_format", 0);
        uid = NfcUtil.formatUid(tag.getId(), format);
    }

    /**
     * Checks that the card is still reachable by connecting to it and closing it. A failed connect
     * ends the read: reading resets so a new tag can start over, and the timeout and success steps
     * are cancelled. Otherwise the next poll is queued 1 s later, including when tag is null or
     * NfcTagTool.of returns null.
     */
    public final void readTag() {
        if (tv_tips == null) {
            return;
        }
        boolean readError = false;
        if (null != tag) {
            NfcTagTool tagTool = NfcTagTool.of(tag);
            if (tagTool != null) {
                // 尝试连接卡片，连接失败视为读取失败
                try {
                    tagTool.connect();
                    tagTool.close();
                } catch (Exception e) {
                    readError = true;
                }
            }
        }

        if (readError) {
            reading = false;
            AppUtils.showToast(NFCActivity.this, "读取失败");
            tv_tips.setText("未检测到卡片，请确认是否贴卡");
            timeoutHandler.removeCallbacks(timeoutTask);
            readSuccessHandler.removeCallbacks(readSuccessTask);
        } else {
            retryHandler.postDelayed(retryTask, 1000);
        }
    }

    /**
     * Shows the reading prompt and schedules the first poll at 1 s and the success step at 5 s;
     * removing each before posting keeps at most one of each pending.
     */
    public final void startReading() {
        tv_tips.setTypeface(Typeface.DEFAULT);
        tv_tips.setText("正在读取卡片ID，读取过程中请勿移动卡片");
        retryHandler.removeCallbacks(retryTask);
        retryHandler.postDelayed(retryTask, 1000);
        readSuccessHandler.removeCallbacks(readSuccessTask);
        readSuccessHandler.postDelayed(readSuccessTask, 5000);
    }

    public final void startWriteAnimation() {
        // Removing first keeps a single animation chain running if this is called twice.
        writeHandler.removeCallbacks(writeAnimationTask);
        writeHandler.postDelayed(writeAnimationTask, 500);
    }
}
