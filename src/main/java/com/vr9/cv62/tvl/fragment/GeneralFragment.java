/*
 * Fragment whose layout holds a projector remote-control view. In finishCreateView it passes that
 * view the hosting activity and an app id string, and getLayoutId supplies the layout that
 * contains the view.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import butterknife.BindView;

import com.raldator.remotecontrolprojector.ui.RemoteControlProjectorView;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

@SuppressLint("NonConstantResourceId")
public class GeneralFragment extends BaseFragment {
    @BindView(R.id.remoteControlProjectorView)
    public RemoteControlProjectorView remoteControlProjectorView;

    @Override
    public void finishCreateView(Bundle state) {
        // The host activity must be a BFYBaseActivity, or the cast throws ClassCastException.
        remoteControlProjectorView.bindActivity((BFYBaseActivity) requireActivity(), "YOUR_APP_ID");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_general;
    }
}
