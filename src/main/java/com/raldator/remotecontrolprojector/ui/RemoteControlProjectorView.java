/*
 * Main projector-remote panel on RcProjectorBaseConstraintLayout. Its constructor shows the
 * security notice and wires four entry points: the add button and support-brand row open
 * FindBrandProjectorActivity with isMain "true1" or "true2", and the other rows open
 * MatchProjectorActivity and the help screen. Every click goes through the shared static
 * isFastClick throttle. bindActivity later stores the host and hides the notice when verification
 * passes. The constructor casts its context to Activity and launches screens from it, so the view
 * must be inflated with an Activity context.
 */
package com.raldator.remotecontrolprojector.ui;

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

import com.raldator.remotecontrolprojector.base.RcProjectorBaseConstraintLayout;
import com.raldator.security.SecurityVerify;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import projector.remote.ui.ViewUtils;

public class RemoteControlProjectorView extends RcProjectorBaseConstraintLayout {

    public ImageView backButton;
    public TextView addButton;
    public ConstraintLayout addMyRcLayout;
    public ConstraintLayout supportBrandLayout;
    public ConstraintLayout useHelpLayout;
    /**
     * Null until bindActivity; the back button's click relies on it being set.
     */
    public BFYBaseActivity activity;

    // Hides the security notice when the package passes verification
    public void bindActivity(BFYBaseActivity activity, String security) {
        this.activity = activity;
        // The package name and the passed security string decide whether the notice hides.
        boolean hasCert = SecurityVerify.securityPackageName(activity.getPackageName(), security);
        findViewById(R.id.tvSecurity).setVisibility(hasCert ? GONE : VISIBLE);
    }

    public RemoteControlProjectorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The notice shows until bindActivity decides otherwise.
        findViewById(R.id.tvSecurity).setVisibility(VISIBLE);
        ViewUtils.applyStatusBarHeight((Activity) context, findViewById(R.id.iv_screen));
        backButton = findViewById(R.id.iv_back);
        // The back button is made visible and given a listener only under
        // RemoteControlProjectorActivity; in other hosts it keeps its layout state.
        if (context instanceof RemoteControlProjectorActivity) {
            backButton.setVisibility(VISIBLE);
            backButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        }
        addButton = findViewById(R.id.tv_handle_add);
        // Adds the press-scale effect; the listener does not consume events, so this click
        // listener still fires.
        addScaleTouch(addButton);
        addButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFastClick()) {
                    return;
                }
                Intent i = new Intent(context, FindBrandProjectorActivity.class);
                // "true1" makes that screen open MatchProjectorActivity on next instead of
                // returning a result.
                i.putExtra("isMain", "true1");
                context.startActivity(i);
            }
        });

        addMyRcLayout = findViewById(R.id.cl_add_my_rc);
        addMyRcLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFastClick()) {
                    return;
                }
                context.startActivity(new Intent(context, MatchProjectorActivity.class));
            }
        });
        supportBrandLayout = findViewById(R.id.cl_support_brand);
        supportBrandLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFastClick()) {
                    return;
                }
                Intent i = new Intent(context, FindBrandProjectorActivity.class);
                // "true2" also stores onlyShowSupportBrand as true in that screen.
                i.putExtra("isMain", "true2");
                context.startActivity(i);
            }
        });
        useHelpLayout = findViewById(R.id.cl_use_help);
        useHelpLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFastClick()) {
                    return;
                }
                context.startActivity(new Intent(context, RcProjectorUseHelpActivity.class));
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.view_remote_control_projector;
    }

}
