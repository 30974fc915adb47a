package com.melvolio.o2o.common;

import com.melvolio.o2o.mvp.model.api.Api;

/**
 * Addresses of the any-call (VoIP) server, which is not the app's server.
 */
public class AnyUrls {
    private static AnyUrls mAnyUrls;

    public static synchronized AnyUrls getInstance() {
        if (mAnyUrls == null) {
            mAnyUrls = new AnyUrls();
        }
        return mAnyUrls;
    }

    /** The numbers of the user's parent account. */
    public String postAnyCallNumberUrl() {
        return Api.ANY_CALL + "getParentNums";
    }

    /** The sale categories. */
    public String postSaleCategoryUrl() {
        return Api.ANY_CALL + "getSaleCategory";
    }

    /** The sale items of a category (CategoryId) or of a brand (BrandId). */
    public String postSaleGoodsUrl() {
        return Api.ANY_CALL + "getSaleGoods";
    }
}
