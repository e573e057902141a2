/*
 * Shows the content screen that KnowActivity opens; it pads the top image for the status bar and
 * finishes when the back icon is tapped.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.vr9.cv62.tvl.base.BaseActivity;

public class KnowContentActivity extends BaseActivity {

  @BindView(R.id.iv_screen)
  public ImageView iv_screen;

  @Override
  public int getLayout() {
    return R.layout.activity_know_content;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    bindClicks();

    setStatusHeight(iv_screen);
  }

  public final void bindClicks() {
    // Registers only iv_know_back, so finish() is the only action.
    addClick(new int[] { R.id.iv_know_back }, view -> {

      // Taps for which isFastClick returns true are ignored, which guards against finishing twice.
      if (isFastClick()) {
        return;
      }

      switch (view.getId()) {
        case R.id.iv_know_back:
          finish();
          break;
      }
    });
  }
}
