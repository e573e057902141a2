/*
 * ButterKnife binding for FanFragment. The constructor finds the fan view in the inflated layout
 * and stores it on the fragment, and unbind clears that field again so the fragment no longer
 * holds the view.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.remotecontrolfan.ui.RemoteControlFanView;
import com.vr9.cv62.tvl.R;

public class FanFragment_ViewBinding implements Unbinder {
  public FanFragment target;

  @UiThread
  public FanFragment_ViewBinding(FanFragment target, View source) {
    this.target = target;

    // This throws if the id is missing from source or the view is not a RemoteControlFanView; the
    // quoted text names the field in that error.
    target.remoteControlFanView = Utils.findRequiredViewAsType(source, R.id.remoteControlFanView, "field 'remoteControlFanView'", RemoteControlFanView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FanFragment target = this.target;
    // A binding can be cleared only once, because a second call finds target already null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remoteControlFanView = null;
  }
}
