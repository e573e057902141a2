/*
 * Runs a simulated pairing screen: setup shows an animated pairing message, and after 3.5 seconds
 * the screen switches to a not-connected state. dotsRunnable reposts itself on handler every 400ms
 * and cycles the trailing dots through step. A separate one-shot timeout stops that cycle, resets
 * step and shows the failure text and icon. The connecting flag links the two and blocks the
 * choose button until the timeout clears it, while the remote buttons only get a press-scale
 * effect.
 */
package projector.remote.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldator.remotecontrolprojector.ui.FindProjectorActivity;
import com.raldator.remotecontrolprojector.ui.R;
import com.raldator.zh.bafenyilib.base.BFYBaseFragment;

public class ProjectorConnectFragment extends BFYBaseFragment {


    public ImageView signImage;
    public TextView tipsText;
    public TextView tipsNoneText;
    public Handler handler = new Handler();

    /**
     * Stays true from the start of the pairing animation until the timeout fires, which keeps
     * initBaseView from restarting the cycle and makes the choose button ignore taps.
     */
    public boolean connecting = false;

    @Override
    public int getBaseLayoutId() {
        return R.layout.fragment_remote_control_projector;
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        signImage = requireActivity().findViewById(R.id.iv_sign);
        tipsText = requireActivity().findViewById(R.id.tv_connect_tips);
        tipsNoneText = requireActivity().findViewById(R.id.tv_connect_tips_none);
        if (!connecting) {
            connecting = true;
            signImage.setImageResource(R.mipmap.icon_projector_sign);
            tipsText.setText("正在自动配对 .");
            tipsNoneText.setText("请耐心等待");
            // Clearing pending posts first keeps a single dot chain alive, so the text never
            // advances twice per tick.
            handler.removeCallbacks(dotsRunnable);
            handler.postDelayed(dotsRunnable, 400);
        }

        // This uses its own Handler, so removing callbacks from handler does not cancel this
        // timeout; the null check below turns it into a no-op after onDestroy.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (handler != null && signImage != null) {
                    connecting = false;
                    handler.removeCallbacks(dotsRunnable);
                    tipsText.setText("红外线未连接");
                    tipsNoneText.setText("需连接红外线后使用");
                    signImage.setImageResource(R.mipmap.icon_projector_sign_fail);
                    // Resetting step makes a later restart begin at one dot.
                    step = 0;
                }
            }
        }, 3500);
        requireActivity().findViewById(R.id.cl_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (connecting) {
                    return;
                }
                if (ViewUtils.isFastClick()) {
                    return;
                }
                startActivity(new Intent(requireContext(), FindProjectorActivity.class));
            }
        });

        bindPressEffect(requireActivity().findViewById(R.id.iv_ele));
        bindPressEffect(requireActivity().findViewById(R.id.iv_sound));
        bindPressEffect(requireActivity().findViewById(R.id.iv_up));
        bindPressEffect(requireActivity().findViewById(R.id.iv_down));
        bindPressEffect(requireActivity().findViewById(R.id.iv_left));
        bindPressEffect(requireActivity().findViewById(R.id.iv_right));
        bindPressEffect(requireActivity().findViewById(R.id.tv_ok));
        bindPressEffect(requireActivity().findViewById(R.id.iv_sound_add));
        bindPressEffect(requireActivity().findViewById(R.id.iv_sound_reduce));
        bindPressEffect(requireActivity().findViewById(R.id.iv_num_add));
        bindPressEffect(requireActivity().findViewById(R.id.iv_num_reduce));
        bindPressEffect(requireActivity().findViewById(R.id.tv_light));
        bindPressEffect(requireActivity().findViewById(R.id.tv_video));
        bindPressEffect(requireActivity().findViewById(R.id.tv_list));
        bindPressEffect(requireActivity().findViewById(R.id.tv_computer));
        bindPressEffect(requireActivity().findViewById(R.id.tv_sign));
        bindPressEffect(requireActivity().findViewById(R.id.tv_auto));
        bindPressEffect(requireActivity().findViewById(R.id.tv_projector_pause));
        bindPressEffect(requireActivity().findViewById(R.id.tv_tv_back));
    }


    public int step = 0;

    /**
     * Each tick shows step % 3 and then reschedules itself. Ticks at 400, 800 and 1200ms show one,
     * two and three dots, then the pattern repeats, and the tick due at 3600ms is removed by the
     * 3500ms timeout.
     */
    public Runnable dotsRunnable = new Runnable() {
        @Override
        public void run() {
            if (signImage != null) {
                updateDots(step % 3);
            }
            step++;
            handler.postDelayed(dotsRunnable, 400);
        }
    };

    public final void updateDots(int index) {
        // Receives step % 3, so only these three cases occur.
        switch (index) {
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
        // Removing pending posts before handler is nulled stops the self-reposting chain.
        if (handler != null) {
            handler.removeCallbacks(dotsRunnable);
        }
        handler = null;
    }


    public final void bindPressEffect(View target) {
        // The empty click listener makes the view clickable, so it consumes ACTION_DOWN and goes
        // on receiving the matching UP or CANCEL that restores the scale.
        target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        target.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        view.animate().scaleX(0.93f).scaleY(0.93f).setDuration(50).start();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        view.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                        break;
                }
                // Returning false lets the view's own touch handling run, so its click listener
                // still fires.
                return false;
            }
        });
    }

}
