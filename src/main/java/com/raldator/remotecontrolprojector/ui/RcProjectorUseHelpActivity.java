/*
 * Static help screen: it pads the header for the status bar, switches to the white bar style and
 * finishes on the back button, keeping no state.
 */
package com.raldator.remotecontrolprojector.ui;

import android.os.Bundle;
import android.view.View;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import projector.remote.ui.ViewUtils;

public class RcProjectorUseHelpActivity extends BFYBaseActivity {

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_rc_projector_use_help;
    }

    @Override
    public void initBaseView(Bundle bundle) {
        ViewUtils.applyStatusBarHeight(this, findViewById(R.id.iv_screen));
        setBarForWhite();
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initAnylayerShow() {

    }
}
