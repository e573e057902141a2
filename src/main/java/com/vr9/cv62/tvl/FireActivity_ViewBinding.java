/*
 * Binds FireActivity's iv_screen from the inflated layout and clears that field again on unbind.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FireActivity_ViewBinding implements Unbinder {
    public FireActivity target;

    @UiThread
    public FireActivity_ViewBinding(FireActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if R.id.iv_screen is absent or is not an ImageView, so the
        // layout must contain it.
        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FireActivity target = this.target;
        // unbind may run only once; a second call throws because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_screen = null;
    }
}
