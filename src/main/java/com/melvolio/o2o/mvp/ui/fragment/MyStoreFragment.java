package com.melvolio.o2o.mvp.ui.fragment;

import com.melvolio.o2o.mvp.ui.fragment.mine.ServerGoodsFragment;

/**
 * 主页"店铺"标签：合作商自己店铺里的商品。MainActivity按Class<? extends WEFragment>建标签页，
 * 它的intent不带otherUserId，所以ServerGoodsFragment列出的是当前用户自己的商品。
 */
public class MyStoreFragment extends ServerGoodsFragment {
}
