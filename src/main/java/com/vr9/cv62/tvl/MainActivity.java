/*
 * Runs the four-tab home screen. initView sets App.hasNewVersion, shows the home fragment, acts on
 * how the app was launched, and then listens for events that start or stop a repeating
 * notification. Tab clicks hide the current fragment and show or add the chosen one, tracked by
 * currentTab. After the overlay layer appears, a one-time delayed check asks for notification
 * permission. The handler and notifyRunnable are shared by the event listener and onDestroy, which
 * together start and stop the 40-second notification loop.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.fragment.FanFragment;
import com.vr9.cv62.tvl.fragment.GeneralFragment;
import com.vr9.cv62.tvl.fragment.HomeFragment;
import com.vr9.cv62.tvl.fragment.ThreeFragment;

import app.util.ToastUtil;
import app.support.AppUtils;
import app.support.DialogHelper;
import app.support.Analytics;
import app.support.NotificationHelper;
import app.support.event.MessageEvent;

import java.util.ArrayList;

@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseActivity {

  @BindView(R.id.rbt_main_home)
  public RadioButton rbt_main_home;
  @BindView(R.id.rbt_main_fan)
  public RadioButton rbt_main_fan;
  @BindView(R.id.rbt_main_general)
  public RadioButton rbt_main_general;
  @BindView(R.id.rbt_main_three)
  public RadioButton rbt_main_three;


  /**
   * The fragments are created once with the activity and keep their indexes from getFragmentList:
   * home 0, fan 1, general 2, three 3.
   */
  public final HomeFragment homeFragment = new HomeFragment();
  public final FanFragment fanFragment = new FanFragment();
  public final GeneralFragment generalFragment = new GeneralFragment();
  public final ThreeFragment threeFragment = new ThreeFragment();
  public FragmentManager fragmentManager;
  //当前选中的fragment
  public int currentTab = 0;
  /**
   * Time of the last back press that showed the exit toast, used for the two-second double-press
   * exit.
   */
  public long lastBackPressTime;
  /**
   * Makes checkNotification act at most once per activity instance, even if the overlay shows
   * again.
   */
  public boolean notifyChecked = false;
  public Handler handler = new Handler();
  public Runnable notifyRunnable = new Runnable() {
    @Override
    public void run() {
      Log.e("hhc", "发送通知");
      NotificationHelper.sendNotification(MainActivity.this);
      // Reposts itself, so once started the notification repeats every 40 seconds until
      // removeCallbacks runs.
      handler.postDelayed(notifyRunnable, 40 * 1000);
    }
  };
  public ArrayList<Fragment> fragments;

  public final void initFragments() {
    fragments = getFragmentList();

    //设置每个Fragment的切换
    fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // At startup currentTab is 0, so the container is filled with homeFragment. Because it is
    // added here, switchFragment later finds it already added and only shows it.
    transaction.replace(R.id.tb, fragments.get(currentTab));
    transaction.commit();

    updateRadioButtons(true, false, false, false); //默认是》》》》选择项
  }

  public final void handleLaunchType() {
    // A value of 1 opens the URL stored under notifyUrl and 0 shows the full-screen ad; any other
    // value does neither.
    switch (App.adSkipCount) {
      case 1:
        Log.e("hhc", "用户点击通知进入");
        openUrl(PreferenceUtil.getString("notifyUrl", ""));
        break;
      case 0:
        Log.e("hhc", "用户正常启动进入");
        showAd();
        break;
    }
    // Resetting to 0 keeps a later launch from being treated as coming from the notification.
    App.adSkipCount = 0;
  }

  //检查通知权限
  public final void checkNotification() {
    if (notifyChecked) return;
    notifyChecked = true;
    // allowNotify defaults to true, so the first check may prompt. It is set to false before the
    // dialog shows, so the prompt appears at most once across launches, whatever the user chooses.
    if (!PreferenceUtil.getBoolean("allowNotify", true)) { //之前关了这个开关就不再弹了
      return;
    }
    if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
      PreferenceUtil.put("allowNotify", false);
      DialogHelper.showNotificationPermissionDialog(this);
    }
  }

  public final void showAd() {
    // Users for whom AppUtils.isAdFree is true see no ad and no analytics event.
    if (!AppUtils.isAdFree()) {
      Analytics.logEventIfNewUser("006-1.30600.0-new2");
      BFYAdMethod.showFullScreenVideoAd(this, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new FullScreenVideoAdCallback() {
        @Override
        public void onRewardSuccessShow() {
          Analytics.logEventIfNewUser("007-1.30600.0-new3");
        }

        @Override
        public void OnClose() {
        }

        @Override
        public void error(boolean isCache, String msg, int type) {


        }
      });
    }
  }


  @Override
  public void initAnylayerShow() {
    super.initAnylayerShow();
    // 延迟去检测是否没打开通知权限
    new Handler().postDelayed(this::checkNotification, 300);
  }

  @Override
  public int getLayout() {
    return R.layout.activity_main;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    // Both values must parse as integers, or NumberFormatException is thrown. For example, 12 > 11
    // sets hasNewVersion to true.
    if (Integer.parseInt(BFYConfig.getUpdateVersion()) > Integer.parseInt(BFYConfig.getAppVersionCode())) {
      App.hasNewVersion = true;
    } else {
      App.hasNewVersion = false;
    }

    // Fragments are set up before handleLaunchType, which may start UrlActivity or show an ad over
    // this screen.
    initFragments();

    handleLaunchType();

    initEventBus();
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops the self-reposting notifyRunnable so that it no longer fires for a destroyed activity.
    if (handler != null) {
      handler.removeCallbacks(notifyRunnable);
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // 监听返回键
      if (System.currentTimeMillis() - lastBackPressTime > 2000) {
        Toast.makeText(MainActivity.this, getResources().getString(R.string.press_exit_again), Toast.LENGTH_SHORT).show();
        lastBackPressTime = System.currentTimeMillis();
      } else {
        ToastUtil.showToast(this, "finish");
        finish();
      }
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }


  @OnClick({R.id.rl_main_general,
    R.id.rl_main_home,
    R.id.rl_main_fan,
    R.id.rl_main_three
  })
  public void onViewClicked(View view) {
    // Each case shows the fragment at its index and checks the matching radio button; note that
    // updateRadioButtons takes its flags in the order home, general, fan, three.
    switch (view.getId()) {
      case R.id.rl_main_general:
        switchFragment(2);
        updateRadioButtons(false, true, false, false);
        currentTab = 2;
        break;
      case R.id.rl_main_home: //默认是》》》》选择项
        switchFragment(0);
        currentTab = 0;
        updateRadioButtons(true, false, false, false);
        break;
      case R.id.rl_main_three:
        switchFragment(3);
        updateRadioButtons(false, false, false, true);
        currentTab = 3;
        break;
      case R.id.rl_main_fan:
        switchFragment(1);
        updateRadioButtons(false, false, true, false);
        currentTab = 1;
        break;
    }
  }

  //选中状态刷新
  public final void updateRadioButtons(boolean home, boolean general, boolean fan, boolean three) {
    // The setters run in a different order from the parameters, so callers must pass flags by
    // parameter position: true second checks general, and true third checks fan.
    rbt_main_home.setChecked(home);
    rbt_main_fan.setChecked(fan);
    rbt_main_general.setChecked(general);
    rbt_main_three.setChecked(three);
  }

  //初始化四个Fragment
  public ArrayList<Fragment> getFragmentList() {
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    fragmentList.add(homeFragment);
    fragmentList.add(fanFragment);
    fragmentList.add(generalFragment);
    fragmentList.add(threeFragment);
    return fragmentList;
  }

  //切换Fragment
  public final void switchFragment(int position) {
    // Hides the fragment at currentTab, then shows the target if it was added before, or adds it
    // into R.id.tb on first use, so each fragment keeps its state between tabs.
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    Fragment targetFragment = fragments.get(position);
    if (targetFragment.isAdded()) {
      transaction
        .hide(fragments.get(currentTab))
        .show(targetFragment);
    } else {
      transaction
        .hide(fragments.get(currentTab))
        .add(R.id.tb, targetFragment);
    }
    // commitAllowingStateLoss avoids the exception a plain commit throws after the activity's
    // state has been saved.
    transaction.commitAllowingStateLoss();
    // Updated after the commit so that the next switch hides this fragment.
    currentTab = position;
  }

  /**
   * Does nothing if the activity is finishing or the URL is empty; a null url throws
   * NullPointerException at equals.
   */
  public final void openUrl(String url) {
    if (isFinishing()) return;
    if (url.equals("")) return; //空链接不开
    // The URL is handed to UrlActivity through the preference key myUrl rather than as an Intent
    // extra.
    PreferenceUtil.put("myUrl", url);
    startActivity(new Intent(MainActivity.this, UrlActivity.class));
  }

  public final void initEventBus() {
    createEventBus(new OnEventBusListener() {
      @Override
      public void onMessageEvent(MessageEvent event) {
        // Action 2 stops the notification loop. Action 3 restarts it with a 10-second first delay,
        // after which it repeats every 40 seconds; removing callbacks first keeps two chains from
        // running at once. Other actions are ignored.
        if (event.getAction() == 2) {
          if (handler != null)
            handler.removeCallbacks(notifyRunnable);
        } else if (event.getAction() == 3) {
          if (handler != null) {
            handler.removeCallbacks(notifyRunnable);
            if (!AppUtils.isAdFree())
              handler.postDelayed(notifyRunnable, 10 * 1000); //10秒后开启通知
          }
        }
      }
    });

  }
}
