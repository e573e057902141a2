/*
 * Full-screen host for RemoteControlFanView. It keeps the display awake and passes the launch
 * extra "security" to the view through bindActivity.
 */
package com.raldator.remotecontrolfan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.raldator.remotecontrolfan.R;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

public class RemoteControlFanActivity extends BFYBaseActivity {

    public RemoteControlFanView fanView;

    //打开页面
    public static void startActivity(Context context,String security) {
        Intent intent = new Intent(context, RemoteControlFanActivity.class);
        intent.putExtra("security",security);
        context.startActivity(intent);
    }

    @Override
    public void initAnylayerShow() {

    }


    @Override
    public void onPrepareCreate() {
    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_remote_control_fan;
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setBarForWhite();

        fanView = findViewById(R.id.educationOfficialDocView);
        // Must run before the view's back button is tapped, because that handler uses the activity
        // set here.
        fanView.bindActivity(this,getIntent().getStringExtra("security"));

        setBarForWhite();
    }


}
