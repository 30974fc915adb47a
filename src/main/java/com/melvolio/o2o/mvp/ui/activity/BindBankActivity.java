/*
 * Loads the bound cards when the page opens, lists them in a text row, and holds a bind form
 * below. The bank is chosen in another activity, and its result fills mBankId and the bank row's
 * text. Submitting checks all three inputs and posts them. A successful bind clears the card
 * number and requests the list again, so the new card appears without leaving the page.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.utils.ToastUtils;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.ui.activity.mine.MinePageActivity;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

/**
 * The bank cards bound for withdrawal, and a form that binds another one (bank picked in
 * SelectBankActivity, card number, card holder).
 */
public class BindBankActivity extends MinePageActivity {
    /**
     * BANK_LIST and SELECT_BANK share the value 1 but never meet: one tags network requests in
     * onSucceed, the other is the activity request code checked in onActivityResult.
     */
    private static final int BANK_LIST = 1, BIND_BANK = 2, SELECT_BANK = 1;
    private TextView mCards, mBank;
    private EditText mCardNo, mName;
    private Button mSubmit;
    /**
     * Stays 0 until a bank is picked, and 0 is what the submit check treats as no bank chosen.
     */
    private int mBankId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("银行卡");
        mCards = addRow("");
        mBank = addRow("选择银行");
        mBank.setOnClickListener(this);
        mCardNo = addField("银行卡号", "");
        mName = addField("持卡人姓名", "");
        mSubmit = addButton("绑定");
        send(BANK_LIST, TosUrls.getInstance().getBindBankListUrl(), RequestMethod.GET);
    }

    @Override
    public void onClick(View v) {
        if (v == mBank) {
            // The chosen bank comes back in onActivityResult under request code SELECT_BANK.
            Navigation.goSelectBankPageForResult(this, SELECT_BANK);
        } else if (v == mSubmit) {
            String cardNo = mCardNo.getText().toString().trim();
            String name = mName.getText().toString().trim();
            if (mBankId == 0 || cardNo.length() == 0 || name.length() == 0) {
                ToastUtils.showShortToast("请选择银行并填写卡号和持卡人");
                return;
            }
            // bankName is read from the row's text, which onActivityResult set to the picked
            // bank's name.
            send(BIND_BANK, TosUrls.getInstance().postBindBankUrl(), RequestMethod.POST,
                    "bankId", mBankId, "bankName", mBank.getText(), "cardNo", cardNo, "name", name);
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a null intent leaves the previous choice in place.
        if (requestCode == SELECT_BANK && resultCode == RESULT_OK && data != null) {
            mBankId = data.getIntExtra("bankId", 0);
            mBank.setText(data.getStringExtra("bankName"));
        }
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        // A rejected response to either request is dropped here, and the view is not updated.
        if (!isOk(entity)) {
            return;
        }
        if (what == BANK_LIST) {
            StringBuilder cards = new StringBuilder("已绑定：");
            // Each entry is cast to JSONObject; for example, two cards give 已绑定： followed by one
            // line per card, bank name then card number.
            for (Object card : dataArray(entity)) {
                cards.append("\n").append(((JSONObject) card).getString("bankName")).append(" ").append(((JSONObject) card).getString("cardNo"));
            }
            mCards.setText(cards);
        } else {
            ToastUtils.showShortToast("绑定成功");
            // Only the card number is cleared; the chosen bank and the holder name stay for the
            // next entry.
            mCardNo.setText("");
            // Sending the same list request again makes the new card show up in the text row.
            send(BANK_LIST, TosUrls.getInstance().getBindBankListUrl(), RequestMethod.GET);
        }
    }
}
