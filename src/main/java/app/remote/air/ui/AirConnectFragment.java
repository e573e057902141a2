/*
 * Simulates infrared pairing. initBaseView starts a 400 ms ticker that cycles the status text
 * through one, two and three dots, and a separate 3.5 s timer then stops the ticker and switches
 * the image and both texts to the not-connected state. The connecting flag is shared by the ticker
 * start, the timer and the choose-area click, and it blocks opening FindAirActivity until the
 * failure state is shown. onDestroy cancels the ticker and nulls the handler, and the timer checks
 * for that.
 */
package app.remote.air.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldator.remotecontrolair.ui.FindAirActivity;
import com.raldator.remotecontrolair.ui.R;
import com.raldator.zh.bafenyilib.base.BFYBaseFragment;

public class AirConnectFragment extends BFYBaseFragment {

    public ImageView signImage;
    public TextView tipsText;
    public TextView tipsNoneText;
    /**
     * Drives dotTicker. It is set to null in onDestroy, and the 3.5 s timer takes a null handler
     * as the sign that the fragment is gone.
     */
    public Handler handler = new Handler();
    /**
     * Counts ticks since the last reset. Only its value modulo 3 is used, and the timer resets it
     * to 0.
     */
    public int dotStep;
    /**
     * True from the start of the animation until the 3.5 s timer fires. While true it stops a
     * second start of the ticker and makes the choose-area click do nothing.
     */
    public boolean connecting;

    /**
     * Reposts itself every 400 ms, so it keeps running until removeCallbacks is called on handler.
     * The signImage check skips only the text update, not the reposting.
     */
    public Runnable dotTicker = new Runnable() {
        @Override
        public void run() {
            // 将 step 映射到 0..2（循环：1 -> 2 -> 3 -> 1 ...）
            if (signImage != null) {
                // Example: dotStep 0, 1, 2, 3 give 0, 1, 2, 0, which show one, two, three and then
                // one dot again.
                updateConnectingText(dotStep % 3);
            }
            dotStep++;
            handler.postDelayed(dotTicker, 400); // 每 400ms 推进一次
        }
    };

    /**
     * Maps 0, 1 or 2 to the pairing text with one, two or three trailing dots. Any other value
     * leaves tipsText unchanged.
     */
    public final void updateConnectingText(int dots) {
        switch (dots) {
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
    public int getBaseLayoutId() {
        return R.layout.fragment_remote_control_air;
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {

        // Views are looked up through the host activity, so these ids must be in the activity's
        // view tree when initBaseView runs.
        signImage = requireActivity().findViewById(R.id.iv_sign);
        tipsText = requireActivity().findViewById(R.id.tv_connect_tips);
        tipsNoneText = requireActivity().findViewById(R.id.tv_connect_tips_none);
        // 仅在未连接时启动动画；避免重复启动
        if (!connecting) {
            connecting = true;
            signImage.setImageResource(R.mipmap.icon_air_sign);
            tipsText.setText("正在自动配对 .");
            tipsNoneText.setText("请耐心等待");
            // Removing any pending tick first keeps at most one dotTicker chain queued on handler.
            handler.removeCallbacks(dotTicker);
            handler.postDelayed(dotTicker, 400);
        }

        // 模拟连接过程，3.5 秒后切换为失败状态
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // After onDestroy handler is null, so the failure update is skipped instead of
                // touching the views of a destroyed fragment.
                if (handler != null && signImage != null) {
                    connecting = false;
                    handler.removeCallbacks(dotTicker);
                    tipsText.setText("红外线未连接");
                    tipsNoneText.setText("需连接红外线后使用");
                    signImage.setImageResource(R.mipmap.icon_air_sign_fail);
                    // Resetting dotStep makes a later animation start again from the one-dot text.
                    dotStep = 0;
                }
            }
        }, 3500);



        // Opens FindAirActivity only after the failure state is shown, and only if ClickGuard
        // passed no other click in the last 500 ms.
        requireActivity().findViewById(R.id.cl_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(connecting){
                    return;
                }
                if (ClickGuard.isFastClick()) {
                    return;
                }
                startActivity(new Intent(requireContext(), FindAirActivity.class));
            }
        });
        // These controls get only the press-scale feedback; their clicks do nothing.
        applyPressEffect(requireActivity().findViewById(R.id.tv_air_open));
        applyPressEffect(requireActivity().findViewById(R.id.tv_air_mode));
        applyPressEffect(requireActivity().findViewById(R.id.tv_num));
        applyPressEffect(requireActivity().findViewById(R.id.tv_dir));
        applyPressEffect(requireActivity().findViewById(R.id.tv_mode));
        applyPressEffect(requireActivity().findViewById(R.id.iv_temp_add));
        applyPressEffect(requireActivity().findViewById(R.id.iv_temp_reduce));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending ticks are cancelled before the handler is dropped, because a queued dotTicker
        // would otherwise call postDelayed on a null handler.
        if (handler != null) {
            handler.removeCallbacks(dotTicker);
        }
        handler = null;
    }

    /**
     * The empty click listener makes the view clickable, so it keeps receiving the gesture through
     * ACTION_UP even though onTouch returns false. The touch listener shrinks the view to 93% on
     * press and restores it on release or cancel, each over 50 ms.
     */
    public final void applyPressEffect(View v) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        v.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.animate()
                                .scaleX(0.93f)
                                .scaleY(0.93f)
                                .setDuration(50)
                                .start();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.animate()
                                .scaleX(1f)
                                .scaleY(1f)
                                .setDuration(50)
                                .start();
                        break;
                }
                return false; // 返回 false 继续传递事件
            }
        });
    }

}
