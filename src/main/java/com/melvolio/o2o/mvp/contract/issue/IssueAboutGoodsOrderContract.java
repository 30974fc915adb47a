/*
 * Declares the calls for a goods order with images. The Model loads a TosGoods detail, uploads
 * multipart parts with a token and submits the order map, while the View is set up from that
 * TosGoods and told, by position, which image to delete or whose image string is changing or has
 * finished loading.
 */
package com.melvolio.o2o.mvp.contract.issue;

import com.jess.arms.mvp.BaseView;
import com.jess.arms.mvp.IModel;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosGoods;
import com.melvolio.o2o.mvp.ui.adapter.CommonAdapter;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import rx.Observable;

public interface IssueAboutGoodsOrderContract {
    //对于经常使用的关于View的接口都可以在这里定义
    interface View extends BaseView {
      void setAdapter(CommonAdapter adapter);
      void deleteImg(int position);
      void changeImgString(int position);
      void changeImgStringLoadEnd(int position);
      void init(TosGoods data);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
      Observable<BaseJson<TosGoods>> goodsDetail(int userId, Map<String, Object> map);
      Observable<BaseJson> issueAboutGoodsOrder(int userId,  Map<String, Object> map);
      Observable<BaseJson<String>> upload(int userId, List<MultipartBody.Part> parts, String token);
    }
}
