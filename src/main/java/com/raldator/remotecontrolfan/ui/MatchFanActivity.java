/*
 * Screen that places a PairingFragment into its container, adjusts the top spacer for display
 * cutouts and uses a white bar style. The close button finishes it.
 */
package com.raldator.remotecontrolfan.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.raldator.remotecontrolfan.R;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import app.remote.fan.brand.FanViewUtils;
import app.remote.fan.brand.PairingFragment;

public class MatchFanActivity extends BFYBaseActivity {

    /**
     * Created once with the activity instance and reused by the replace transaction below.
     */
    public PairingFragment matchFragment = new PairingFragment();
    public FragmentManager fragmentManager;

    @Override
    public void initAnylayerShow() {
    }

    @Override
    public void onPrepareCreate() {
    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_match_fan;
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

        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in the R.id.tb container before adding this one.
        transaction.replace(R.id.tb, matchFragment);
        transaction.commit();

    }

}
