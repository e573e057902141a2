/*
 * Shows a ProjectorConnectFragment in container tb under a header padded for the status bar, with
 * a close button that finishes the screen. The fragment is created with the activity and attached
 * once the layout exists.
 */
package com.raldator.remotecontrolprojector.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import projector.remote.ui.ProjectorConnectFragment;
import projector.remote.ui.ViewUtils;

public class MatchProjectorActivity extends BFYBaseActivity {

    public FragmentManager fragmentManager;
    public ProjectorConnectFragment matchFragment;

    public MatchProjectorActivity() {
        // Created when the activity is constructed, before any view exists; initBaseView is what
        // attaches it.
        matchFragment = new ProjectorConnectFragment();
    }

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_match_projector;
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
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace swaps out whatever tb holds, so only this fragment shows there.
        transaction.replace(R.id.tb, matchFragment);
        transaction.commit();
    }

    @Override
    public void initAnylayerShow() {

    }


}
