/*
 * Sets up process-wide state when the app starts and tracks whether any of its activities are
 * visible. onCreate stores the singleton, decides consent by comparing the stored "app_version"
 * with the running version, configures BFYConfig through initConfig, and starts the SDKs only
 * after consent. initConfig sets initDone either at once from a cached OAID, or later on the main
 * thread once an OAID lookup finishes. The lifecycle callbacks use activityCount, inBackground and
 * lastActiveTime to detect a return from the background. When initDone and the other checks allow
 * it, they open SplashAdActivity over the current screen.
 */
package com.vr9.cv62.tvl.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.vr9.cv62.tvl.SplashActivity;
import com.vr9.cv62.tvl.SplashAdActivity;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.UrlActivity;

import app.support.OaidHelper;
import app.util.ToastUtil;

import org.litepal.LitePalApplication;

public class App extends LitePalApplication {
    public static App instance;
    /**
     * Set only by the OAID lookup in initConfig, to the id on success or "error" on failure; the
     * cached-id branch leaves it unchanged.
     */
    public String oaid = "";//设备标识信息
    public boolean privacyAgreed;

    /**
     * While this is false, onActivityStarted shows no foreground ad.
     */
    public boolean initDone = false;


    /**
     * 是否有新版本
     */
    public static boolean hasNewVersion;

    /**
     * 跳过开屏广告个数
     */
    public static int adSkipCount;

    /**
     * activity的启动个数
     */
    public int activityCount = 0;

    /**
     * 是否在后台
     */
    public boolean inBackground = false;

    // 获取应用程序的默认SharedPreferences
    public static SharedPreferences getDefaultPrefs() {
        // Valid only after onCreate has set instance; an earlier call passes null.
        return PreferenceManager.getDefaultSharedPreferences(instance);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext because MultiDex needs the attached base context, and
        // before onCreate so that classes in secondary dex files can load by then.
        MultiDex.install(this);
    }

