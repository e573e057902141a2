/*
 * ButterKnife binding for HomeFragment. The constructor finds the bound views in the inflated
 * layout, assigns five of them to fragment fields, and attaches debouncing click listeners to five
 * controls that all call onViewClicked. The views that carry listeners are also kept in this
 * object's own fields, because unbind needs them to detach the listeners. unbind nulls the
 * fragment fields and those stored views, and it can run only once.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  /**
   * These views are held only so unbind can remove their listeners. Among the five, only
   * iv_home_setting is also a fragment field.
   */
  public View homeSettingView;

  public View cl2View;

  public View btnHome1View;

  public View ivHome3View;

  public View ivHome2View;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    View view;
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    // findRequiredView throws when the id is absent, and this description names both the field and
    // the click method in that error.
    view = Utils.findRequiredView(source, R.id.iv_home_setting, "field 'iv_home_setting' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before it is stored in the fragment.
    target.iv_home_setting = Utils.castView(view, R.id.iv_home_setting, "field 'iv_home_setting'", ImageView.class);
    homeSettingView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread. This works alongside the fragment's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.viewTag = Utils.findRequiredView(source, R.id.viewTag, "field 'viewTag'");
    target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
    target.cl_home_1 = Utils.findRequiredViewAsType(source, R.id.cl_home_1, "field 'cl_home_1'", ConstraintLayout.class);
    // Only a listener is bound here, because the fragment has no field for cl_home_2. That makes
    // cl2View the only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.cl_home_2, "method 'onViewClicked'");
    cl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_home_1, "method 'onViewClicked'");
    btnHome1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_3, "method 'onViewClicked'");
    ivHome3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_2, "method 'onViewClicked'");
    ivHome2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_screen = null;
    target.iv_home_setting = null;
    target.viewTag = null;
    target.iv_new_update = null;
    target.cl_home_1 = null;

    // Listeners are removed before the references are dropped, so these views stop calling
    // onViewClicked on a fragment whose fields are now null.
    homeSettingView.setOnClickListener(null);
    homeSettingView = null;
    cl2View.setOnClickListener(null);
    cl2View = null;
    btnHome1View.setOnClickListener(null);
    btnHome1View = null;
    ivHome3View.setOnClickListener(null);
    ivHome3View = null;
    ivHome2View.setOnClickListener(null);
    ivHome2View = null;
  }
}
