/*
 * Full-screen host for RemoteControlProjectorView. startActivity puts the caller's security string
 * in an extra, and initBaseView keeps the screen on and passes that string and this activity to
 * the view, which uses them for its verification notice and back button.
 */
package com.raldator.remotecontrolprojector.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

public class RemoteControlProjectorActivity extends BFYBaseActivity {


    public RemoteControlProjectorView projectorView;

    public static void startActivity(Context context, String security) {
        Intent intent = new Intent(context, RemoteControlProjectorActivity.class);
        intent.putExtra("security", security);
        context.startActivity(intent);
    }
    @Override
    public void onPrepareCreate() {

    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_remote_control_projector;
    }

    @Override
    public void initBaseView(Bundle bundle) {
        // Keeps the display awake while this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        projectorView = findViewById(R.id.educationOfficialDocView);
        // Must run before the back button is tapped, since its click calls finish on the activity
        // bound here. The extra is null when launched without startActivity.
        projectorView.bindActivity(this, getIntent().getStringExtra("security"));
        setBarForWhite();
    }

    @Override
    public void initAnylayerShow() {

    }
}
