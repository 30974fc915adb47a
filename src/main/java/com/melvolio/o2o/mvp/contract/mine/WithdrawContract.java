/*
 * The model reads the user and a TosFundsBank record, checks a password, and submits the
 * withdrawal; the last two go through untyped maps. The view's only hook takes the TosFundsBank.
 * withDraw returns a raw BaseJson with no payload type, while checkPwd yields an Integer whose
 * meaning the contract leaves open.
 */
package com.melvolio.o2o.mvp.contract.mine;

import com.jess.arms.mvp.BaseView;
import com.jess.arms.mvp.IModel;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosUser;
import com.melvolio.o2o.mvp.model.entity.mine.TosFundsBank;

import java.util.Map;

import rx.Observable;

public interface WithdrawContract {
    //对于经常使用的关于UI的方法可以定义到WithdrawContract.View接口中，在Activity中实现WithdrawContract
    interface View extends BaseView {
        void initZFB(TosFundsBank tosFundsBank);
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        // 根据用户操作类型及主键ID查询用户账号详情（会员)
        Observable<BaseJson<TosUser>> userInfo(int userId, int otherUserId);

        // 根据用户操作类型及主键ID查询用户支付宝账号详情
        Observable<BaseJson<TosFundsBank>> getZFBInfo(int userId, String token);

        // 余额提现
        Observable<BaseJson> withDraw(int userId, Map<String, Object> map);

        // 校验支付密码是否正确
        Observable<BaseJson<Integer>> checkPwd(int userId, Map<String, Object> map);
    }
}
