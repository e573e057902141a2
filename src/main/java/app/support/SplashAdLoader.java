/*
 * Shows the splash ad through the ad library, using the server and the remote adJson and splashAd
 * parameters; splashAd defaults to "one". Progress is logged for new users. When the library
 * signals that the splash is done, the caller's SkipPagerListener is told to move on.
 */
package app.support;

import android.app.Activity;
import android.view.ViewGroup;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.SplashAdCallBack;

/**
 * 开屏广告加载器
 */
public class SplashAdLoader {

    /**
     * 展示开屏广告
     */
    public static void showSplashAd(Activity activity,
                                    ViewGroup splashContainer,
                                    boolean isHalfClick,
                                    SkipPagerListener skipPagerListener) {
        // Returns before logging or showing anything, so in that case skipPagerListener is never
        // called.
        if (activity.isFinishing()) return;
        Analytics.logEventIfNewUser("004-1.30600.0-new4");

        BFYAdMethod.showSplashAd(activity,
                splashContainer,
                BFYConfig.getAdServer(),
                BFYConfig.getOtherParamsForKey("adJson", ""),
                isHalfClick,
                BFYConfig.getOtherParamsForKey("splashAd", "one"), new SplashAdCallBack() {
                    @Override
                    public void OnShow(boolean isCache) {
                        Analytics.logEventIfNewUser("005-1.30600.0-new5");
                    }

                    @Override
                    public void skipNextPager() {
                        // This callback is the only way the caller is told to leave the splash.
                        // Click and error callbacks do nothing here.
                        skipPagerListener.skipNextPager();
                    }

                    @Override
                    public void OnClick() {

                    }

                    @Override
                    public void OnError(boolean isCache, String msg, int type) {

                    }
                });
    }
}
