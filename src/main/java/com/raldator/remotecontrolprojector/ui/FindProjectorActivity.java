/*
 * Runs a timed search animation and then offers next steps. startSearch chains three stages of 3
 * seconds each through fresh Handlers, and each stage calls showStage, which restarts tipsRunnable
 * on the shared handler to cycle one to three dots on the stage text every 400 ms. After about 9
 * seconds the finding layout is hidden and the result layout shown, whose buttons open
 * FindBrandProjectorActivity for request 1001 or the help screen. A result of 111 for that request
 * restarts the search. onDestroy nulls handler, and the chained stage callbacks treat that null as
 * a stop signal.
 */
package com.raldator.remotecontrolprojector.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import projector.remote.ui.ScaleTouchListener;
import projector.remote.ui.ViewUtils;

public class FindProjectorActivity extends BFYBaseActivity {

    public LinearLayout findingLayout;
    public ConstraintLayout findOverLayout;
    public TextView handleButton;
    public TextView methodButton;
    public TextView tipsText;

    /**
     * Carries only tipsRunnable; the stage timers post on separate Handlers, so removeCallbacks
     * here cannot cancel them.
     */
    public Handler handler = new Handler();

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_find_projector;
    }

    @Override
    public void initBaseView(Bundle bundle) {
        ViewUtils.applyStatusBarHeight(this, findViewById(R.id.iv_screen));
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
        handleButton.setOnTouchListener(new ScaleTouchListener(this));
        methodButton.setOnTouchListener(new ScaleTouchListener(this));
        handleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ViewUtils.isFastClick()) {
                    return;
                }
                // Request code 1001 is matched in onActivityResult.
                startActivityForResult(new Intent(FindProjectorActivity.this, FindBrandProjectorActivity.class), 1001);
            }
        });
        methodButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ViewUtils.isFastClick()) {
                    return;
                }
                startActivity(new Intent(FindProjectorActivity.this, RcProjectorUseHelpActivity.class));
            }
        });
        tipsText = findViewById(R.id.tv_connect_tips);
        // Starts as soon as the views are bound; showStage does nothing while findingLayout is
        // null.
        startSearch();
    }

    @Override
    public void initAnylayerShow() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 is returned by FindBrandProjectorActivity when it was not opened from the main screen
        if (requestCode == 1001 && resultCode == 111) {
            // Confirms the views were bound before restarting, since startSearch touches them.
            if (handleButton != null) {
                startSearch();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The search steps check handler, so clearing it ends them with the screen.
        handler.removeCallbacks(tipsRunnable);
        handler = null;
    }

    // Runs the three search stages, 3 seconds each, then shows the result layout
    public final void startSearch() {
        // Timeline: stage 0 at once, stage 1 at 3 s, stage 2 at 6 s, result layout at 9 s.
        showStage(0);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    showStage(1);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (handler != null) {
                                showStage(2);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // findingLayout is checked here because this step touches
                                        // the layouts directly.
                                        if (handler != null  && findingLayout != null) {
                                            findingLayout.setVisibility(View.INVISIBLE);
                                            findOverLayout.setVisibility(View.VISIBLE);
                                            // Stops the dot cycle once the result layout is up.
                                            handler.removeCallbacks(tipsRunnable);
                                            // Reset so the next run starts its cycle at one dot.
                                            scanStep = 0;
                                        }
                                    }
                                }, 3000);
                            }
                        }
                    }, 3000);
                }
            }
        }, 3000);
    }

    /**
     * 0 and 1 pick the first two tips; any other value picks the third.
     */
    public int stage;

    /**
     * Shows the finding layout with a one-dot tip, then arms the dot cycle 400 ms later.
     */
    public final void showStage(int newStage) {
        if (findingLayout != null) {
            this.stage = newStage;
            findingLayout.setVisibility(View.VISIBLE);
            findOverLayout.setVisibility(View.INVISIBLE);
            if (stage == 0) {
                tipsText.setText("正在查找设备 .");
            } else if (stage == 1) {
                tipsText.setText("正在检测红外信号 .");
            } else {
                tipsText.setText("正在匹配红外编码 .");
            }
            // Removing first keeps only one tipsRunnable chain queued; without it, each stage
            // would add another chain and the dots would advance faster.
            handler.removeCallbacks(tipsRunnable);
            handler.postDelayed(tipsRunnable, 400);
        }
    }

    /**
     * Grows by one per tick and is not reset between stages; scanStep % 3 picks the dot count,
     * e.g. 4 % 3 = 1 gives two dots.
     */
    public int scanStep;
    public Runnable tipsRunnable = new Runnable() {
        @Override
        public void run() {
            if (handleButton != null) {
                updateTips(scanStep % 3);
            }
            scanStep++;
            // Reposts itself every 400 ms until removed from handler.
            handler.postDelayed(tipsRunnable, 400);
        }
    };

    // Animates the trailing dots of the current stage's tip
    public final void updateTips(int index) {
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
