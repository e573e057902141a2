/*
 * Shows a static help page whose back button just finishes it. It is opened from FindAirActivity's
 * method button and from RemoteControlAirView's help entry.
 */
package com.raldator.remotecontrolair.ui;

import android.os.Bundle;
import android.view.View;

import com.raldator.remotecontrolair.R;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import app.remote.air.ui.ClickGuard;

public class RcAirUseHelpActivity  extends BFYBaseActivity {

    @Override
    public void initBaseView(Bundle bundle) {
        ClickGuard.syncStatusBarHeight(this, findViewById(R.id.iv_screen));
        setBarForWhite();

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_rc_air_use_help;
    }

    @Override
    public void onPrepareCreate() {
    }

    @Override
    public void initAnylayerShow() {
    }
}
