/*
 * Fragment whose layout holds an air-conditioner remote-control view. In finishCreateView it gives
 * that view the hosting activity and an app id string, and getLayoutId supplies the layout that
 * contains the view.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import butterknife.BindView;

import com.raldator.remotecontrolair.ui.RemoteControlAirView;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

@SuppressLint("NonConstantResourceId")
public class ThreeFragment extends BaseFragment {
    @BindView(R.id.remoteControlAirView)
    public RemoteControlAirView remoteControlAirView;

    @Override
    public void finishCreateView(Bundle state) {
        // The cast needs the host to be a BFYBaseActivity, or it throws ClassCastException.
        remoteControlAirView.bindActivity((BFYBaseActivity) requireActivity(), "YOUR_APP_ID");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_three;
    }
}
