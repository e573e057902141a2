/*
 * Binds FireContentActivity's iv_screen from the layout and releases it on unbind, refusing a
 * second unbind.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FireContentActivity_ViewBinding implements Unbinder {
    public FireContentActivity target;

    @UiThread
    public FireContentActivity_ViewBinding(FireContentActivity target, View source) {
        this.target = target;

        // Throws if the layout has no ImageView with id iv_screen, because the view is required.
        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FireContentActivity target = this.target;
        // Nulling target first makes a repeated unbind fail fast instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_screen = null;
    }
}
