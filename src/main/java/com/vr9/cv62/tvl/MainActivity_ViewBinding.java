/*
 * Binds MainActivity's four radio buttons and routes clicks on its four tab containers to
 * onViewClicked; unbind clears the fields and click listeners again.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    /**
     * The clicked containers are kept so unbind can remove their listeners.
     */
    public View generalView;
    public View homeView;
    public View threeView;
    public View fanView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Each radio button is required; a missing or wrongly typed view makes binding throw.
        target.rbt_main_home = Utils.findRequiredViewAsType(source, R.id.rbt_main_home, "field 'rbt_main_home'", RadioButton.class);
        target.rbt_main_fan = Utils.findRequiredViewAsType(source, R.id.rbt_main_fan, "field 'rbt_main_fan'", RadioButton.class);
        target.rbt_main_general = Utils.findRequiredViewAsType(source, R.id.rbt_main_general, "field 'rbt_main_general'", RadioButton.class);
        target.rbt_main_three = Utils.findRequiredViewAsType(source, R.id.rbt_main_three, "field 'rbt_main_three'", RadioButton.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_main_general, "method 'onViewClicked'");
        generalView = view;
        // DebouncingOnClickListener drops a second click that arrives before its debounce resets,
        // so a fast double tap switches the tab only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All four containers call the same onViewClicked, which picks the tab from the
                // clicked view's id.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_main_home, "method 'onViewClicked'");
        homeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_main_three, "method 'onViewClicked'");
        threeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_main_fan, "method 'onViewClicked'");
        fanView = view;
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
        MainActivity target = this.target;
        // A second unbind throws, since target is null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbt_main_home = null;
        target.rbt_main_fan = null;
        target.rbt_main_general = null;
        target.rbt_main_three = null;

        // Removing the listener keeps the view from holding a reference back to the activity
        // through the inner class.
        generalView.setOnClickListener(null);
        generalView = null;
        homeView.setOnClickListener(null);
        homeView = null;
        threeView.setOnClickListener(null);
        threeView = null;
        fanView.setOnClickListener(null);
        fanView = null;
    }
}
