/*
 * Reads the peer's IM name and card from the intent and titles the screen with the card's
 * nickname, or else the name. It then adds a ChatFragment for a one-to-one chat, handing both on
 * as arguments. The back icon finishes the screen.
 */
package com.melvolio.o2o.chat.ui.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.melvolio.o2o.R;
import com.melvolio.o2o.chat.db.GoodUserEntity;
import com.melvolio.o2o.chat.ui.fragment.ChatFragment;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.WEActivity;
import com.melvolio.o2o.mvp.presenter.home.GoodsDetailPresenter;

/**
 * Private chat with one user about a goods item. Extras: "userId" (the peer's IM user name) and
 * "goodUserEntity" (the peer's card, handed on to ChatFragment).
 */
public class ChatActivity extends WEActivity<GoodsDetailPresenter> implements View.OnClickListener {

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // The chat itself needs no presenter.
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_chat, null, false);
    }

    @Override
    protected void initData() {
        String userId = getIntent().getStringExtra("userId");
        GoodUserEntity entity = (GoodUserEntity) getIntent().getSerializableExtra("goodUserEntity");
        // Fallback example: a card with an empty nickname for user "1024" gives the title "1024",
        // and so does a missing card.
        String title = entity != null && !TextUtils.isEmpty(entity.getReceiveUserNick()) ? entity.getReceiveUserNick() : userId;
        new CommonTitleLayout(this)
                .setLeftImage(R.mipmap.icon_back_black)
                .setLeftImageListener(this)
                .setTitleText(title);

        Bundle args = new Bundle();
        args.putInt("chatType", 1);
        args.putString("userId", userId);
        // An empty card replaces a missing extra, so ChatFragment always finds a goodUserEntity
        // argument.
        args.putSerializable("goodUserEntity", entity != null ? entity : new GoodUserEntity());
        ChatFragment chatFragment = new ChatFragment();
        chatFragment.setArguments(args);
        // The fragment is set as its own helper, so the helper callbacks land back on the same
        // fragment.
        chatFragment.setChatFragmentHelper(chatFragment);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_chat, chatFragment).commit();
    }

    @Override
    public void onClick(View view) {
        // Only the title's left image is wired to this listener, as set up in initData.
        if (view.getId() == R.id.iv_left) {
            finish();
        }
    }
}
