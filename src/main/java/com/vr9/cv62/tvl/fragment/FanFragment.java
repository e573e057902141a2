/*
 * Fragment whose layout holds a fan remote-control view. In finishCreateView it hands that view
 * the hosting activity and an app id string, and getLayoutId supplies the layout that contains the
 * view.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import butterknife.BindView;

import com.raldator.remotecontrolfan.ui.RemoteControlFanView;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

@SuppressLint("NonConstantResourceId")
public class FanFragment extends BaseFragment {
    @BindView(R.id.remoteControlFanView)
    public RemoteControlFanView remoteControlFanView;

    @Override
    public void finishCreateView(Bundle state) {
        // The cast requires the host activity to be a BFYBaseActivity; any other host throws
        // ClassCastException here.
        remoteControlFanView.bindActivity((BFYBaseActivity) requireActivity(), "YOUR_APP_ID");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fan;
    }
}
