/*
 * Shows a screen whose button opens KnowContentActivity and whose back icon closes it; initView
 * pads the top image for the status bar and then registers one shared click listener for both.
 */
package com.vr9.cv62.tvl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.vr9.cv62.tvl.base.BaseActivity;

public class KnowActivity extends BaseActivity {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;

    @Override
    public int getLayout() {
        return R.layout.activity_know;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        setStatusHeight(iv_screen);

        bindClicks();
    }

    public final void bindClicks() {
        // The back icon and the button share this lambda, which chooses its action from
        // view.getId().
        addClick(new int[] { R.id.iv_know_back_1, R.id.btn_know_1 }, view -> {

            // Taps for which isFastClick returns true are ignored, so rapid taps do not start
            // KnowContentActivity more than once.
            if (isFastClick()) return;

            switch (view.getId()) {
                case R.id.iv_know_back_1:
                    finish();
                    break;

                case R.id.btn_know_1:
                    // Starts the detail screen on top; this activity stays in the back stack.
                    startActivity(new Intent(KnowActivity.this, KnowContentActivity.class));
                    break;
            }
        });
    }
}
