package com.melvolio.o2o.mvp.contract.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.mvp.BaseView;
import com.jess.arms.mvp.IModel;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.mine.TosUserAddress;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * The user's address book: list, pick, delete (after the view's confirmation dialog).
 */
public interface SelectAddressContract {
    interface View extends BaseView {
        void setAdapter(BaseQuickAdapter adapter);

        /** Asks the user to confirm deleting the address. */
        void getDialog(int addressId);
    }

    interface Model extends IModel {
        Observable<BaseJson<List<TosUserAddress>>> getAddressList(int userId, int pageIndex, String token);

        Observable<BaseJson<Integer>> deleteAddress(int userId, Map<String, Object> params);
    }
}
