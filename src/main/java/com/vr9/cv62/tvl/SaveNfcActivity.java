/*
 * Lets the user name a card whose uid arrives from NFCActivity, then saves it as a CardBean.
 * initView proposes a numbered default name from the "cardPos" counter and keeps a length counter
 * in step with the text. saveCard checks the name, takes a color from the "colorType" counter,
 * saves the bean, posts event code 4 and finishes. canSave, reset in onResume, lets only one save
 * through per resume.
 */
package com.vr9.cv62.tvl;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.CardBean;

import app.support.AppUtils;

public class SaveNfcActivity extends BaseActivity {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.et_name)
    public EditText et_name;
    @BindView(R.id.tv_num)
    public TextView tv_num;

    public InputMethodManager inputMethodManager;
    public String uid = "";
    public String name = "";
    public boolean canSave;

    @Override
    public int getLayout() {
        return R.layout.activity_save_nfc;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        if (getIntent() != null) {
            // getStringExtra yields null when the extra is missing, and that null replaces the
            // empty default.
            uid = getIntent().getStringExtra("uid");
        }
        // The default name uses the stored counter, starting at 1. For example, the first visit
        // proposes 门禁卡-1 (5 characters, so the counter shows 5/8) and stores 2. The counter
        // advances on every visit, whether or not a card is saved.
        name = "门禁卡-" + PreferenceUtil.getInt("cardPos", 1);
        et_name.setText(name);
        et_name.setSelection(et_name.getText().toString().length());
        tv_num.setText(et_name.getText().toString().length() + "/8");
        PreferenceUtil.put("cardPos", PreferenceUtil.getInt("cardPos", 1) + 1);

        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed on every edit; for example, deleting down to 3 characters shows 3/8.
                tv_num.setText(et_name.getText().toString().length() + "/8");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        hideKeyboard();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-arms saving each time the screen resumes; saveCard clears it, so repeated taps before
        // finish completes save only once.
        canSave = true;
    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                saveCard();
                break;
        }
    }

    /**
     * Fetches the input service on first use and hides the keyboard from the focused view's
     * window; it does nothing when no view has focus.
     */
    public final void hideKeyboard() {
        View currentFocus = getCurrentFocus();
        if (inputMethodManager == null) {
            inputMethodManager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        }
        if (currentFocus != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public final void saveCard() {
        name = et_name.getText().toString();
        // The empty-name check runs before the canSave gate, so the warning can repeat without
        // using up the single save.
        if (name.equals("")) {
            AppUtils.showToast(SaveNfcActivity.this, "名称不能为空！");
            return;
        }

        if (!canSave) {
            return;
        }
        canSave = false;

        // Each save takes the current colorType value and stores the next one, so cards get 0, 1,
        // 2 and so on in save order.
        int color = PreferenceUtil.getInt("colorType", 0);
        PreferenceUtil.put("colorType", color + 1);

        CardBean bean = new CardBean();
        // nameId is the save time in milliseconds, as a string.
        bean.setNameId(String.valueOf(System.currentTimeMillis()));
        bean.setUid(uid);
        bean.setName(name);
        bean.setAddTime(AppUtils.getCurrentTimeString());
        bean.setColor(color);
        bean.save();
        postEventBus(4, null);
        finish();
    }
}
