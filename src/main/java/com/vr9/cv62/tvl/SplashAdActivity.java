/*
 * Shows a splash ad over the already running app and closes itself when the ad loader signals to
 * move on. If app init has not finished, it closes at once without loading an ad.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;

import app.support.SkipPagerListener;
import app.support.SplashAdLoader;

public class SplashAdActivity extends BaseActivity {
    @BindView(R.id.splash_container)
    public FrameLayout container;

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (!App.getSharedInstance().initDone) {
            finish();
            return;
        }
        showSplashAd();
    }

    public final void showSplashAd() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Passes true, so the loader is always told to skip on, and skipping only closes
                // this screen.
                SplashAdLoader.showSplashAd(SplashAdActivity.this, container, true, new SkipPagerListener() {
                    @Override
                    public void skipNextPager() {
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Back is ignored so the ad cannot be dismissed early.
     */
    @Override
    public void onBackPressed() {
    }
}
