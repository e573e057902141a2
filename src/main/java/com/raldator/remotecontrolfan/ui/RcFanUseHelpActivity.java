/*
 * Static help screen that adjusts the top spacer for display cutouts, uses a white bar style and
 * closes from its back button.
 */
package com.raldator.remotecontrolfan.ui;

import android.os.Bundle;
import android.view.View;

import com.raldator.remotecontrolfan.R;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import app.remote.fan.brand.FanViewUtils;

public class RcFanUseHelpActivity extends BFYBaseActivity {

    @Override
    public void initAnylayerShow() {

    }


    @Override
    public void onPrepareCreate() {
    }


    @Override
    public int getBaseLayout() {
        return R.layout.activity_rc_fan_use_help;
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        FanViewUtils.applyCutoutHeight(this, findViewById(R.id.iv_screen));
        setBarForWhite();
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

}
