/*
 * Base for the app's fragments on top of BFYBaseFragment. The layout from getLayoutId is inflated
 * without being attached, and initBaseView hands over to the subclass's finishCreateView. It
 * offers the same helpers as BaseActivity: click binding, a 500 ms debounce with its own static
 * timestamp, a press-scale effect, and a status-bar spacer sized from the shared "screenTopH"
 * value. It also provides EventBus messaging with a single listener per fragment.
 */
package com.vr9.cv62.tvl.base;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.raldator.zh.bafenyilib.base.BFYBaseFragment;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import com.blankj.utilcode.util.SizeUtils;
import app.screen.cutout.CutoutManager;
import app.support.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends BFYBaseFragment {
    /**
     * Set only by the createEventBus call that registers the fragment; onMessageEvent calls it.
     */
    public OnEventBusListener onEventBusListener;

    //添加防止快速点击
    public static long lastClickTime;

    /**
     * Kept apart from BaseActivity.lastClickTime, so fragment clicks and activity clicks do not
     * block each other. For example, with the last accepted click at 2,000, a click at 2,450 gives
     * 450 < 500 and is rejected.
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

    @Override
    public int getBaseLayoutId() {
        return getLayoutId();
    }

    abstract public void finishCreateView(Bundle savedInstanceState);

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        finishCreateView(savedInstanceState);
    }

    /**
     * view组件点击的回调接口
     */
    public interface ClickListener {
        void onClick(View view);
    }


    /**
     * fragment内的控件点击
     *
     * @param viewIds
     * @param clickListener
     */
    public void addClick(@IdRes int[] viewIds, ClickListener clickListener) {
        for (int viewId : viewIds) {
            // Ids are looked up in the host activity's whole view tree, not just this fragment's
            // view. The fragment must therefore be attached, and each id must exist there.
            requireActivity().findViewById(viewId).setOnClickListener(clickListener::onClick);
        }
    }

    /**
     * 设置view点击变小动画
     *
     * @param view
     */
    public void addScaleTouch(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                /* 获取触摸事件 */
                int action = event.getAction();
                // Only the exact DOWN, UP and CANCEL codes are handled; other actions leave the
                // scale as it is.
                switch (action) {
                    case MotionEvent.ACTION_DOWN://按下
                        // The view shrinks on press and is restored on release or cancel. Returning
                        // false lets the click still be delivered.
                        view.animate().scaleX(0.92f).scaleY(0.92f).setDuration(50).start();
                        break;
                    case MotionEvent.ACTION_UP://松开
                    case MotionEvent.ACTION_CANCEL:
                        view.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                        break;
                }
                return false;
            }
        });
    }

    public interface OnEventBusListener {
        void onMessageEvent(MessageEvent event);
    }

    public void createEventBus(OnEventBusListener onEventBusListener) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            // The listener is stored only with the first registration. Any later call made while
            // still registered is ignored and keeps the first listener.
            this.onEventBusListener = onEventBusListener;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Runs on the main thread for any MessageEvent posted to the default bus, including those
        // from BaseActivity.postEventBus.
        onEventBusListener.onMessageEvent(event);
    }

    /**
     * Fragment 中的消息发送
     *
     * @param action
     * @param object
     */
    public static void postEventBus(int action, Object object) {
        // Static, so it can be called without a fragment instance; it posts to the same default
        // bus the activities use.
        EventBus.getDefault().post(new MessageEvent(action, object));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered in onDestroy rather than onDestroyView, so the fragment stays subscribed
        // while its view is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @LayoutRes
    public abstract int getLayoutId();

    public void setStatusHeight(View statusBarView) {
        // Shares "screenTopH" with BaseActivity, so a height measured by either one is reused by
        // both.
        if (PreferenceUtil.getInt("screenTopH",0) > 0) {
            ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
            lp.height = PreferenceUtil.getInt("screenTopH",0);
            statusBarView.setLayoutParams(lp);
        } else {
            CutoutManager.getInstance().attach(requireActivity());
            CutoutManager.getInstance().getCutoutInfo(requireActivity(), cutout -> {
                ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
                if (cutout.hasCutout && cutout.cutoutRects.size() > 0) {
                    Rect rect = cutout.cutoutRects.get(0);
                    lp.height = rect.bottom;
                    PreferenceUtil.put("screenTopH", lp.height);//存下来
                } else {
                    lp.height = SizeUtils.dp2px(10);
                    PreferenceUtil.put("screenTopH", SizeUtils.dp2px(10));//存下来
                }
                statusBarView.setLayoutParams(lp);
            });
        }
    }

}
