/*
 * Compound main view for the fan remote feature. Its rows open brand search, matching,
 * supported-brand listing and help. Every row goes through the shared isFastClick throttle, so a
 * tap within 500 ms of any accepted tap on any of them is ignored. bindActivity later supplies the
 * host activity and decides whether the security label stays visible.
 */
package com.raldator.remotecontrolfan.ui;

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

import com.raldator.remotecontrolfan.R;
import com.raldator.remotecontrolfan.base.RcFanBaseConstraintLayout;
import com.raldator.security.SecurityVerify;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import app.remote.fan.brand.FanViewUtils;

public class RemoteControlFanView extends RcFanBaseConstraintLayout {

    public BFYBaseActivity activity;
    public ImageView backImage;
    public TextView addText;
    public ConstraintLayout addRemoteLayout;
    public ConstraintLayout supportBrandLayout;
    public ConstraintLayout useHelpLayout;

    @Override
    public int getLayout() {
        return R.layout.view_remote_control_fan;
    }

    public RemoteControlFanView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Visible by default; bindActivity may hide it afterwards.
        findViewById(R.id.tvSecurity).setVisibility(View.VISIBLE);
        // Casts the context to Activity, so inflating this view with a non-Activity context throws
        // ClassCastException.
        FanViewUtils.applyCutoutHeight((Activity)context, findViewById(R.id.iv_screen));
        backImage = findViewById(R.id.iv_back);
        // The back button appears only when hosted by RemoteControlFanActivity; in other hosts it
        // stays in its layout-defined state with no listener.
        if(context instanceof RemoteControlFanActivity){
            backImage.setVisibility(View.VISIBLE);
            backImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Depends on bindActivity having run first; otherwise activity is null.
                    activity.finish();
                }
            });
        }

        addText = findViewById(R.id.tv_handle_add);
        addScaleTouch(addText);
        addText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFastClick()) return;
                Intent intent = new Intent(context, FindBrandFanActivity.class);
                // "true1" marks a launch from this view without restricting the brand list.
                intent.putExtra("isMain","true1");
                context.startActivity(intent);
            }
        });


        addRemoteLayout = findViewById(R.id.cl_add_my_rc);
        addRemoteLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFastClick()) return;
                // Goes straight to matching, skipping brand selection.
                context.startActivity(new Intent(context, MatchFanActivity.class));
            }
        });

        supportBrandLayout = findViewById(R.id.cl_support_brand);
        supportBrandLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFastClick()) return;
                Intent intent = new Intent(context, FindBrandFanActivity.class);
                // "true2" also makes FindBrandFanActivity store onlyShowSupportBrand as true.
                intent.putExtra("isMain","true2");
                context.startActivity(intent);
            }
        });

        useHelpLayout = findViewById(R.id.cl_use_help);
        useHelpLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFastClick()) return;
                context.startActivity(new Intent(context, RcFanUseHelpActivity.class));
            }
        });


    }

    /**
     * Stores the host activity and sets the security label from the check: hidden when
     * SecurityVerify.securityPackageName returns true for this package and string, shown
     * otherwise.
     */
    public void bindActivity(BFYBaseActivity activity,String security) {
        this.activity = activity;
        findViewById(R.id.tvSecurity).setVisibility(SecurityVerify.securityPackageName(activity.getPackageName(),security)?View.GONE:View.VISIBLE);
    }


}