    public static synchronized App getSharedInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first because initConfig, initSdks and getDefaultPrefs all read instance.
        instance = this;
        BFYConfig.setApp(this);
        String appVersion = PreferenceUtil.getString("app_version", "");
        // This is true only when the stored "app_version" equals AppUtils.getAppVersionName(). An empty or different
        // stored value leaves it false.
        privacyAgreed = appVersion.equals(AppUtils.getAppVersionName());
        if (!privacyAgreed) {
            // When privacyAgreed is false, collection auth is switched off and initSdks is
            // skipped.
            JCollectionAuth.setAuth(instance, false);
        }
        // initConfig runs whether or not consent was given, so BFYConfig is always configured;
        // only the SDK start-up depends on privacyAgreed.
        initConfig();
        if (privacyAgreed) {
            initSdks();
        }
        registerLifecycleCallbacks();
    }

    public final void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // activityCount counts activities that have started but not yet stopped. The
                // platform starts the incoming activity before stopping the outgoing one, so
                // switching screens keeps the count at 1 or more. Only a real return from the
                // background reaches 1 while inBackground is set. A cold start leaves inBackground
                // false, so the first launch shows no ad.
                activityCount++;
                //如果不是从后台返回则跳过
                if (activityCount == 1 && inBackground) {
                    Log.e("MyApplication", "onActivityStarted: 应用进入前台");
                    inBackground = false;
                    ToastUtil.showToast(activity, "intoApp");
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).postEventBus(2, null);
                    }
                    // The event and toast above go out on every return, but the ad path also needs
                    // initConfig to have finished.
                    if (!initDone) {
                        return;
                    }
                    // 最小时间间隔判断
                    if (isWithinIntervalMs(700)) {
                        // lastActiveTime here is the moment the app went to the background. For
                        // example, stopping at 10,000 ms and starting again at 10,500 ms gives 500
                        // < 700, so the ad is skipped.
                        return;
                    }
                    //启动页跳过广告的条件使用
                    if (adSkipCount != 0) {
                        // A nonzero adSkipCount blocks the ad on every return until it is set back
                        // to 0.
                        return;
                    }
                    // 是否禁止广告
                    if (PreferenceUtil.getBoolean("banAd", false)) {
                        // banAd is one-shot: it blocks one foreground ad and is then cleared, so
                        // the next return can show one.
                        PreferenceUtil.put("banAd", false);
                        return;
                    }
                    // The ad opens only over BFYBaseActivity screens other than the splash and URL
                    // screens. It also needs the BFYMethod review state to be off and its ad-show
                    // state to be on.
                    if (!(activity instanceof SplashActivity)
                            && !(activity instanceof UrlActivity)
                            && !(activity instanceof SplashAdActivity)
                            && !BFYMethod.isReviewState()
                            && BFYMethod.isShowAdState()
                            && activity instanceof BFYBaseActivity) {
                        // new Handler() binds to the main looper because lifecycle callbacks run
                        // on the main thread. After the 100 ms delay the activity is checked
                        // again, so no ad starts over a finishing screen.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!activity.isFinishing()) {
                                    activity.startActivity(new Intent(activity, SplashAdActivity.class));
                                }
                            }
                        }, 100);
                    }
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                activityCount--;
                // The !inBackground check runs the background handling only once per trip, even if
                // further stops push the count below zero.
                if (activityCount <= 0 && !inBackground) {
                    Log.e("MyApplication", "onActivityStopped: 应用进入后台");
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).postEventBus(3, null);
                    }
                    inBackground = true;
                    // isWithinIntervalMs compares against this timestamp on the next return.
                    lastActiveTime = System.currentTimeMillis();
                    // banService is one-shot: it suppresses the "start" toast for one trip to the
                    // background and is then cleared.
                    if (!PreferenceUtil.getBoolean("banService", false)) {
                        ToastUtil.showToast(activity, "start");
                    }
                    PreferenceUtil.put("banService", false);
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });
    }

    public final void initConfig() {
        String cachedOaid = SPStaticUtils.getString("oaid_", "");
        // With nothing cached under "oaid_", BFYConfig is configured at once without an OAID so it
        // is usable immediately. It is configured again once the asynchronous lookup reports back.
        if (cachedOaid.equals("")) {
            BFYConfig.init(AppUtils.getAppName(), AppUtils.getAppPackageName(), "YOUR_BFY_APP_ID",
                    "YOUR_BFY_APP_SECRET", AppUtils.getAppVersionName(), String.valueOf(AppUtils.getAppVersionCode()),
                    "huawei", instance);

            new OaidHelper(new OaidHelper.Callback() {
                @Override
                public void onSuccess(@NonNull String newOaid) {
                    // Caching the id sends later launches to the else branch, which skips the
                    // lookup.
                    SPStaticUtils.put("oaid_", newOaid);
                    oaid = newOaid;
                    // 切换到主线程
                    new Handler(Looper.getMainLooper()).post(() -> {
                        BFYConfig.init(AppUtils.getAppName(), AppUtils.getAppPackageName(), "YOUR_BFY_APP_ID",
                                "YOUR_BFY_APP_SECRET", AppUtils.getAppVersionName(),
                                String.valueOf(AppUtils.getAppVersionCode()), "huawei",
                                oaid, getInstance());
                        // Set on the main thread, the same thread that reads it in
                        // onActivityStarted.
                        initDone = true;
                    });
                }

                @Override
                public void onFailure(@NonNull String errMsg) {
                    // "error" is cached too, so later launches also take the cached branch and
                    // pass "error" to BFYConfig instead of looking up again.
                    oaid = "error";
                    SPStaticUtils.put("oaid_", oaid);
                    // 切换到主线程
                    new Handler(Looper.getMainLooper()).post(() -> {
                        BFYConfig.init(AppUtils.getAppName(), AppUtils.getAppPackageName(), "YOUR_BFY_APP_ID",
                                "YOUR_BFY_APP_SECRET", AppUtils.getAppVersionName(),
                                String.valueOf(AppUtils.getAppVersionCode()), "huawei",
                                oaid, getInstance());
                        initDone = true;
                    });
                }
            }).requestOaid(this);
        } else {
            // With a cached id, configuration finishes synchronously, so initDone is true before
            // any activity starts.
            BFYConfig.init(AppUtils.getAppName(), AppUtils.getAppPackageName(), "YOUR_BFY_APP_ID",
                    "YOUR_BFY_APP_SECRET", AppUtils.getAppVersionName(), String.valueOf(AppUtils.getAppVersionCode()),
                    "huawei", cachedOaid, instance);
            initDone = true;
        }
    }

    // 初始化各sdk
    public void initSdks() {
        // 极光统计&推送
        JAnalyticsInterface.init(instance);
        // Everything in initSdks runs only when privacyAgreed is true.
        JPushInterface.init(instance);
        // Bugly
        CrashReport.initCrashReport(instance, "YOUR_BUGLY_APP_ID", false);
        // 聚合
        BFYAdMethod.initAd(instance, AppUtils.getAppName() + "_android", true, app.support.AppUtils.getAdIdsJson(), true);
    }

    public String keepAliveTitle = "保活标题-已不开启";// 保活标题
    public String keepAliveContent = "保活内容-已不开启";// 保活内容
    public boolean applyInitPermission = false;

    public static App getInstance() {
        return instance;
    }

    // 上次活动的时间
    public long lastActiveTime = 0;

    // 检查最小时间间隔
    public final boolean isWithinIntervalMs(int milliseconds) {
        long currentTime = System.currentTimeMillis();
        // Under the limit, this returns true and leaves lastActiveTime alone. Otherwise it records
        // now as the new reference. For example, lastActiveTime 10,000 and now 11,000 gives 1,000
        // ≥ 700, so it returns false and lastActiveTime becomes 11,000.
        if (currentTime - lastActiveTime < milliseconds) {
            return true;
        } else {
            lastActiveTime = currentTime;
            return false;
        }
    }
}
