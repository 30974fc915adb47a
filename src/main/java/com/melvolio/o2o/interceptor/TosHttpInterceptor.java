/*
 * Checks server responses for the status "1001". On that status it clears the stored TosUserInfo
 * and returns false; any other status returns true. One overload reads BaseJson through getStatus,
 * the other reads BaseEntity's status field, and both apply the same rule. Callers get the shared
 * instance from getInstance.
 */
package com.melvolio.o2o.interceptor;

import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.nohttp.BaseEntity;

/**
 * 请求验证
 *
 */
public class TosHttpInterceptor {



    /**
     * Created lazily under the class lock in getInstance.
     */
    private static TosHttpInterceptor mTosHttpInterceptor;

    public static synchronized TosHttpInterceptor getInstance() {

        if (null == mTosHttpInterceptor) {
            mTosHttpInterceptor = new TosHttpInterceptor();
        }

        return mTosHttpInterceptor;
    }

    public boolean checkResult(BaseJson<?> baseJson) {
        // "1001".equals never throws when the status is null; a null status simply returns true.
        if ("1001".equals(baseJson.getStatus())) {
            TosUserInfo.getInstance().clear();
            return false;
        } else {
            return true;
        }
    }
    public boolean checkResult(BaseEntity baseJson) {
        if ("1001".equals(baseJson.status)) {
            TosUserInfo.getInstance().clear();
            return false;
        } else {
            return true;
        }
    }
}
