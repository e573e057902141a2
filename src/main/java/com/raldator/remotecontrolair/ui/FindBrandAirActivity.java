/*
 * Hosts BrandFragment so the user can pick an air-conditioner brand. How it was launched, read
 * from the isMain extra, decides two things: whether it counts as opened from the main view, and
 * whether the onlyShowSupportBrand preference is switched on. finishOrNext either returns result
 * 111 to FindAirActivity and closes, or opens MatchAirActivity when it came from the main view.
 */
package com.raldator.remotecontrolair.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.raldator.remotecontrolair.R;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import app.remote.air.ui.BrandFragment;
import app.remote.air.ui.ClickGuard;

public class FindBrandAirActivity extends BFYBaseActivity {

    public FragmentManager fragmentManager;
    public BrandFragment brandFragment;


    /**
     * This is true only when isMain is "true1" or "true2".
     */
    public boolean fromMain = false;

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

        // The preference is reset to false on every launch, so an earlier "true2" launch does not
        // carry over. It is written before the fragment transaction below commits.
        PreferenceUtil.put("onlyShowSupportBrand",false);
        if (getIntent() != null) {
            String isMain = getIntent().getStringExtra("isMain");
            if (isMain != null) {
                // "true1" means from main only. "true2" means from main and supported brands only.
                // A missing or other value sets neither.
                fromMain = isMain.equals("true1") || isMain.equals("true2");

                if (isMain.equals("true2")){
                    // 设置 只显示支持的品牌
                    PreferenceUtil.put("onlyShowSupportBrand",true);
                }
            }
        }


        fragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        brandFragment = new BrandFragment();
        transaction.replace(R.id.tb, brandFragment);
        transaction.commit();

    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_find_brand_air;
    }

    @Override
    public void onPrepareCreate() {
    }

    @Override
    public void initAnylayerShow() {
    }

    /**
     * Throttled by ClickGuard. When not opened from main, result 111 with request 1001 makes
     * FindAirActivity restart its search.
     */
    public void finishOrNext() {
        if (ClickGuard.isFastClick()) return;
        if (!fromMain) {
            setResult(111, new Intent());
            finish();
        } else {
            // fromMain去match页
            // This activity is not finished here, so going back from matching returns to the brand
            // list.
            startActivity(new Intent(this, MatchAirActivity.class));
        }
    }
}
