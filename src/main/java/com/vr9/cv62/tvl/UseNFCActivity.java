/*
 * Lists the NFC cards stored with LitePal, lets the user delete them, and opens a card detail
 * dialog after checking that NFC is usable. NFC foreground dispatch is on only while that dialog
 * shows, and it is restored on resume if the dialog is still up. Deleting the last card posts
 * event 4 and closes the screen.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.CardBean;

import app.card.ui.CardAdapter;
import app.support.AppUtils;
import app.support.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

@SuppressLint("NonConstantResourceId")
public class UseNFCActivity extends BaseActivity {
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.rv_card)
    public RecyclerView rv_card;

    public List<CardBean> cards = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_use_nfc;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        initRecyclerView();
        loadCards();
    }

    public final void loadCards() {
        if (rv_card == null) return;
        // Reloads the whole table; the adapter receives the new list only when it is non-empty.
        cards = LitePal.findAll(CardBean.class);
        if (cards.size() == 0) {
            postEventBus(4, null);
            finish();
        } else adapter.setCards(cards);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables dispatch when returning to the foreground while the detail dialog is still
        // showing.
        if (DialogHelper.isLayerShowing()) enableNfcForeground();
        resumed = true;
    }

    /**
     * Set on every resume and consumed by checkNfcEnabled, so the NFC settings page opens at most
     * once per resume.
     */
    public boolean resumed = false;

    @Override
    public void onStart() {
        super.onStart();
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // Dispatched tags relaunch this same activity through this intent, with no flags.
        pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, UseNFCActivity.class), 0);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public CardAdapter adapter;

    public final void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_card.setLayoutManager(linearLayoutManager);
        adapter = new CardAdapter(this, cards, new CardAdapter.OnCardActionListener() {
            @Override
            public void onCardClick(CardBean card) {
                if (isFastClick()) return;
                if (!checkNfcEnabled()) return;
                DialogHelper.showCardDetail(UseNFCActivity.this, card, new DialogHelper.CardDetailCallback() {
                    @Override
                    public void show() {
                        enableNfcForeground();
                    }

                    @Override
                    public void dismiss() {
                        disableNfcForeground();
                    }
                });
            }

            @Override
            public void delete(CardBean card) {
                if (isFastClick()) return;
                // Removes every row sharing the card's nameId, then reloads, which may close the
                // screen if none remain.
                LitePal.deleteAll(CardBean.class, "nameId = ?", card.getNameId());
                loadCards();
            }
        });
        rv_card.setAdapter(adapter);
    }

    public NfcAdapter nfcAdapter;
    public PendingIntent pendingIntent;

    public final void disableNfcForeground() {
        if (isFinishing()) return;
        if (nfcAdapter != null) nfcAdapter.disableForegroundDispatch(this);
    }

    public final void enableNfcForeground() {
        // Skipped while finishing, since the dispatch calls are tied to a live foreground
        // activity.
        if (isFinishing()) return;
        if (nfcAdapter != null) nfcAdapter.enableForegroundDispatch(this, pendingIntent, null, null);
    }

    public boolean nfcDialogShown;

    /**
     * Returns true only when an adapter exists and NFC is switched on. Every other case shows a
     * hint and returns false.
     */
    public final boolean checkNfcEnabled() {
        if (nfcAdapter == null) {
            AppUtils.showToast(this, "抱歉您的手机暂不支持NFC功能！");
            return false;
        }
        if (!nfcAdapter.isEnabled()) {
            // In the flagged city or when ad-free, the first tap shows the NFC dialog and later
            // taps only show a toast.
            if (BFYConfig.getTenseCity() || AppUtils.isAdFree()) {
                if (!nfcDialogShown) {
                    nfcDialogShown = true;
                    DialogHelper.showNfcDialog(this);
                } else {
                    AppUtils.showToast(this, "请前往系统设置页面开启NFC功能！");
                }
            } else {
                if (!resumed) return false;
                resumed = false;
                // Sets banAd before sending the user to the system NFC settings page.
                PreferenceUtil.put("banAd", true);
                startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
                AppUtils.showToast(this, "该功能需开启手机NFC功能！");
            }
            return false;
        }
        return true;
    }
}
