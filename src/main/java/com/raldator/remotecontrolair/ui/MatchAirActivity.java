/*
 * Hosts AirConnectFragment in the tb container under a close button. It is opened by the
 * add-my-remote entry of RemoteControlAirView and by FindBrandAirActivity when that screen was
 * opened from the main view.
 */
package com.raldator.remotecontrolair.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.raldator.remotecontrolair.R;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import app.remote.air.ui.AirConnectFragment;
import app.remote.air.ui.ClickGuard;

public class MatchAirActivity extends BFYBaseActivity {

    public FragmentManager fragmentManager;
    /**
     * The fragment instance is created together with the activity and attached in initBaseView.
     */
    public AirConnectFragment matchFragment = new AirConnectFragment();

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


        fragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace clears anything already in tb, so the container holds only this fragment.
        transaction.replace(R.id.tb, matchFragment);
        transaction.commit();

    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_match_air;
    }

    @Override
    public void onPrepareCreate() {
    }

    @Override
    public void initAnylayerShow() {

    }
}
