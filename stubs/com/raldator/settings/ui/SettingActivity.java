/*
 * Stand-in for the maker's settings-centre UI (com.raldator.settings): a screen built in code
 * that lists the entries it is given, each {title, activity class name}, and opens the chosen one.
 */
package com.raldator.settings.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class SettingActivity extends AppCompatActivity {

    public static void startActivity(Activity activity, String appId, int iconRes, int colorRes,
                                     String keepAliveText, String[][] params) {
        Intent intent = new Intent(activity, SettingActivity.class);
        intent.putExtra("colorRes", colorRes);
        intent.putExtra("params", params);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(ContextCompat.getColor(this, getIntent().getIntExtra("colorRes", android.R.color.white)));
        TextView title = new TextView(this);
        title.setText("设置中心");
        title.setTextSize(20);
        title.setPadding(48, 48, 48, 48);
        list.addView(title);
        for (Object item : (Object[]) getIntent().getSerializableExtra("params")) {
            String[] entry = (String[]) item;
            TextView row = new TextView(this);
            row.setText(entry[0]);
            row.setTextSize(16);
            row.setPadding(48, 36, 48, 36);
            row.setOnClickListener(v -> startActivity(new Intent().setClassName(this, entry[1])));
            list.addView(row);
        }
        setContentView(list);
    }
}
