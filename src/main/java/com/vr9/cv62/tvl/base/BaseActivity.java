/*
 * Base for the app's screens on top of BFYBaseActivity. initBaseView turns off swipe-back, keeps
 * the screen on, runs the subclass initView and makes the status bar transparent. It then
 * registers the activity on the default EventBus with a listener that finishes every non-splash
 * screen when action 1 arrives. The rest are helpers: id-based click binding, a 500 ms debounce
 * shared by all activities, a press-scale touch effect, and a status-bar spacer whose height is
 * measured once and kept under "screenTopH".
 */
package com.vr9.cv62.tvl.base;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.SplashActivity;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BarUtils;
import app.screen.cutout.CutoutManager;
import app.support.event.MessageEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends BFYBaseActivity {

    /**
     * view组件点击的回调接口
     */
    public interface ClickListener {
        void onClick(View view);
    }

    /**
     * 单击方法添加
     *
     * @param viewIds 要添加单击方法的 view
     */
    public void addClick(@IdRes int[] viewIds, ClickListener clickListener) {
        for (int viewId : viewIds) {
            // Each id must exist in the activity's current view tree, because the findViewById
            // result is used without a check.
            findViewById(viewId).setOnClickListener(clickListener::onClick);
        }
    }

    @Override
    public void initAnylayerShow() {
    }

    @Override
    public int getBaseLayout() {
        return getLayout();
    }

    //添加防止快速点击
    public static long lastClickTime;

    /**
     * Static and synchronized on the class, so one debounce window covers every BaseActivity. For
     * example, with lastClickTime 1,000, a click at 1,300 gives 300 < 500, so it returns true and
     * lastClickTime stays 1,000. A click at 1,600 returns false and moves it to 1,600.
     */
    public static synchronized boolean isFastClick() {
        long currentTimeMillis = System.currentTimeMillis();
        if (Math.abs(currentTimeMillis - lastClickTime) < 500) {
            return true;
        } else {
            lastClickTime = currentTimeMillis;
            return false;
        }
    }


    /**
     * 为view添加浮点效果
     *
     * @param view
     */
    public void addScaleTouch(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                /* 获取触摸事件 */
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN://按下
                        view.animate().scaleX(0.92f).scaleY(0.92f).setDuration(50).start();
                        break;
                    case MotionEvent.ACTION_UP://松开
                    case MotionEvent.ACTION_CANCEL:
                        view.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                        break;
                }
                // Returning false leaves the event unconsumed, so normal click handling still
                // runs.
                return false;
            }
        });
    }

    /**
     * EventBus消息的回调
     */
    public interface OnEventBusListener {
        void onMessageEvent(MessageEvent event);
    }

    /**
     * Every createEventBus call appends, including the one in initBaseView, so each event reaches
     * all added listeners in the order they were added.
     */
    public ArrayList<OnEventBusListener> onEventBusListeners = new ArrayList<>();

    public void createEventBus(OnEventBusListener onEventBusListener) {
        // The isRegistered check lets subclasses call this again without registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.onEventBusListeners.add(onEventBusListener);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        for (int i = 0; i < onEventBusListeners.size(); i++) {
            onEventBusListeners.get(i).onMessageEvent(event);
        }
    }

    /**
     * 发送信息
     */
    public void postEventBus(int action, Object object) {
        // Goes to the default bus, so every registered BaseActivity and BaseFragment receives it.
        // App posts 2 on return to the foreground and 3 on going to the background.
        EventBus.getDefault().post(new MessageEvent(action, object));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPrepareCreate() {

    }

    public abstract void initView(Bundle savedInstanceState);

    @Override
    public void initBaseView(Bundle savedInstanceState) {

        setSwipeBackEnable(false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initView(savedInstanceState);
        getSwipeBackLayout();
        BarUtils.transparentStatusBar(getWindow());
        createEventBus(event -> {
            if (event.getAction() == 1) {
                // Action 1 closes every registered screen except SplashActivity.
                if (!(BaseActivity.this instanceof SplashActivity)) {
                    finish();
                }
            }
        });

    }

    public void setStatusHeight(View statusBarView) {
        // A stored value above 0 is reused directly. Otherwise the cutout is measured once and the
        // result is stored, so later screens skip the lookup.
        if (PreferenceUtil.getInt("screenTopH",0) > 0) {
            ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
            lp.height = PreferenceUtil.getInt("screenTopH",0);
            statusBarView.setLayoutParams(lp);
        } else {
            CutoutManager.getInstance().attach(BaseActivity.this);
            CutoutManager.getInstance().getCutoutInfo(BaseActivity.this, cutout -> {
                ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
                if (cutout.hasCutout && cutout.cutoutRects.size() > 0) {
                    Rect rect = cutout.cutoutRects.get(0);
                    // For example, a first cutout rectangle with a bottom edge of 80 gives an 80
                    // px spacer.
                    lp.height = rect.bottom;
                    PreferenceUtil.put("screenTopH", lp.height);//存下来
                } else {
                    // Without a cutout the spacer is 10 dp, which is 30 px at density 3.
                    lp.height = SizeUtils.dp2px(10);
                    PreferenceUtil.put("screenTopH", SizeUtils.dp2px(10));//存下来
                }
                statusBarView.setLayoutParams(lp);
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps the bus from holding a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @LayoutRes
    public abstract int getLayout();


}
