/*
 * ButterKnife binding for ThreeFragment. The constructor finds the air remote view in the inflated
 * layout and assigns it to the fragment, and unbind nulls that field so the fragment no longer
 * references the view.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.remotecontrolair.ui.RemoteControlAirView;
import com.vr9.cv62.tvl.R;

public class ThreeFragment_ViewBinding implements Unbinder {
  public ThreeFragment target;

  @UiThread
  public ThreeFragment_ViewBinding(ThreeFragment target, View source) {
    this.target = target;

    // This throws if the id is missing from source or the view is not a RemoteControlAirView; the
    // quoted field name appears in the error text.
    target.remoteControlAirView = Utils.findRequiredViewAsType(source, R.id.remoteControlAirView, "field 'remoteControlAirView'", RemoteControlAirView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeFragment target = this.target;
    // Each binding can be cleared once, because a repeated call finds target null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remoteControlAirView = null;
  }
}
