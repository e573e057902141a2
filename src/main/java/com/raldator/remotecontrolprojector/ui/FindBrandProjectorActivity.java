/*
 * Hosts a BrandFragment in container tb and takes its mode from the isMain extra. "true1" and
 * "true2" both mark it as opened from the main view, and "true2" also stores onlyShowSupportBrand
 * as true in preferences. onNextClick then either opens MatchProjectorActivity (main-view mode) or
 * returns result 111 to its caller and closes. With no extra, or any other value, it behaves in
 * caller-result mode.
 */
package com.raldator.remotecontrolprojector.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import projector.remote.ui.BrandFragment;
import projector.remote.ui.ViewUtils;

public class FindBrandProjectorActivity extends BFYBaseActivity {

    public FragmentManager fragmentManager;
    public BrandFragment brandFragment;
    public boolean fromMain = false;

    public void onNextClick() {
        if (ViewUtils.isFastClick()) {
            return;
        }
        if (fromMain) {
            startActivity(new Intent(this, MatchProjectorActivity.class));
        } else {
            // 111 is the result FindProjectorActivity checks for request 1001 to restart its
            // search.
            setResult(111, new Intent());
            finish();
        }
    }

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_find_brand_projector;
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
        // Reset on every creation, before the extra is read, so a "true2" launch does not leave
        // the flag set for later launches.
        PreferenceUtil.put("onlyShowSupportBrand", false);
        if (getIntent() != null) {
            String isMain = getIntent().getStringExtra("isMain");
            if (isMain != null) {
                fromMain = isMain.equals("true1") || isMain.equals("true2");
                if (isMain.equals("true2")) {
                    PreferenceUtil.put("onlyShowSupportBrand", true);
                }
            }
        }
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A new fragment is made each time initBaseView runs; replace swaps out whatever tb held.
        brandFragment = new BrandFragment();
        transaction.replace(R.id.tb, brandFragment);
        transaction.commit();
    }

    @Override
    public void initAnylayerShow() {

    }
}
