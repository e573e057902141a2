/*
 * Home screen fragment that shows an update badge or a policy dot and routes taps on five controls
 * to the NFC, guide, card-maker and settings screens. finishCreateView fetches the device
 * NfcAdapter, and checkNfcEnabled reads it before the scan page may open. The nfcSettingsOpened
 * flag makes the first failed check open the system NFC settings and later ones show a toast.
 * onResume recomputes the policy dot each time the fragment returns, unless a new version is
 * flagged.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.settings.ui.SettingActivity;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.FireActivity;
import com.vr9.cv62.tvl.KnowActivity;
import com.vr9.cv62.tvl.NFCActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.UseNFCActivity;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseFragment;

import app.nfc.core.common.Constants;
import app.nfc.core.common.util.NfcSettingUtil;
import app.support.AppUtils;

@SuppressLint("NonConstantResourceId")
public class HomeFragment extends BaseFragment {
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.iv_home_setting)
    public ImageView iv_home_setting;
    @BindView(R.id.viewTag)
    public View viewTag;
    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;
    @BindView(R.id.cl_home_1)
    public ConstraintLayout cl_home_1;
    /**
     * This is null when the device has no NFC adapter, and it stays null until finishCreateView
     * sets it, so checkNfcEnabled reports no support if it runs earlier.
     */
    public NfcAdapter nfcAdapter;
    /**
     * The flag is set once per fragment instance and never cleared here, so only the first failed
     * check opens the settings page.
     */
    public boolean nfcSettingsOpened = false;

    /**
     * NFCActivity opens only after a passing check; when the check fails, it has already shown a
     * toast or opened the settings page.
     */
    public final void openNfcPage() {
        if (checkNfcEnabled()) {
            startActivity(new Intent(requireContext(), NFCActivity.class));
        }
    }

    /**
     * 检验当前手机是否开启了NFC功能
     */
    public final boolean checkNfcEnabled() {
        if (null == nfcAdapter) {
            AppUtils.showToast(requireContext(), "抱歉您的手机暂不支持NFC功能！");
            return false;
        }

        // Example: with NFC switched off, the first scan tap opens the settings and sets the flag.
        // A second tap with NFC still off shows the toast instead.
        if (!nfcAdapter.isEnabled()) {
            // 如果NFC开关没打开，则默认提示一次
            if (!nfcSettingsOpened) {
                nfcSettingsOpened = true;
                NfcSettingUtil.openNfcSettings(requireContext());
            } else {
                AppUtils.showToast(requireContext(), "请前往系统设置页面开启NFC功能！");
            }
            return false;
        }

        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void finishCreateView(Bundle state) {
        // When App.hasNewVersion is set the red update badge is shown instead of the viewTag dot.
        if (App.hasNewVersion) {
            showUpdateView();
        }
        setStatusHeight(iv_screen);
        //为按钮添加touch效果以及点击缩放
        addScaleTouch(iv_home_setting);
        // The adapter is fetched after the views are set up; a null result means no NFC hardware,
        // and checkNfcEnabled handles that case.
        nfcAdapter = NfcAdapter.getDefaultAdapter(requireContext());
    }

    /**
     * 显示更新小红点
     */
    public final void showUpdateView() {
        viewTag.setVisibility(View.INVISIBLE);
        iv_new_update.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is skipped when hasNewVersion is set, so the update badge shown in finishCreateView
        // is not replaced by the policy dot.
        if (!App.hasNewVersion) {
            //从后台返回到前台检查是否需要显示红点
            String remotePolicy = BFYConfig.getOtherParamsForKey("PrivacyPolicy", "");
            String storedPolicy = PreferenceUtil.getString("PrivacyPolicy", "");
            // Any difference between the remote value and the stored value shows the dot. Equal
            // strings hide it with GONE, which also frees its layout space.
            boolean policyChanged = !remotePolicy.equals(storedPolicy);
            viewTag.setVisibility(policyChanged ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick({R.id.iv_home_setting, R.id.btn_home_1, R.id.cl_home_2, R.id.iv_home_3, R.id.iv_home_2})
    public void onViewClicked(View view) {
        // When isFastClick reports a repeat tap, the click is ignored before any screen starts.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.cl_home_2://使用NFC
                startActivity(new Intent(requireContext(), UseNFCActivity.class));
                break;
            case R.id.iv_home_3://如何获取NFC卡
                startActivity(new Intent(requireContext(), KnowActivity.class));
                break;
            case R.id.btn_home_1://扫描NFC卡
                openNfcPage();
                break;
            case R.id.iv_home_2://NFC卡制造器
                startActivity(new Intent(requireContext(), FireActivity.class));
                break;
            case R.id.iv_home_setting://设置
                //设置中心
                SettingActivity.startActivity(requireActivity(), "YOUR_APP_ID", R.mipmap.ic_launcher_round, R.color.color_f6f6f6_100, "保活文案", Constants.SETTING_PARAMS);
                break;
        }
    }

}
