/*
 * ButterKnife binding for GeneralFragment. The constructor looks up the projector view in the
 * inflated layout and assigns it to the fragment, and unbind sets that field back to null so the
 * fragment stops holding the view.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.remotecontrolprojector.ui.RemoteControlProjectorView;
import com.vr9.cv62.tvl.R;

public class GeneralFragment_ViewBinding implements Unbinder {
  public GeneralFragment target;

  @UiThread
  public GeneralFragment_ViewBinding(GeneralFragment target, View source) {
    this.target = target;

    // This throws when the id is absent from source or the found view is not a
    // RemoteControlProjectorView; the quoted field name goes into the error message.
    target.remoteControlProjectorView = Utils.findRequiredViewAsType(source, R.id.remoteControlProjectorView, "field 'remoteControlProjectorView'", RemoteControlProjectorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralFragment target = this.target;
    // unbind works once per binding, because a repeated call sees target as null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remoteControlProjectorView = null;
  }
}
