/*
 * Full-screen host for RemoteControlAirView that keeps the screen on while it is shown.
 * startActivity puts the security string into the intent. initBaseView then passes that string and
 * this activity to the view's bindActivity, which sets the security notice and gives the back
 * button an activity to finish.
 */
package com.raldator.remotecontrolair.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.raldator.remotecontrolair.R;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

public class RemoteControlAirActivity extends BFYBaseActivity {

    public RemoteControlAirView airView;

    public static void startActivity(Context context, String security) {
        Intent intent = new Intent(context, RemoteControlAirActivity.class);
        intent.putExtra("security", security);
        context.startActivity(intent);
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        // FLAG_KEEP_SCREEN_ON stops the display from sleeping only while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        airView = findViewById(R.id.educationOfficialDocView);
        // This call must happen before any back press, since the view's back listener finishes the
        // activity passed here. A missing extra is passed on as null.
        airView.bindActivity(this,getIntent().getStringExtra("security"));
        setBarForWhite();
    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_remote_control_air;
    }

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public void initAnylayerShow() {

    }
}
