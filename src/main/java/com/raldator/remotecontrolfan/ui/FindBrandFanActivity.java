/*
 * Hosts the brand list fragment and decides where the flow goes after a brand is picked. The
 * "isMain" extra sets both the fromMain flag and the stored onlyShowSupportBrand preference.
 * navigateNext either returns result 111 to the caller or moves forward to MatchFanActivity.
 */
package com.raldator.remotecontrolfan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.raldator.remotecontrolfan.R;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import app.remote.fan.brand.BrandListFragment;
import app.remote.fan.brand.FanViewUtils;

public class FindBrandFanActivity extends BFYBaseActivity {

    public FragmentManager fragmentManager;
    public BrandListFragment brandFragment;

    public boolean fromMain = false;

    @Override
    public void initAnylayerShow() {
    }

    @Override
    public void onPrepareCreate() {
    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_find_brand_fan;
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
        // Reset on every open so a previous "true2" launch does not leave the flag set.
        PreferenceUtil.put("onlyShowSupportBrand",false);
        if (getIntent() != null) {
            String isMain = getIntent().getStringExtra("isMain");
            if (isMain != null) {
                // Both "true1" and "true2" mark a launch from the main view; a missing or other
                // value leaves fromMain false.
                if (isMain.equals("true1") || isMain.equals("true2")) fromMain = true;

                if(isMain.equals("true2")){
                    PreferenceUtil.put("onlyShowSupportBrand",true);
                }
            }
        }

        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        brandFragment = new BrandListFragment();
        transaction.replace(R.id.tb, brandFragment);
        transaction.commit();


    }

    public void navigateNext() {
        if (FanViewUtils.isDoubleClick()) return;
        if (!fromMain) {
            // Result code 111 is the value FindFanActivity.onActivityResult checks before
            // restarting its search.
            setResult(111, new Intent());
            finish();
        } else {
            // This activity stays open underneath the match screen.
            startActivity(new Intent(this, MatchFanActivity.class));
        }
    }

}
