/*
 * Plays a timed "searching" screen with three message stages of 3 s each, then swaps in the
 * finished layout. A self-reposting runnable cycles one to three trailing dots on the current
 * stage's text. The handler, stage and animStep fields are shared between the runnable, showStage
 * and updateTips. Nulling handler in onDestroy acts as the signal that ends any pending steps.
 * Buttons open brand selection for a result and the help screen.
 */
package com.raldator.remotecontrolfan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raldator.remotecontrolfan.R;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import app.remote.fan.brand.FanViewUtils;
import app.remote.fan.brand.ScaleTouchListener;

public class FindFanActivity extends BFYBaseActivity {

    /**
     * Drives the dot animation; it is set to null in onDestroy, and the posted search steps use
     * that as their stop signal.
     */
    public Handler handler = new Handler();
    // 每 400ms 循环切换提示文字末尾的点
    public Runnable statusRunnable = new Runnable() {
        @Override
        public void run() {
            // animStep % 3 cycles 0, 1, 2, giving one, two and three dots; for example animStep 4
            // gives index 1, which shows two dots.
            if (handleText != null) updateTips(animStep % 3);
            animStep++;
            // Reposts itself indefinitely; only removeCallbacks on this handler stops it.
            handler.postDelayed(statusRunnable, 400);
        }
    };
    public TextView handleText;
    public TextView methodText;
    public LinearLayout findingLayout;
    public ConstraintLayout findOverLayout;
    public TextView tipsText;
    public int animStep = 0;
    /**
     * 0 and 1 pick the first two messages; any other value shows the third.
     */
    public int stage = 0;

    @Override
    public void initAnylayerShow() {
    }


    @Override
    public void onPrepareCreate() {
    }


    @Override
    public int getBaseLayout() {
        return R.layout.activity_find_fan;
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        FanViewUtils.applyCutoutHeight(this, findViewById(R.id.iv_screen));
        setBarForWhite();
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findingLayout = findViewById(R.id.ll_finding);
        findOverLayout = findViewById(R.id.cl_find_over);
        handleText = findViewById(R.id.tv_handle);
        methodText = findViewById(R.id.tv_method);

        handleText.setOnTouchListener(new ScaleTouchListener(this));
        methodText.setOnTouchListener(new ScaleTouchListener(this));

        handleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FanViewUtils.isDoubleClick()) return;
                // Request code 1001 pairs with the check in onActivityResult.
                startActivityForResult(new Intent(FindFanActivity.this, FindBrandFanActivity.class), 1001);
            }
        });
        methodText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FanViewUtils.isDoubleClick()) return;
                startActivity(new Intent(FindFanActivity.this, RcFanUseHelpActivity.class));
            }
        });

        tipsText = findViewById(R.id.tv_connect_tips);

        runSearchSequence();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1001) {
            // Restarts only when FindBrandFanActivity returned 111, which happens when it was not
            // opened from the main view.
            if (resultCode == 111 && handleText != null) runSearchSequence(); // 重新查找
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The search steps check handler, so clearing it ends them with the screen.
        handler.removeCallbacks(statusRunnable);
        handler = null;
    }

    public final void runSearchSequence() {
        // Timeline: stage 0 at 0 s, stage 1 at 3 s, stage 2 at 6 s, finished layout at 9 s.
        showStage(0);
        // Each step posts on a fresh Handler rather than the field, so removeCallbacks on the
        // field never cancels these; only the null checks stop them.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // handler is cleared in onDestroy, so this check stops the steps once the
                // activity is closed.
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
                                        if (handler != null && findingLayout != null) {
                                            findingLayout.setVisibility(View.INVISIBLE);
                                            findOverLayout.setVisibility(View.VISIBLE);
                                            // Stops the dots and resets animStep so the next run
                                            // starts again with one dot.
                                            handler.removeCallbacks(statusRunnable);
                                            animStep = 0;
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
     * Sets the stage, shows the searching layout with a one-dot message, and restarts the dot
     * runnable so the next dot change lands 400 ms later.
     */
    public final void showStage(int newStage) {
        if (findingLayout != null) {
            stage = newStage;
            findingLayout.setVisibility(View.VISIBLE);
            findOverLayout.setVisibility(View.INVISIBLE);
            if (newStage == 0) tipsText.setText("正在查找设备 .");
            else if (newStage == 1) tipsText.setText("正在检测红外信号 .");
            else tipsText.setText("正在匹配红外编码 .");
            // Removing before posting keeps at most one pending copy of the runnable, even when
            // stages change quickly.
            handler.removeCallbacks(statusRunnable);
            handler.postDelayed(statusRunnable, 400);
        }
    }


    /**
     * Rewrites the current stage's message with index + 1 dots; an index outside 0 to 2 leaves the
     * text unchanged.
     */
    public final void updateTips(int index) {
        switch (index) {
            case 0:
                if (stage == 0) tipsText.setText("正在查找设备 .");
                else if (stage == 1) tipsText.setText("正在检测红外信号 .");
                else tipsText.setText("正在匹配红外编码 .");
                break;
            case 1:
                if (stage == 0) tipsText.setText("正在查找设备 ..");
                else if (stage == 1) tipsText.setText("正在检测红外信号 ..");
                else tipsText.setText("正在匹配红外编码 ..");
                break;
            case 2:
                if (stage == 0) tipsText.setText("正在查找设备 ...");
                else if (stage == 1) tipsText.setText("正在检测红外信号 ...");
                else tipsText.setText("正在匹配红外编码 ...");
                break;
        }
    }

}
