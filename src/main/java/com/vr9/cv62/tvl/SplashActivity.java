/*
 * Runs the launch sequence: it waits for both an update check and a city lookup, then shows a
 * privacy dialog (skipped when the saved version matches), optionally requests permissions,
 * records new-user status, and waits up to 8 s for app init. It then starts the ad SDK and either
 * shows a splash ad or waits 1 s before opening MainActivity. The flags updateCheckDone,
 * tenseCityDone and jumped make each stage run once. The handler reposts a local notification loop
 * that event-bus actions 2 and 3 stop or restart.
 */
package com.vr9.cv62.tvl;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.NotifyContentDataBean;

import shared.base.core.kit.LogUtil;
import shared.base.core.kit.VersionUtil;
import app.util.ToastUtil;
import app.support.Analytics;
import app.support.AppUtils;
import shared.app.core.kit.util.PrivacyHelper;
import app.support.SkipPagerListener;
import app.support.SplashAdLoader;
import app.support.ActionCallback;
import app.support.NotificationHelper;
import app.support.event.MessageEvent;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("NonConstantResourceId")
public class SplashActivity extends BaseActivity {
    @BindView(R.id.splash_container)
    public ViewGroup container;

    public final String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getSwipeBackLayout().setEnableGesture(false);
        handleLocalNotify();
        // continue only after both callbacks have returned
        AppUtils.checkUpdate(ok -> {
            updateCheckDone = true;
            if (tenseCityDone) runOnUiThread(this::checkVersionAndPrivacy);
        });
        BFYMethod.getTenseCity(
                "1501823261309263873",
                "2226ebf1ed1abcf06b06a783b3295fd2",
                "huawei",
                (isTenseCity, isSuccess, city, msg) -> {
                    // If the update check already finished, this callback proceeds without setting
                    // tenseCityDone. Otherwise it sets the flag so the update callback proceeds
                    // later.
                    if (updateCheckDone) {
                        runOnUiThread(this::checkVersionAndPrivacy);
                    } else {
                        tenseCityDone = true;
                    }
                });
        registerEventBus();
    }

    public boolean updateCheckDone, tenseCityDone;

    public final void checkVersionAndPrivacy() {
        // Stops the flow when the bound container is absent, since the splash ad is later shown
        // inside it.
        if (container == null) return;
        // Only the exact string "true" enables the permission request; an empty or missing value
        // leaves it off.
        App.getSharedInstance().applyInitPermission = BFYConfig.getOtherParamsForKey("isApplyInitPermission", "").equals("true");
        loadLocalNotify();
        ToastUtil.showToast(this, "intoApp");
        String savedVersion = PreferenceUtil.getString("app_version", "");
        // The dialog appears on first install and after every version change, because onConfirm
        // stores the current version name.
        if (!TextUtils.isEmpty(savedVersion) && savedVersion.equals(VersionUtil.getVersionName())) {
            startOaidWait();
        } else {
            PrivacyHelper.showPrivacyDialog(this, new ActionCallback() {
                @Override
                public void onConfirm() {
                    App.getSharedInstance().initSdks();
                    PreferenceUtil.put("app_version", VersionUtil.getVersionName());
                    // When the "isApplyInitPermission" config flag is not "true", no permission is
                    // requested and PhoneState is recorded as false.
                    if (!App.getSharedInstance().applyInitPermission) {
                        PreferenceUtil.put("PhoneState", false);
                        startOaidWait();
                    } else requestPhonePermission();
                }

                @Override
                public void onCancel() {
                    finish();
                }
            });
        }
    }

    public final void requestPhonePermission() {
        if (!PrivacyHelper.checkPermissions(this, permissions)) {
            // Request code 1315 is the one onRequestPermissionsResult checks for.
            ActivityCompat.requestPermissions(this, permissions, 1315);
        } else {
            PreferenceUtil.put("PhoneState", true);
            startOaidWait();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (container == null) return;
        // startOaidWait runs whether or not the user grants. PhoneState is set true only if
        // READ_PHONE_STATE was granted.
        if (permissions.length != 0 && requestCode == 1315) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                PreferenceUtil.put("PhoneState", true);
            }
            startOaidWait();
        }
    }

    public CountDownTimer oaidTimer;
    public CountDownTimer adTimer;

    public final void recordUserStatus() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The first launch stores today's date as a yyyy-MM-dd string. Later launches compare
        // today's string with it, so newUser stays true for the rest of that calendar day and
        // becomes false on any other day.
        if (PreferenceUtil.getBoolean("firstInto", true)) {
            PreferenceUtil.put("firstInto", false);
            PreferenceUtil.put("firstDay", sdf.format(new Date()));
            Analytics.logEvent("001-1.30600.0-new1");
        }
        if (sdf.format(new Date()).equals(PreferenceUtil.getString("firstDay", ""))) {
            PreferenceUtil.put("newUser", true);
        } else {
            PreferenceUtil.put("newUser", false);
        }
    }

    public final void startOaidWait() {
        recordUserStatus();
        if (App.getSharedInstance().initDone) {
            initAds();
        } else {
            // Polls initDone every 500 ms, for at most 16 ticks over 8 s. If init never finishes,
            // onFinish forces initDone true so the flow still reaches initAds.
            oaidTimer = new CountDownTimer(8000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (App.getSharedInstance().initDone) {
                        // Clearing oaidTimer after the first success makes initAds run once from
                        // the ticks, even if another tick arrives.
                        if (oaidTimer != null) {
                            initAds();
                            oaidTimer.cancel();
                        }
                        oaidTimer = null;
                    }
                }

                @Override
                public void onFinish() {
                    LogUtil.log("oaid_", "error");
                    App.getSharedInstance().initDone = true;
                    initAds();
                }
            }.start();
        }
    }

    public final void initAds() {
        postEventBus(1, null);
        BFYMethod.setPhoneState(PreferenceUtil.getBoolean("PhoneState", false));
        BFYMethod.report(this, "");
        // The ad SDK gets the app name plus "_android" and the "adJson" config value, which is
        // empty when missing.
        BFYAdMethod.initAd(this, getResources().getString(R.string.app_name) + "_android", false, BFYConfig.getOtherParamsForKey("adJson", ""), false);
        if (AppUtils.isAdEnabled()) {
            // Polls every 500 ms for up to 10 s. Ticks return early until ad init has started, and
            // on timeout onFinish goes to MainActivity without an ad.
            adTimer = new CountDownTimer(10 * 1000L, 500L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (BFYAdMethod.isNotInitAd()) return;
                    if (BFYAdMethod.isTTInit()) {
                        if (adTimer != null) {
                            // When ad-free or in the flagged city, the loader is told to skip
                            // straight on to the main page.
                            boolean skipToMain = AppUtils.isAdFree() || BFYConfig.getTenseCity();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    SplashAdLoader.showSplashAd(SplashActivity.this, container, skipToMain, new SkipPagerListener() {
                                        @Override
                                        public void skipNextPager() {
                                            gotoMain();
                                        }
                                    });
                                }
                            });
                            adTimer.cancel();
                        }
                        adTimer = null;
                    }
                }

                @Override
                public void onFinish() {
                    gotoMain();
                }
            }.start();
        } else {
            // With ads disabled, MainActivity opens after a fixed 1 s delay.
            new Handler().postDelayed(this::gotoMain, 1000L);
        }
    }

    public boolean jumped;

    /**
     * Both the ad listener and the timers can call this, so jumped ensures MainActivity starts
     * only once.
     */
    public final void gotoMain() {
        if (jumped) return;
        jumped = true;
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }

    public final void registerEventBus() {
        createEventBus(new OnEventBusListener() {
            @Override
            public void onMessageEvent(MessageEvent event) {
                // Action 2 stops the notification loop. Action 3 restarts it after 10 s unless the
                // user is ad-free, removing any pending post first so only one loop runs.
                if (event.getAction() == 2) {
                    if (handler != null) {
                        handler.removeCallbacks(notifyRunnable);
                    }
                } else if (event.getAction() == 3) {
                    if (handler != null) {
                        handler.removeCallbacks(notifyRunnable);
                        if (!AppUtils.isAdFree()) {
                            handler.postDelayed(notifyRunnable, 10000);
                        }
                    }
                }
            }
        });
    }

    public Handler handler = new Handler();
    /**
     * 发送本地通知
     */
    public Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("hhc", "发送通知");
            NotificationHelper.sendNotification(SplashActivity.this);
            // Reschedules itself, so once started a notification is sent every 40 s until the
            // callbacks are removed.
            handler.postDelayed(notifyRunnable, 40000);
        }
    };

    public final void loadLocalNotify() {
        String notifyJson = BFYConfig.getOtherParamsForKey("notifyLocalJson", "");
        // The JSON is parsed only when the config is non-empty and no NotifyContentDataBean
        // instance exists yet.
        if (!notifyJson.equals("") && NotifyContentDataBean.getInstance() == null) NotificationHelper.loadJson(notifyJson);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the loop and both timers so none of them fires after the activity is gone.
        if (handler != null) handler.removeCallbacks(notifyRunnable);
        if (oaidTimer != null) oaidTimer.cancel();
        if (adTimer != null) adTimer.cancel();
    }

    /**
     * Left empty so the back key cannot leave the splash screen.
     */
    @Override
    public void onBackPressed() {

    }

    public final void handleLocalNotify() {
        if (getIntent() != null && getIntent().getStringExtra("url") != null) {
            Log.e("hhc", "本地通知进入");
            // The activity was opened from a notification carrying a "url" extra. The url is saved
            // and adSkipCount is set to 1.
            App.adSkipCount = 1;
            PreferenceUtil.put("notifyUrl", getIntent().getStringExtra("url"));
            if (getIntent().getStringExtra("title") != null) {
                String title = getIntent().getStringExtra("title");
                // Titles longer than 4 characters are cut to their first 5: "ABCDEFG" becomes
                // "ABCDE". Shorter titles are stored as they are.
                if (title != null && title.length() > 4) title = title.substring(0, 5);
                PreferenceUtil.put("notifyTitle", title);
            }
        }
    }
}
