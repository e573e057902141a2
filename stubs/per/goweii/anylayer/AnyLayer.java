/*
 * Stand-in for AnyLayer (per.goweii.anylayer), not served by Maven Central: a layer shown as a
 * full-screen dialog, its content centred on a coloured background.
 */
package per.goweii.anylayer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AnyLayer {
    public final Context context;
    public int contentViewId;
    public int backgroundColor = Color.TRANSPARENT;
    public boolean cancelableOnTouchOutside = true;
    public boolean cancelableOnClickKeyBack = true;
    public LayerManager.IDataBinder dataBinder;
    public final SparseArray<LayerManager.OnLayerClickListener> clickListeners = new SparseArray<>();
    public final SparseArray<Boolean> dismissOnClick = new SparseArray<>();
    public Dialog dialog;
    public FrameLayout root;

    public AnyLayer(Context context) {
        this.context = context;
    }

    public static AnyLayer with(Context context) {
        return new AnyLayer(context);
    }

    public AnyLayer contentView(int layoutId) {
        contentViewId = layoutId;
        return this;
    }

    public AnyLayer backgroundColorInt(int color) {
        backgroundColor = color;
        return this;
    }

    public AnyLayer cancelableOnTouchOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
        return this;
    }

    public AnyLayer cancelableOnClickKeyBack(boolean cancelable) {
        cancelableOnClickKeyBack = cancelable;
        return this;
    }

    public AnyLayer bindData(LayerManager.IDataBinder binder) {
        dataBinder = binder;
        return this;
    }

    public AnyLayer onClick(int viewId, LayerManager.OnLayerClickListener listener) {
        clickListeners.put(viewId, listener);
        return this;
    }

    public AnyLayer onClickToDismiss(int viewId) {
        return onClickToDismiss(viewId, null);
    }

    public AnyLayer onClickToDismiss(int viewId, LayerManager.OnLayerClickListener listener) {
        clickListeners.put(viewId, listener);
        dismissOnClick.put(viewId, true);
        return this;
    }

    public <V extends View> V getView(int viewId) {
        return root.findViewById(viewId);
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCancelable(cancelableOnClickKeyBack);
        root = new FrameLayout(context);
        root.setBackgroundColor(backgroundColor);
        root.setOnClickListener(v -> {
            if (cancelableOnTouchOutside) dismiss();
        });
        View content = LayoutInflater.from(context).inflate(contentViewId, root, false);
        content.setClickable(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(content.getLayoutParams());
        params.gravity = Gravity.CENTER;
        root.addView(content, params);
        if (dataBinder != null) dataBinder.bind(this);
        for (int i = 0; i < clickListeners.size(); i++) {
            int viewId = clickListeners.keyAt(i);
            LayerManager.OnLayerClickListener listener = clickListeners.valueAt(i);
            boolean dismiss = dismissOnClick.get(viewId, false);
            getView(viewId).setOnClickListener(v -> {
                if (dismiss) dismiss();
                if (listener != null) listener.onClick(this, v);
            });
        }
        dialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
