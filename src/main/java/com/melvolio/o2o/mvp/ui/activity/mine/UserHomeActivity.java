/*
 * Shows another user's page: a title chosen by role, a name row, and a fragment listing their
 * goods. The name is filled in when the user info request succeeds. The goods container's ID is
 * kept across recreation, so a restored fragment finds its container again.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.ui.fragment.mine.UserHomeFragment;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

/**
 * Home page of user "otherUserId" (extra "userType" is the role, 2 = service partner): who it is
 * and its goods.
 */
public class UserHomeActivity extends MinePageActivity {
    private TextView mName;
    private int mGoodsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any userType other than 2, including a missing extra, which reads as 0, gets the plain
        // user title.
        setPage(getIntent().getIntExtra("userType", 0) == 2 ? "服务商主页" : "用户主页");
        int otherUserId = getIntent().getIntExtra("otherUserId", 0);
        // Starts empty; onSucceed fills in the nickname.
        mName = addRow("");
        FrameLayout goods = new FrameLayout(this);
        // A newly generated ID on recreation would not match the one the restored fragment is
        // attached to, so the saved ID is reused.
        mGoodsId = savedInstanceState == null ? View.generateViewId() : savedInstanceState.getInt("goodsId");
        goods.setId(mGoodsId);
        mBody.addView(goods);
        // On recreation the fragment manager restores the fragment itself; adding it again would
        // show a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(goods.getId(), UserHomeFragment.newInstance(otherUserId)).commit();
        }
        // Request code 1 is the only one sent here, so onSucceed does not check it.
        send(1, TosUrls.getInstance().getUserInfoUrl(), RequestMethod.GET, "otherUserId", otherUserId);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("goodsId", mGoodsId);
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        // If the response is not OK, the name row stays blank.
        if (isOk(entity)) {
            JSONObject user = dataObject(entity);
            mName.setText(user.getString("nickname"));
        }
    }
}
