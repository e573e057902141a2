/*
 * Builds the main screen as a custom view on RcAirBaseConstraintLayout. The constructor wires four
 * entries, each throttled by the shared static isFastClick. The add button and the supported-brand
 * entry both open FindBrandAirActivity, with isMain set to "true1" and "true2" respectively. The
 * add-my-remote entry opens MatchAirActivity, and the help entry opens RcAirUseHelpActivity. The
 * security notice starts visible, and bindActivity hides it when SecurityVerify accepts the
 * package name and key. The back button is shown only inside RemoteControlAirActivity, and its
 * click needs the activity that bindActivity stores.
 */
package com.raldator.remotecontrolair.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raldator.remotecontrolair.R;
import com.raldator.remotecontrolair.base.RcAirBaseConstraintLayout;
import com.raldator.security.SecurityVerify;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import app.remote.air.ui.ClickGuard;

/**
 * 主页面
 */
public class RemoteControlAirView extends RcAirBaseConstraintLayout {

    public TextView addButton;

    public ImageView backButton;

    public ConstraintLayout addMyRcLayout, supportBrandLayout, useHelpLayout;

    /**
     * This stays null until bindActivity sets it, and the back button listener relies on it.
     */
    public BFYBaseActivity activity;

    public RemoteControlAirView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The security notice is visible by default until bindActivity decides.
        findViewById(R.id.tvSecurity).setVisibility(VISIBLE);
        // The context is cast to Activity, so inflating this view with a context that is not an
        // Activity throws ClassCastException.
        ClickGuard.syncStatusBarHeight((Activity) context, findViewById(R.id.iv_screen));
        backButton = findViewById(R.id.iv_back);
        // The back button is shown and wired only when the host is RemoteControlAirActivity. In
        // any other host it keeps its layout default.
        if (context instanceof RemoteControlAirActivity) {
            backButton.setVisibility(VISIBLE);
            backButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        }
        addButton = findViewById(R.id.tv_handle_add);
        // The scale listener does not consume touches, so this click listener still runs.
        addScaleTouch(addButton);
        addButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 500 ms window is shared with every other user of this static throttle.
                if (isFastClick()) return;
                // 进入配对流程
                Intent intent = new Intent(context, FindBrandAirActivity.class);
                // 首面 多按钮配对
                intent.putExtra("isMain", "true1");
                context.startActivity(intent);
            }
        });

        addMyRcLayout = findViewById(R.id.cl_add_my_rc);
        addMyRcLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFastClick()) return;
                // This goes straight to matching and skips brand selection.
                context.startActivity(new Intent(context, MatchAirActivity.class));
            }
        });

        supportBrandLayout = findViewById(R.id.cl_support_brand);
        supportBrandLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFastClick()) return;
                // 支持品牌
                Intent intent = new Intent(context, FindBrandAirActivity.class);
                // "true2" makes FindBrandAirActivity switch on onlyShowSupportBrand and treat the
                // launch as coming from the main view.
                intent.putExtra("isMain", "true2");
                context.startActivity(intent);
            }
        });

        useHelpLayout = findViewById(R.id.cl_use_help);
        useHelpLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFastClick()) return;
                // 使用教程
                context.startActivity(new Intent(context, RcAirUseHelpActivity.class));
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.view_remote_control_air;
    }


    public void bindActivity(BFYBaseActivity activity,String security){
        this.activity=activity;
        // The notice is hidden when the check returns true and shown otherwise, so calling this
        // again re-evaluates it.
        findViewById(R.id.tvSecurity).setVisibility(SecurityVerify.securityPackageName(activity.getPackageName(),security) ? GONE : VISIBLE);
    }


}
