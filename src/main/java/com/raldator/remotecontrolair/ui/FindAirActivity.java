/*
 * Runs a timed, three-stage search screen and then shows a result panel with a manual-pairing
 * button and a help button. setStage sets the stage text and restarts stepRunnable, which adds one
 * to three dots to that text every 400 ms. startSearch chains three 3-second delays: stage 0, then
 * stage 1, then stage 2, then the result panel. The handler field is shared by the dot loop and
 * the delayed steps, which check it before acting, and onDestroy sets it to null. A pairing result
 * of 111 for request 1001 starts the whole search again.
 */
package com.raldator.remotecontrolair.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raldator.remotecontrolair.R;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import app.remote.air.ui.ClickGuard;
import app.remote.air.ui.PressScaleListener;

public class FindAirActivity extends BFYBaseActivity {

    public LinearLayout findingLayout;
    public ConstraintLayout findOverLayout;

    public TextView tipsText;

    public TextView handleButton, methodButton;

    /**
     * Holds the current stage for updateTipText: 0, 1, or any other value for the third text.
     */
    public int stage;

    public Handler handler = new Handler();

    /**
     * This counter only grows while the loop runs and is reset to 0 when the result panel appears.
     * stepIndex % 3 picks the dot count.
     */
    public int stepIndex;

    /**
     * Each run shows the next dot step and reschedules itself 400 ms later. For example, stepIndex
     * 0, 1, 2, 3 gives one, two, three, then one dot.
     */
    public Runnable stepRunnable = new Runnable() {
        @Override
        public void run() {
            // handleButton is used as a sign that initBaseView has bound the views, so tipsText
            // can be written.
            if (handleButton != null) {
                updateTipText(stepIndex % 3);
            }
            stepIndex++;
            handler.postDelayed(this, 400);
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initBaseView(Bundle bundle) {
        ClickGuard.syncStatusBarHeight(this, findViewById(R.id.iv_screen));
        setBarForWhite();

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findingLayout = findViewById(R.id.ll_finding);
        findOverLayout = findViewById(R.id.cl_find_over);

        handleButton = findViewById(R.id.tv_handle);
        methodButton = findViewById(R.id.tv_method);

        handleButton.setOnTouchListener(new PressScaleListener(this));
        methodButton.setOnTouchListener(new PressScaleListener(this));

        handleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1001 is matched in onActivityResult, where result 111 restarts the
                // search.
                if (ClickGuard.isFastClick()) return;
                // 手动配对
                startActivityForResult(new Intent(FindAirActivity.this, FindBrandAirActivity.class), 1001);
            }
        });

        methodButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) return;
                // 使用教程
                startActivity(new Intent(FindAirActivity.this, RcAirUseHelpActivity.class));
            }
        });

        tipsText = findViewById(R.id.tv_connect_tips);

        // The search starts as soon as the views are bound, with no user action needed.
        startSearch();
    }

    /**
     * 开启查找
     */
    public final void startSearch() {
        // The timeline is stage 0 at 0 s, stage 1 at 3 s, stage 2 at 6 s, and the result panel at
        // 9 s.
        setStage(0);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // These delayed steps use fresh Handlers, not the field, so removeCallbacks on
                // handler never cancels them; onDestroy clears handler to end them.
                if (handler == null) return;
                setStage(1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (handler == null) return;
                        setStage(2);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (handler == null) return;
                                // When the result panel is shown, the dot loop stops and stepIndex
                                // resets, so the next search starts again at one dot.
                                if (findingLayout != null) {
                                    findingLayout.setVisibility(View.INVISIBLE);
                                    findOverLayout.setVisibility(View.VISIBLE);
                                    handler.removeCallbacks(stepRunnable);
                                    stepIndex = 0;
                                }
                            }
                        }, 3000);
                    }
                }, 3000);
            }
        }, 3000);
    }


    @Override
    public int getBaseLayout() {
        return R.layout.activity_find_air;
    }

    @Override
    public void onPrepareCreate() {
    }

    @Override
    public void initAnylayerShow() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 is the result FindBrandAirActivity.finishOrNext sets when it was not opened from the
        // main view.
        if (requestCode == 1001 && resultCode == 111) {
            if (handleButton != null) {
                startSearch();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The search steps check handler, so clearing it ends them with the screen.
        handler.removeCallbacks(stepRunnable);
        handler = null;
    }

    /**
     * @param stage 0查找设备  1检测红外信号  其他为匹配红外编码
     */
    public final void setStage(int stage) {
        // Nothing happens before the views are bound.
        if (findingLayout != null) {
            this.stage = stage;
            findingLayout.setVisibility(View.VISIBLE);
            findOverLayout.setVisibility(View.INVISIBLE);
            // These texts match updateTipText index 0, so the first dot step after 400 ms shows no
            // jump.
            if (stage == 0) {
                tipsText.setText("正在查找设备 .");
            } else if (stage == 1) {
                tipsText.setText("正在检测红外信号 .");
            } else {
                tipsText.setText("正在匹配红外编码 .");
            }

            // Old callbacks are removed before posting, so repeated stage changes keep a single
            // dot loop instead of stacking several.
            handler.removeCallbacks(stepRunnable);
            handler.postDelayed(stepRunnable, 400);
        }
    }


    /**
     * Only index values 0 to 2 change the text, and any other index leaves it as it is. The caller
     * passes stepIndex % 3, which stays within 0 to 2 while stepIndex is not negative.
     */
    public final void updateTipText(int index) {
        switch (index) {
            case 0:
                if (stage == 0) {
                    tipsText.setText("正在查找设备 .");
                } else if (stage == 1) {
                    tipsText.setText("正在检测红外信号 .");
                } else {
                    tipsText.setText("正在匹配红外编码 .");
                }
                break;
            case 1:
                if (stage == 0) {
                    tipsText.setText("正在查找设备 ..");
                } else if (stage == 1) {
                    tipsText.setText("正在检测红外信号 ..");
                } else {
                    tipsText.setText("正在匹配红外编码 ..");
                }

                break;
            case 2:
                if (stage == 0) {
                    tipsText.setText("正在查找设备 ...");
                } else if (stage == 1) {
                    tipsText.setText("正在检测红外信号 ...");
                } else {
                    tipsText.setText("正在匹配红外编码 ...");
                }
                break;
        }
    }
}
