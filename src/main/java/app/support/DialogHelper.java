/*
 * Builds the app's AnyLayer dialogs: a notification-permission prompt, an NFC prompt and a card
 * detail view. Two static fields hold state shared across calls. canShowNfcDialog limits the NFC
 * prompt to one settings launch per display. currentLayer holds the card detail layer recorded
 * during binding, which isLayerShowing then reads.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.bean.CardBean;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class DialogHelper {
    /**
     * Reset to true each time the NFC dialog opens, and set to false after its first settings
     * launch.
     */
    public static boolean canShowNfcDialog = true;

    public static boolean getCanShowNfcDialog() {
        return canShowNfcDialog;
    }

    /**
     * Returns the value it was given, so it can be used inline.
     */
    public static boolean setCanShowNfcDialog(boolean canShowNfcDialog) {
        DialogHelper.canShowNfcDialog = canShowNfcDialog;
        return canShowNfcDialog;
    }

    /**
     * Set only by showCardDetail's binder in this class. It stays null until a card detail has
     * been shown.
     */
    public static AnyLayer currentLayer;


    public static AnyLayer setCurrentLayer(AnyLayer currentLayer) {
        DialogHelper.currentLayer = currentLayer;
        return currentLayer;
    }

    public interface CardDetailCallback {
        /**
         * 显示时的回调
         */
        void show();

        /***
         * 关闭的回调
         */
        void dismiss();
    }

    public static void showNotificationPermissionDialog(Activity activity) {
        AnyLayer.with(activity)
                .contentView(R.layout.dialog_jupsh_layout)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(ContextCompat.getColor(activity, R.color.cl_90000))
                .onClick(R.id.btn_update, (layer, v) -> {
                    // Opening settings also stores banAd, through AppUtils.
                    AppUtils.openNotificationSettings(activity);
                    layer.dismiss();
                })
                .onClick(R.id.iv_data_error_close, (layer, v) -> {
                    layer.dismiss();
                })
                .show();
    }

    //NFC的弹窗
    public static void showNfcDialog(Context context) {
        canShowNfcDialog = true;
        AnyLayer.with(context)
                .contentView(R.layout.dialog_nfc_2)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(ContextCompat.getColor(context, R.color.cl_90000))
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyLayer) {

                    }
                })
                .onClick(R.id.tvKnow, (layer, v) -> {
                    layer.dismiss();
                    // Guards against a second settings launch if the button fires again before the
                    // dialog is gone.
                    if (!canShowNfcDialog) {
                        return;
                    }
                    canShowNfcDialog = false;
                    //跳至手机设置里的NFC界面
                    PreferenceUtil.put("banAd", true);
                    // Uses the given context to start the activity. Starting from a non-activity
                    // context may need extra intent flags on Android.
                    context.startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
                })
                .onClickToDismiss(R.id.tvRefuse)
                .show();
    }


    public static boolean isLayerShowing() {
        // False when no card detail has ever been shown, since currentLayer is still null then.
        return currentLayer != null && currentLayer.isShow();
    }

    public static void showCardDetail(Context context, CardBean card, CardDetailCallback callback) {
        AnyLayer.with(context)
                .contentView(R.layout.dialog_card_detail)
                .backgroundColorInt(ContextCompat.getColor(context, R.color.black_cc))
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyLayer) {
                        // The layer is recorded before the callback runs, so isLayerShowing
                        // already reflects this dialog inside callback.show.
                        DialogHelper.setCurrentLayer(anyLayer);
                        callback.show();
                        ConstraintLayout background = anyLayer.getView(R.id.cl_bg);
                        TextView nameView = anyLayer.getView(R.id.tv_name);
                        TextView timeView = anyLayer.getView(R.id.tv_time);
                        nameView.setText(card.getName());
                        timeView.setText("录入时间：" + card.getAddTime());
                        // Uses the same color-modulo-3 rule as the card list, so a card's detail
                        // view matches its row.
                        if (card.getColor() % 3 == 0) {
                            background.setBackgroundResource(R.mipmap.icon_card_bg_1);
                        } else if (card.getColor() % 3 == 1) {
                            background.setBackgroundResource(R.mipmap.icon_card_bg_2);
                        } else {
                            background.setBackgroundResource(R.mipmap.icon_card_bg_3);
                        }
                    }
                })
                .onClickToDismiss(R.id.cl_cancel, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        // In this class, callback.dismiss is wired only to the cancel view's
                        // click. It runs as that view dismisses the layer.
                        callback.dismiss();
                    }
                })
                .show();
    }
}
