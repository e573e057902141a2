/*
 * Shows a timed pairing status. On setup it shows a pairing icon and animated dots, and after 3.5
 * seconds it switches to a failure state saying that infrared is not connected. The shared handler
 * runs dotRunnable every 400ms. The pairing flag stops the setup from starting a second dot loop
 * and blocks the choose button while it is true. onDestroy cancels the dots and sets the handler
 * to null, and the delayed failure callback checks for that null before it touches views. Every
 * remote-control button gets only a press-scale effect, and its click listener does nothing.
 */
package app.remote.fan.brand;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.raldator.remotecontrolfan.ui.FindFanActivity;
import com.raldator.remotecontrolfan.ui.R;
import com.raldator.zh.bafenyilib.base.BFYBaseFragment;

public class PairingFragment extends BFYBaseFragment {
    // 用于显示配对状态的图标和文本
    public ImageView signIcon;
    public TextView tipsText;
    public TextView noneTipsText;
    // 用于处理UI更新的Handler
    public Handler handler = new Handler();
    // 控制配对状态的标志位
    public boolean pairing;
    // 用于动态显示配对进度的Runnable
    public Runnable dotRunnable = new Runnable() {
        @Override
        public void run() {
            // 每次调用递增dotStep，并在`showPairingDots`中循环
            if (signIcon != null) {
                // dotStep % 3 cycles through 0, 1 and 2, which show one, two and three dots; for
                // example, dotStep 4 shows two dots. The first tick shows step 0, which repeats
                // the single dot set during setup.
                showPairingDots(dotStep % 3);
            }
            // The runnable posts itself again, so it keeps running until removeCallbacks on this
            // same handler stops it.
            dotStep++;
            // 每400ms更新一次
            handler.postDelayed(this, 400);
        }
    };
    // 控制配对进度的计数器
    public int dotStep = 0;

    @Override
    public int getBaseLayoutId() {
        return R.layout.fragment_remote_control_fan;
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        signIcon = requireActivity().findViewById(R.id.iv_sign);
        tipsText = requireActivity().findViewById(R.id.tv_connect_tips);
        noneTipsText = requireActivity().findViewById(R.id.tv_connect_tips_none);
        // 初始化配对状态
        if (!pairing) {
            // Setting the flag before posting means a second pass through initBaseView while
            // pairing is true does not start another dot loop.
            pairing = true;
            signIcon.setImageResource(R.mipmap.icon_fan_sign);
            tipsText.setText("正在自动配对 .");
            noneTipsText.setText("请耐心等待");
            // Removing before posting keeps at most one dotRunnable in the queue.
            handler.removeCallbacks(dotRunnable);
            handler.postDelayed(dotRunnable, 400);
        }
        // 延迟3.5秒显示失败提示
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This timer runs on its own Handler, so onDestroy does not cancel it. The null
                // check on handler is what keeps it from updating views after the fragment is
                // destroyed.
                if (handler != null && signIcon != null) {
                    pairing = false;
                    handler.removeCallbacks(dotRunnable);
                    tipsText.setText("红外线未连接");
                    noneTipsText.setText("需连接红外线后使用");
                    signIcon.setImageResource(R.mipmap.icon_fan_sign_fail);
                    // Resetting the counter means a later dot loop starts again from one dot.
                    dotStep = 0;
                }
            }
        }, 3500);
        // 设置选择遥控器按钮的点击事件
        requireActivity().findViewById(R.id.cl_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while pairing is in progress. Through the shared throttle, taps
                // are also ignored within 500ms of the last accepted click.
                if (pairing) return;
                if (FanViewUtils.isDoubleClick()) return;
                Intent intent = new Intent(requireContext(), FindFanActivity.class);
                startActivity(intent);
            }
        });
        // 绑定视图效果
        FragmentActivity activity = requireActivity();
        // Each call returns requireActivity(), so activity refers to the same instance all the way
        // down this chain.
        activity = FragmentViewHelper.bindFragmentView(activity, R.id.iv_ele, this);
        activity = FragmentViewHelper.bindFragmentView(activity, R.id.iv_sound, this);
        activity = FragmentViewHelper.bindFragmentView(activity, R.id.tv_num_1, this);
        activity = FragmentViewHelper.bindFragmentView(activity, R.id.tv_num_2, this);
        activity = FragmentViewHelper.bindFragmentView(activity, R.id.tv_num_3, this);
        activity = FragmentViewHelper.bindFragmentView(activity, R.id.tv_num_4, this);
        activity = FragmentViewHelper.bindFragmentView(activity, R.id.tv_num_5, this);
        activity = FragmentViewHelper.bindFragmentView(activity, R.id.tv_num_6, this);
        activity = FragmentViewHelper.bindFragmentView(activity, R.id.tv_num_7, this);
        activity = FragmentViewHelper.bindFragmentView(activity, R.id.tv_num_8, this);
        activity = FragmentViewHelper.bindFragmentView(activity, R.id.tv_num_9, this);
        activity = FragmentViewHelper.bindFragmentView(activity, R.id.tv_low, this);
        activity = FragmentViewHelper.bindFragmentView(activity, R.id.tv_mid, this);
        activity = FragmentViewHelper.bindFragmentView(activity, R.id.tv_high, this);
        activity = FragmentViewHelper.bindFragmentView(activity, R.id.tv_fen_su, this);
        activity = FragmentViewHelper.bindFragmentView(activity, R.id.tv_mode, this);
        activity = FragmentViewHelper.bindFragmentView(activity, R.id.tv_rotate, this);
        activity = FragmentViewHelper.bindFragmentView(activity, R.id.tv_fu_li_zi, this);
        activity = FragmentViewHelper.bindFragmentView(activity, R.id.tv_sleep, this);
        activity = FragmentViewHelper.bindFragmentView(activity, R.id.tv_cool, this);
        activity = FragmentViewHelper.bindFragmentView(activity, R.id.tv_blow_rate, this);
        // tv_light gets the same press effect, applied directly instead of through the helper.
        applyPressEffect(activity.findViewById(R.id.tv_light));
    }

    /**
     * Any step outside 0 to 2 leaves the text unchanged. Callers pass dotStep % 3, which stays in
     * range while dotStep is not negative.
     */
    public final void showPairingDots(int step) {
        switch (step) {
            case 0:
                tipsText.setText("正在自动配对 .");
                break;
            case 1:
                tipsText.setText("正在自动配对 ..");
                break;
            case 2:
                tipsText.setText("正在自动配对 ...");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(dotRunnable);
        }
        // The delayed failure callback checks for this null, so it leaves the views alone once the
        // fragment is gone.
        handler = null;
    }

    /**
     * 为视图应用点击、触摸缩放效果
     */
    public final void applyPressEffect(View view) {
        // An empty click listener makes the view clickable. A clickable view receives the full
        // touch sequence, so the release event reaches the touch listener.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 点击时缩小到原来的 93%
                        v.animate().scaleX(0.93f).scaleY(0.93f).setDuration(50).start();
                        break;
                    // Both release and cancel restore the scale, so a drag off the view or a
                    // parent taking over the gesture does not leave it shrunk.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // 松开时恢复原状
                        v.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                        break;
                }
                // Returning false lets the view's own touch handling run as well, so the click
                // listener is still called.
                return false; // 返回 false，允许其他手势继续处理
            }
        });
    }
}
