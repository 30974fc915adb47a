/*
 * Builds the relative path strings for server endpoints, handed out from one lazily created shared
 * instance. Nearly every method joins the fixed prefix api/user/, the current user id from
 * getUserId and a fixed endpoint tail. The id is read again on every call, so a path always
 * follows whatever TosUserInfo reports at that moment and is never cached. The singleton reference
 * is the only state, and the only call order needed is to get the instance before calling a
 * builder. A few builders break the pattern: one uses an od/order prefix, one adds the token as a
 * query parameter, and two return paths that carry no user id.
 */
package com.melvolio.o2o.common;

import com.melvolio.o2o.mvp.model.entity.TosUserInfo;

/**
 * ============================================================================
 * describe： 网络访问链接，单例类
 * ============================================================================
 */

public class TosUrls {
    /**
     * Stays null until the first getInstance call. After that it is reused, since nothing here
     * reassigns it. It holds no user data, so keeping one instance across a change of user does
     * not fix an old id into later paths.
     */
    private static TosUrls mTosUrls = null;

    /**
     * The method is synchronized on the class, so two threads arriving together cannot both see
     * null and each build an instance. Every call after the first returns the same object without
     * allocating.
     */
    public static synchronized TosUrls getInstance() {
        if (mTosUrls == null) {
            mTosUrls = new TosUrls();
        }
        return mTosUrls;
    }

    /**
     * Each builder concatenates at call time. With a user id of 42 this returns
     * api/user/42/v3/selectGoodsById. Nothing here checks the id, so 0 gives
     * api/user/0/v3/selectGoodsById and -1 gives api/user/-1/v3/selectGoodsById.
     */
    public String getGoodsDetailUrl() {
        return "api/user/" + getUserId() + "/v3/selectGoodsById";
    }

    /**
     * The get or post at the start of a builder's name is not enforced anywhere in this class.
     * Only the path string is produced; any request method or body is set by whatever uses the
     * string.
     */
    public String postDeleteGoodsUrl() {
        return "api/user/" + getUserId() + "/v3/deleteGoods";
    }

    public String postEditSaleUrl() {
        return "api/user/" + getUserId() + "/v3/editSale";
    }

    /**
     * Returns exactly the same string as postCollectCancelGoodsUrl, so two method names lead to
     * one path. Editing the tail here does not change the other method, and the two can silently
     * drift apart.
     */
    public String postCollectionUrl() {
        return "api/user/" + getUserId() + "/v3/collection";
    }

    public String getComplaintUrl() {
        return "api/user/" + getUserId() + "/v3/selectFeedbacks";
    }

    /**
     * The three distribution builders after this one share the v3 prefix and differ only in their
     * last segment. For id 5 this returns api/user/5/v3/queryDistributeGoods.
     */
    public String getDistributionListUrl() {
        return "api/user/" + getUserId() + "/v3/queryDistributeGoods";
    }

    public String postResellDistributionUrl() {
        return "api/user/" + getUserId() + "/v3/addDistributeGoods";
    }

    /**
     * This tail and the one in postDeleteDistributionUrl share the stem delDistributeGoods, but
     * they are different strings. Swapping the methods changes which path a caller hits.
     */
    public String postCancelDistributionUrl() {
        return "api/user/" + getUserId() + "/v3/delDistributeGoodsByGoodsId";
    }

    public String postDeleteDistributionUrl() {
        return "api/user/" + getUserId() + "/v3/delDistributeGoods";
    }

    /**
     * This tail has no v3 segment, unlike the goods paths around it. With id 7 the result is
     * api/user/7/typeBanner.
     */
    public String getTypeBannerUrl() {
        return "api/user/" + getUserId() + "/typeBanner";
    }

    /**
     * The paths here sit under a credit segment instead of v3. With id 7 this gives
     * api/user/7/credit/queryUserCredit.
     */
    public String postUserCreditUrl() {
        return "api/user/" + getUserId() + "/credit/queryUserCredit";
    }

    /**
     * The trailing 2 is part of the literal tail. It has to be kept character for character,
     * because the string is sent exactly as built.
     */
    public String postCoinSumUrl() {
        return "api/user/" + getUserId() + "/credit/queryUserCoinSumByPrice2";
    }

    /**
     * The article segment here and the community segment used next are separate branches under the
     * same user prefix. With id 3 this gives api/user/3/article/articleType2.
     */
    public String getCommunityClassifyUrl() {
        return "api/user/" + getUserId() + "/article/articleType2";
    }

    public String postCommunityListUrl() {
        return "api/user/" + getUserId() + "/community/queryArticleListByType3";
    }

    /**
     * This method and postQueryArticleDetailUrlNew build two different tails. Which one is
     * requested depends only on which method the caller invokes; no flag here chooses between
     * them.
     */
    public String postQueryArticleDetailUrl() {
        return "api/user/" + getUserId() + "/community/queryArticleById";
    }

    public String postQueryArticleDetailUrlNew() {
        return "api/user/" + getUserId() + "/community/queryTosArticleByIdNew";
    }

    /**
     * This method returns an article path, while its New variant below it returns addCommentsNew
     * under the same segment. Both exist side by side, and neither delegates to the other.
     */
    public String postAddCommentsUrl() {
        return "api/user/" + getUserId() + "/article/addComments";
    }

    public String postAddCommentsUrlNew() {
        return "api/user/" + getUserId() + "/article/addCommentsNew";
    }

    /**
     * Returns the same string as postCollectCancelCommunityUrl. Each method keeps its own copy of
     * the literal, so an edit to one does not carry over to the other.
     */
    public String postDeleteCollectionArticleUrl() {
        return "api/user/" + getUserId() + "/community/deleteArticle";
    }

    public String postDeleteCollectionArticleUrlNew() {
        return "api/user/" + getUserId() + "/community/deleteArticleNew";
    }

    /**
     * For id 12 this gives api/user/12/community/collectionArticles. The New variant after it only
     * appends New to the last segment.
     */
    public String postCollectionArticlesUrl() {
        return "api/user/" + getUserId() + "/community/collectionArticles";
    }

    public String postCollectionArticlesUrlNew() {
        return "api/user/" + getUserId() + "/community/collectionArticlesNew";
    }

    /**
     * Uses the v3 segment, while postCollectCommunityUrl just below uses community. The
     * collected-goods and collected-article lists therefore resolve under different branches.
     */
    public String getCollectGoodsUrl() {
        return "api/user/" + getUserId() + "/v3/goodsCollectList";
    }

    public String postCollectCommunityUrl() {
        return "api/user/" + getUserId() + "/community/queryUserCollection2";
    }

    /**
     * This string is identical to the one from postCollectionUrl. With id 9, both methods return
     * api/user/9/v3/collection.
     */
    public String postCollectCancelGoodsUrl() {
        return "api/user/" + getUserId() + "/v3/collection";
    }

    /**
     * This string is identical to the one from postDeleteCollectionArticleUrl. With id 9, both
     * return api/user/9/community/deleteArticle.
     */
    public String postCollectCancelCommunityUrl() {
        return "api/user/" + getUserId() + "/community/deleteArticle";
    }

    /**
     * The plans segment groups the four builders here. With id 4 this gives
     * api/user/4/plans/queryPlansList.
     */
    public String getTreasureUrl() {
        return "api/user/" + getUserId() + "/plans/queryPlansList";
    }

    public String getTreasureDetailUrl() {
        return "api/user/" + getUserId() + "/plans/queryPlansById";
    }

    public String postTreasureApplyUrl() {
        return "api/user/" + getUserId() + "/plans/addPlansEnroll";
    }

    /**
     * Shares the tail addComments with postAddCommentsUrl, but the segment is plans instead of
     * article. The resulting strings are therefore different paths.
     */
    public String postTreasureMessageUrl() {
        return "api/user/" + getUserId() + "/plans/addComments";
    }

    /**
     * The live builders that follow put their tail straight after the user id, with no v3 or other
     * segment. With id 8 this gives api/user/8/startLive.
     */
    public String postStartLiveUrl() {
        return "api/user/" + getUserId() + "/startLive";
    }

    public String postFinishLiveUrl() {
        return "api/user/" + getUserId() + "/finishLive";
    }

    public String getLiveInfoUrl() {
        return "api/user/" + getUserId() + "/liveInfo";
    }

    public String postEnterLiveUrl() {
        return "api/user/" + getUserId() + "/enterLive";
    }

    public String postLeaveLiveUrl() {
        return "api/user/" + getUserId() + "/leaveLive";
    }

    public String getAudienceLiveUrl() {
        return "api/user/" + getUserId() + "/queryLiveViewerList";
    }

    /**
     * Returns the same string as getMajorOrderUrl, namely v3/queryRepairOrderLogs under the user
     * prefix.
     */
    public String getOrderLogUrl() {
        return "api/user/" + getUserId() + "/v3/queryRepairOrderLogs";
    }

    public String getGoodsCategoryBrandUrl() {
        return "api/user/" + getUserId() + "/v3/queryGoodsBrands";
    }

    /**
     * There is no v3 segment here, like the other live-related paths. For id 2 the result is
     * api/user/2/queryLiveStatusByArticleId.
     */
    public String getQueryLiveStatusByArticleIdUrl() {
        return "api/user/" + getUserId() + "/queryLiveStatusByArticleId";
    }

    public String getMainBannerUrl() {
        return "api/user/" + getUserId() + "/v3/banners5";
    }

    public String getMainPageUrl() {
        return "api/user/" + getUserId() + "/v3/queryHomePage";
    }

    public String getMainGoodsUrl() {
        return "api/user/" + getUserId() + "/v3/queryHomePageGoods";
    }

    /**
     * Returns the same string as getOrderStatusUrl just below it. With id 6 both give
     * api/user/6/v3/updateOrderStatusByOrderId3.
     */
    public String getUpdateOrderStatusByOrderId() {
        return "api/user/" + getUserId() + "/v3/updateOrderStatusByOrderId3";
    }

    /**
     * Duplicates the tail of getUpdateOrderStatusByOrderId. A change to either literal has to be
     * made in both places to keep them matching.
     */
    public String getOrderStatusUrl() {
        return "api/user/" + getUserId() + "/v3/updateOrderStatusByOrderId3";
    }

    public String getCheckGoods() {
        return "api/user/" + getUserId() + "/v3/checkGoods";
    }

    /**
     * Shares the liveInfo wording with getLiveInfoUrl but builds addLiveInfo, so the two return
     * different paths.
     */
    public String postLiveInfoUrl() {
        return "api/user/" + getUserId() + "/addLiveInfo";
    }

    public String getLiveRoomDetailUrl() {
        return "api/user/" + getUserId() + "/queryLiveRoomDetail";
    }

    public String getLiveRoomPreviousUrl() {
        return "api/user/" + getUserId() + "/queryLiveHistoryList";
    }

    public String getLiveShareUrl() {
        return "api/user/" + getUserId() + "/liveSharedInfo";
    }

    public String getFeatureClassifyUrl() {
        return "api/user/" + getUserId() + "/v3/goodsTypes";
    }


    /**
     * For id 100 this returns api/user/100/userInfo, with no v3 segment.
     */
    public String getUserInfoUrl() {
        return "api/user/" + getUserId() + "/userInfo";
    }

    public String postGoodsDetailAttributeUrl() {
        return "api/user/" + getUserId() + "/v3/queryGoodsSpec";
    }

    public String postSubmitGoodsOrderUrl() {
        return "api/user/" + getUserId() + "/v3/createSpecGoodsOrder";
    }

    /**
     * Like most builders, it takes no arguments. Any goods or page identifiers must travel outside
     * the path, because the string is only the prefix, the id and the fixed tail.
     */
    public String getRecommendGoodsUrl() {
        return "api/user/" + getUserId() + "/v3/queryRecommendGoods";
    }

    public String postViewNumberUrl() {
        return "api/user/" + getUserId() + "/v3/clickService";
    }

    public String getMajorActivityUrl() {
        return "api/user/" + getUserId() + "/active/homePageActive";
    }

    public String getMajorServiceUrl() {
        return "api/user/" + getUserId() + "/v3/queryHomePageRepairOrder3";
    }

    /**
     * Returns the same string as getOrderLogUrl, so the two method names reach one path.
     */
    public String getMajorOrderUrl() {
        return "api/user/" + getUserId() + "/v3/queryRepairOrderLogs";
    }

    public String getMajorLiveUrl() {
        return "api/user/" + getUserId() + "/v3/queryHomeRecommendLiveRoomList";
    }

    public String getMajorKillUrl() {
        return "api/user/" + getUserId() + "/v3/queryBuyLimit";
    }

    public String getMajorTrialUrl() {
        return "api/user/" + getUserId() + "/v3/queryTryoutGoods";
    }

    /**
     * This method and getMajorBrandUrl2 differ only by the final 2 in the tail. For id 1 they
     * return api/user/1/v3/queryBrand and api/user/1/v3/queryBrand2.
     */
    public String getMajorBrandUrl() {
        return "api/user/" + getUserId() + "/v3/queryBrand";
    }

    public String getMajorBrandUrl2() {
        return "api/user/" + getUserId() + "/v3/queryBrand2";
    }

    /**
     * The remind and cancel builders here use no v3 segment, while getLiveRoomListUrl below does.
     * Their paths therefore differ in depth: api/user/1/addLiveRoomRemindInfo against
     * api/user/1/v3/queryLiveRoomList.
     */
    public String getLiveRemindUrl() {
        return "api/user/" + getUserId() + "/addLiveRoomRemindInfo";
    }

    public String getLiveCancelUrl() {
        return "api/user/" + getUserId() + "/cancelLiveRoomRemindInfo";
    }

    public String getLiveRoomListUrl() {
        return "api/user/" + getUserId() + "/v3/queryLiveRoomList";
    }

    public String getBrandGoodsUrl() {
        return "api/user/" + getUserId() + "/v3/queryGoodsListByBrand";
    }

    public String getShareMaterialUrl() {
        return "api/user/" + getUserId() + "/v3/queryGoodsShareDetail";
    }

    public String getSaveMaterialUrl() {
        return "api/user/" + getUserId() + "/v3/shareDetailAdd";
    }

    public String getGoodsBannerUrl() {
        return "api/user/" + getUserId() + "/v3/goodsBannerList";
    }

    public String getGoodsClassifyUrl() {
        return "api/user/" + getUserId() + "/v3/queryTypeLevelOneGoods";
    }

    /**
     * This method and getSceneRecommendListUrl both sit under plans. For id 3, the list variant
     * gives api/user/3/plans/queryGoodsPlansList.
     */
    public String getSceneRecommendUrl() {
        return "api/user/" + getUserId() + "/plans/queryGoodsPlans";
    }

    public String getSceneRecommendListUrl() {
        return "api/user/" + getUserId() + "/plans/queryGoodsPlansList";
    }

    public String getGoodsKillUrl() {
        return "api/user/" + getUserId() + "/v3/queryBuyLimitGoods";
    }

    public String getBillDataUrl() {
        return "api/user/" + getUserId() + "/v3/queryOrderAndUserInfo";
    }

    /**
     * The home-page plans summary uses the v3 segment, while getQualityRecommendListUrl below uses
     * plans. The pair therefore does not share a branch.
     */
    public String getQualityRecommendUrl() {
        return "api/user/" + getUserId() + "/v3/queryHomePagePlans";
    }

    public String getQualityRecommendListUrl() {
        return "api/user/" + getUserId() + "/plans/queryHomePagePlansList";
    }

    public String getCollegeRecommendUrl() {
        return "api/user/" + getUserId() + "/v3/queryCollegeRecommend";
    }

    public String getCooperationDataUrl() {
        return "api/user/" + getUserId() + "/v3/queryPartnerCount";
    }

    /**
     * For id 10 this returns api/user/10/v3/queryNewsHome2. Its list counterpart below uses
     * community, not v3.
     */
    public String getNewsDynamicUrl() {
        return "api/user/" + getUserId() + "/v3/queryNewsHome2";
    }

    public String getNewsDynamicListUrl() {
        return "api/user/" + getUserId() + "/community/queryNewsList2";
    }

    public String getCollegeDetailUrl() {
        return "api/user/" + getUserId() + "/v3/querySubjectDetailById";
    }

    public String getActivityShowUrl() {
        return "api/user/" + getUserId() + "/v3/queryShowPosition";
    }

    public String getActivityCloseUrl() {
        return "api/user/" + getUserId() + "/v3/closeShowPosition";
    }

    /**
     * Uses the active segment, as getMajorActivityUrl does, and not v3.
     */
    public String getNewGiftUrl() {
        return "api/user/" + getUserId() + "/active/rookieCoinActive";
    }

    public String getCollegeNumberUrl() {
        return "api/user/" + getUserId() + "/v3/addSubjectUser";
    }

    /**
     * Paths under the repair segment begin here. With id 11 this gives
     * api/user/11/repair/queryDelayRepairOrderInfoList.
     */
    public String getServiceDelayUrl() {
        return "api/user/" + getUserId() + "/repair/queryDelayRepairOrderInfoList";
    }

    public String getDelayReasonUrl() {
        return "api/user/" + getUserId() + "/repair/addDelayReason";
    }

    public String getCollegeClassifyUrl() {
        return "api/user/" + getUserId() + "/v3/querySubjectRecommendType";
    }

    public String getCollegeStudyVideoUrl() {
        return "api/user/" + getUserId() + "/v3/querySubjectRecommendList";
    }

    public String getCollegeMyVideoUrl() {
        return "api/user/" + getUserId() + "/v3/queryUserStudyRecord";
    }

    public String getCollegeExamVideoUrl() {
        return "api/user/" + getUserId() + "/v3/queryExamList";
    }

    public String postCollegeDeleteVideoUrl() {
        return "api/user/" + getUserId() + "/v3/updateStudyRecord";
    }

    public String getCollegeArticleVideoUrl() {
        return "api/user/" + getUserId() + "/v3/queryVideoByType";
    }

    public String getOrderPermissionUrl() {
        return "api/user/" + getUserId() + "/v3/queryTypePassByOrderId";
    }

    public String getUserLocationUrl() {
        return "api/user/" + getUserId() + "/v3/queryUserPositionByOrderId";
    }

    /**
     * The trailing 4 is part of the fixed tail. The built string for id 2 is
     * api/user/2/v3/saveOrUpdateServerPosition4.
     */
    public String postServerLocationUrl() {
        return "api/user/" + getUserId() + "/v3/saveOrUpdateServerPosition4";
    }

    public String postCancelOrderUrl() {
        return "api/user/" + getUserId() + "/v3/cancelRepairOrder";
    }

    public String postReturnOrderUrl() {
        return "api/user/" + getUserId() + "/v3/returnOrder2TeamLeader";
    }

    public String getMyCertificateUrl() {
        return "api/user/" + getUserId() + "/v3/queryUserStudyPassRecord";
    }

    public String getMaterialLikeUrl() {
        return "api/user/" + getUserId() + "/v3/updateMaterialCollection";
    }

    /**
     * The two upload builders, this one and postUploadImageUrl, put their tail straight after the
     * user id with no v3 segment. With id 5 this gives api/user/5/uploadVideo.
     */
    public String postUploadFileUrl() {
        return "api/user/" + getUserId() + "/uploadVideo";
    }

    public String postPublishMaterialUrl() {
        return "api/user/" + getUserId() + "/v3/commitMaterial";
    }

    public String getMessageCountUrl() {
        return "api/user/" + getUserId() + "/v3/getMessageCount";
    }

    public String getTypeClassifyUrl() {
        return "api/user/" + getUserId() + "/v3/queryTypeMap";
    }

    /**
     * The cart segment groups the builders that follow. With id 13 this returns
     * api/user/13/cart/addGoods2Cart.
     */
    public String postAddCartGoodsUrl() {
        return "api/user/" + getUserId() + "/cart/addGoods2Cart";
    }

    public String postDeleteCartGoodsUrl() {
        return "api/user/" + getUserId() + "/cart/deletedCartGoods";
    }

    public String postUpdateCartGoodsUrl() {
        return "api/user/" + getUserId() + "/cart/updateCartGoods";
    }

    public String getCartGoodsListUrl() {
        return "api/user/" + getUserId() + "/cart/ListCartGoods";
    }

    public String getCartGoodsNumberUrl() {
        return "api/user/" + getUserId() + "/cart/queryCartGoodsCount";
    }

    /**
     * Both this method and postCartGoodsOrderUrl sit under cart but build different tails,
     * buyGoods and createCartOrder.
     */
    public String postGoodsOrderUrl() {
        return "api/user/" + getUserId() + "/cart/buyGoods";
    }

    public String postCartGoodsOrderUrl() {
        return "api/user/" + getUserId() + "/cart/createCartOrder";
    }

    public String getQueryServerInfoUrl() {
        return "api/user/" + getUserId() + "/v3/queryServerConfirmDetail";
    }

    public String postOrderInsureUrl() {
        return "api/user/" + getUserId() + "/v3/updateRepairOrderCover";
    }

    public String postUploadImageUrl() {
        return "api/user/" + getUserId() + "/uploadImg";
    }

    public String postUpdateServerInfoUrl() {
        return "api/user/" + getUserId() + "/v3/updateServerConfirmDetail";
    }

    /**
     * Returns the same string as getSearch. With id 4 both give api/user/4/v3/search.
     */
    public String getSearchGoodsUrl() {
        return "api/user/" + getUserId() + "/v3/search";
    }

    public String getSearchCollegeUrl() {
        return "api/user/" + getUserId() + "/v3/queryCollegeSearch";
    }

    public String getHotSearchUrl() {
        return "api/user/" + getUserId() + "/v3/querySearchKeyword";
    }

    /**
     * This is the one builder that adds a query string. It reads getToken at call time and appends
     * it after token=, so with id 3 and token abc the result is
     * api/user/3/cart/addMultiGoods2Cart?token=abc. The token is concatenated as is, with no
     * encoding step here.
     */
    public String postBatchAddCartGoodsUrl() {
        return "api/user/" + getUserId() + "/cart/addMultiGoods2Cart?token=" + getToken();
    }

    public String getBootDialogUrl() {
        return "api/user/" + getUserId() + "/v3/selectActiveBanner";
    }

    /**
     * The tails here end in 6 and 7. Those digits are literal and must be kept exactly as written
     * for the paths to stay the same.
     */
    public String postUploadSceneUrl() {
        return "api/user/" + getUserId() + "/v3/uploadOrderRepairSceneImageNew6";
    }

    public String postUploadReceiptUrl() {
        return "api/user/" + getUserId() + "/v3/uploadUserOrderRepairVoucher7";
    }

    public String getContactServiceUrl() {
        return "api/user/" + getUserId() + "/v3/queryOwnerPhoneByOrderId";
    }

    public String getQueryImageUrl() {
        return "api/user/" + getUserId() + "/v3/groundByPositionBanner";
    }

    public String getQueryImageListUrl() {
        return "api/user/" + getUserId() + "/v3/groundByPositionBannerList";
    }

    public String getGoodsSaleUrl() {
        return "api/user/" + getUserId() + "/v3/querySpecialGoods";
    }

    public String getGoodsKillListUrl() {
        return "api/user/" + getUserId() + "/v3/queryBuyLimitGoodsDetails";
    }

    /**
     * The add and delete remind builders differ only in limitRemind against limitUnRemind under
     * v3.
     */
    public String postKillAddRemindUrl() {
        return "api/user/" + getUserId() + "/v3/limitRemind";
    }

    public String postKillDelRemindUrl() {
        return "api/user/" + getUserId() + "/v3/limitUnRemind";
    }

    public String getServerStatusUrl() {
        return "api/user/" + getUserId() + "/queryServerStatus";
    }

    public String getGoodsActivityUrl() {
        return "api/user/" + getUserId() + "/v3/queryThreeImage";
    }

    /**
     * The forum builders all share the community segment. With id 6 this gives
     * api/user/6/community/queryCommunityList.
     */
    public String getForumClassifyUrl() {
        return "api/user/" + getUserId() + "/community/queryCommunityList";
    }

    public String getForumListUrl() {
        return "api/user/" + getUserId() + "/community/queryCommunityPostList";
    }

    public String getForumDetailUrl() {
        return "api/user/" + getUserId() + "/community/queryCommunityPostInfo";
    }

    public String getForumCommentUrl() {
        return "api/user/" + getUserId() + "/community/queryCommunityContentList";
    }

    /**
     * Starts with get like its neighbours, yet the path names a like action. Nothing here ties the
     * prefix to a request method, so the name alone says nothing about how it is sent.
     */
    public String getForumLikeUrl() {
        return "api/user/" + getUserId() + "/community/queryCommunityLike";
    }

    public String getForumDeleteUrl() {
        return "api/user/" + getUserId() + "/community/deletedCommunityPost";
    }

    public String getForumReportUrl() {
        return "api/user/" + getUserId() + "/community/insertCommunityPostReport";
    }

    public String getForumShareUrl() {
        return "api/user/" + getUserId() + "/community/updateCommunityPostShareCount";
    }


    /**
     * The comment and forum publishing paths both sit under community and start with query. The
     * string sent is exactly this literal whatever the method name suggests.
     */
    public String postCommentPublishUrl() {
        return "api/user/" + getUserId() + "/community/queryAddContent";
    }

    public String postForumPublishUrl() {
        return "api/user/" + getUserId() + "/community/queryCommunityAddPost";
    }

    public String getCommentDetailUrl() {
        return "api/user/" + getUserId() + "/community/queryMainContentInfo";
    }

    public String getReplyListUrl() {
        return "api/user/" + getUserId() + "/community/queryMainChildrenList";
    }

    public String getReplyDeleteUrl() {
        return "api/user/" + getUserId() + "/community/deletedMyselfContent";
    }

    public String getRecommendClassifyUrl() {
        return "api/user/" + getUserId() + "/v3/queryRecommendType";
    }

    public String getThreeClassifyUrl() {
        return "api/user/" + getUserId() + "/v3/queryRecommendTypeList";
    }

    /**
     * For id 8 this returns api/user/8/v3/getMessageCountNew2. It is separate from
     * getMessageCountUrl, which builds v3/getMessageCount.
     */
    public String getMessageNumberUrl() {
        return "api/user/" + getUserId() + "/v3/getMessageCountNew2";
    }

    public String getMessageSystemUrl() {
        return "api/user/" + getUserId() + "/v3/listAllSysNotifyMessage";
    }

    public String getMessageActiveUrl() {
        return "api/user/" + getUserId() + "/v3/listAllActiveMessage";
    }

    public String getMessageMutualHearUrl() {
        return "api/user/" + getUserId() + "/v3/getCommunityReceivedMessage";
    }

    public String getMessageMutualSendUrl() {
        return "api/user/" + getUserId() + "/v3/getCommunitySenderMessage";
    }

    public String getMessageMutualLikeUrl() {
        return "api/user/" + getUserId() + "/v3/getCommunityLike";
    }

    /**
     * The three clear builders each pair with a list builder above them. They differ only in the
     * tail, so each clears through its own path.
     */
    public String getMessageSystemClearUrl() {
        return "api/user/" + getUserId() + "/v3/clearSystemNotifyMessage";
    }

    public String getMessageActiveClearUrl() {
        return "api/user/" + getUserId() + "/v3/clearActiveMessage";
    }

    public String getMessageMutualClearUrl() {
        return "api/user/" + getUserId() + "/v3/clearCommunityMessage";
    }

    /**
     * The repair and accept variants differ only by the trailing 2. Method choice alone decides
     * which of the two strings is built.
     */
    public String getPictureCheckRepairUrl() {
        return "api/user/" + getUserId() + "/repair/queryRepairOrderReUploadPicture2";
    }

    public String getPictureCheckAcceptUrl() {
        return "api/user/" + getUserId() + "/repair/queryRepairOrderReUploadPicture";
    }

    public String postCheckUploadUrl() {
        return "api/user/" + getUserId() + "/v3/reUploadUserOrderRepairVoucher";
    }

    /**
     * This tail sits straight under the user id with no v3 segment, while postComplaintOrderUrl
     * below uses v3.
     */
    public String getComplaintTypeUrl() {
        return "api/user/" + getUserId() + "/queryComplaintType";
    }

    public String postComplaintOrderUrl() {
        return "api/user/" + getUserId() + "/v3/addComplaint";
    }

    public String getComplaintRecordUrl() {
        return "api/user/" + getUserId() + "/queryComplaintList";
    }

    public String getAppointReasonUrl() {
        return "api/user/" + getUserId() + "/v3/notSureOrderReason";
    }

    /**
     * This tail is nested one level deeper, under v3/order. For id 2 the result is
     * api/user/2/v3/order/queryHangUpReasonList2.
     */
    public String getHangupReasonUrl() {
        return "api/user/" + getUserId() + "/v3/order/queryHangUpReasonList2";
    }

    public String postAppointRemindUrl() {
        return "api/user/" + getUserId() + "/v3/setServerSetTimeMemo";
    }

    public String postHangupRemindUrl() {
        return "api/user/" + getUserId() + "/v3/order/addHangUpReason";
    }

    /**
     * The hang-up builders from here on use the same v3/order nesting as getHangupReasonUrl.
     */
    public String getHangupCancelUrl() {
        return "api/user/" + getUserId() + "/v3/order/cancelHangUp";
    }

    public String postCheckCodeUrl() {
        return "api/user/" + getUserId() + "/v3/sendMsgSigIn3";
    }

    public String getOrderRemindUrl() {
        return "api/user/" + getUserId() + "/v3/order/queryKindOrderNumber";
    }

    public String getOrderWarningUrl() {
        return "api/user/" + getUserId() + "/v3/order/queryEarlyWarningOrder";
    }

    public String getOrderHangupUrl() {
        return "api/user/" + getUserId() + "/v3/order/queryHangUpOrder";
    }

    public String getWithdrawHintUrl() {
        return "api/user/" + getUserId() + "/v3/checkInfo";
    }

    /**
     * Among the deposit builders, some use v3 and some do not. This one gives
     * api/user/7/queryMyBond for id 7, while getDepositStatusUrl gives
     * api/user/7/v3/queryEarnestMoneyInfo.
     */
    public String getDepositMineUrl() {
        return "api/user/" + getUserId() + "/queryMyBond";
    }

    public String getDepositStatusUrl() {
        return "api/user/" + getUserId() + "/v3/queryEarnestMoneyInfo";
    }

    public String getDepositPriceUrl() {
        return "api/user/" + getUserId() + "/myBond2";
    }

    public String getDepositPriceListUrl() {
        return "api/user/" + getUserId() + "/queryBondList";
    }

    public String getDepositRecordUrl() {
        return "api/user/" + getUserId() + "/v3/queryBondInfo";
    }

    /**
     * The three pay builders nest under v3/payment and differ only in the final word before the
     * trailing 2. Id 7 gives api/user/7/v3/payment/payBondFromAlipay2.
     */
    public String postDepositPayFromAliUrl() {
        return "api/user/" + getUserId() + "/v3/payment/payBondFromAlipay2";
    }

    public String postDepositPayFromWexUrl() {
        return "api/user/" + getUserId() + "/v3/payment/payBondFromWechat2";
    }

    public String postDepositPayFromYueUrl() {
        return "api/user/" + getUserId() + "/v3/payment/payBondFromBalance2";
    }

    public String postDepositExtractUrl() {
        return "api/user/" + getUserId() + "/v3/addMarginForBalance";
    }

    public String getGoodsSourceActivityUrl() {
        return "api/user/" + getUserId() + "/v3/queryGoodsImage";
    }

    public String postCheckFreePermissionUrl() {
        return "api/user/" + getUserId() + "/cart/checkReceiveAuthority";
    }

    public String getOrderQuoteUrl() {
        return "api/user/" + getUserId() + "/v3/addOrderBidding";
    }

    public String getOrderRecordUrl() {
        return "api/user/" + getUserId() + "/v3/queryOrderBiddingList";
    }

    public String getQuoteNumUrl() {
        return "api/user/" + getUserId() + "/v3/queryBiddingListNum";
    }

    public String getQuoteListUrl() {
        return "api/user/" + getUserId() + "/v3/queryBiddingList";
    }

    /**
     * This path sits directly under the user id with no v3 segment. For id 5 it is
     * api/user/5/getIDCardInfo.
     */
    public String getCardInfoUrl() {
        return "api/user/" + getUserId() + "/getIDCardInfo";
    }

    public String getWithdrawRemindUrl() {
        return "api/user/" + getUserId() + "/v3/queryApplyCashTipList";
    }

    public String getRepairFaultUrl() {
        return "api/user/" + getUserId() + "/v3/querySceneRealityFaultList";
    }

    public String getRepairMeansUrl() {
        return "api/user/" + getUserId() + "/v3/queryRealityRepairMethodList2";
    }

    public String postMyInformationUrl() {
        return "api/user/" + getUserId() + "/v3/addServerExtraInfo";
    }

    public String postRepairQuoteUrl() {
        return "api/user/" + getUserId() + "/v3/insertSparePartOrder";
    }

    public String getRepairBrandUrl() {
        return "api/user/" + getUserId() + "/v3/querySparePartEquipmentBrandList";
    }

    public String getRepairSpareUrl() {
        return "api/user/" + getUserId() + "/v3/querySparePartFaultTypeList";
    }

    public String getRepairRejectUrl() {
        return "api/user/" + getUserId() + "/v3/refusalOfQuotation";
    }

    public String getCollegeKnowUrl() {
        return "api/user/" + getUserId() + "/v3/querySubjectByNoticeList";
    }

    public String getCollegeHotsUrl() {
        return "api/user/" + getUserId() + "/v3/queryHotArticleAtStudyCenterList";
    }

    /**
     * The bank builders that follow all use v3. Their tails differ only in the last segment, for
     * example queryTosSysBankList here and queryTosUserBindBankList in getBindBankListUrl.
     */
    public String getBankListUrl() {
        return "api/user/" + getUserId() + "/v3/queryTosSysBankList";
    }

    public String postBindBankUrl() {
        return "api/user/" + getUserId() + "/v3/saveTosUserBindBank";
    }

    public String postBankCodeUrl() {
        return "api/user/" + getUserId() + "/v3/checkBankCard";
    }

    public String getBindBankListUrl() {
        return "api/user/" + getUserId() + "/v3/queryTosUserBindBankList";
    }

    public String postCash2BankUrl() {
        return "api/user/" + getUserId() + "/v3/applyCash2BankCard";
    }

    public String postAgreeDealUrl() {
        return "api/user/" + getUserId() + "/v3/agreeProjectOrderAgreement";
    }

    public String getOrderConfirmUrl() {
        return "api/user/" + getUserId() + "/v3/queryCurrentCustomAcceptanceProcessList";
    }

    public String getOrderProcessUrl() {
        return "api/user/" + getUserId() + "/v3/queryRepairProcessTip";
    }

    public String postOrderConfirmUrl() {
        return "api/user/" + getUserId() + "/v3/submitRepairConfirmProcess2";
    }

    public String getFollowAccountUrl() {
        return "api/user/" + getUserId() + "/v3/isWechatSubscribe2";
    }

    /**
     * The team builders that follow sit under v3. The two apply-related paths further down nest
     * one level deeper, under v3/apply.
     */
    public String postCreateTeamUrl() {
        return "api/user/" + getUserId() + "/v3/createServerTeam";
    }

    public String postJoinedTeamUrl() {
        return "api/user/" + getUserId() + "/v3/addTosTeamUserApply";
    }

    public String getTeamInfoUrl() {
        return "api/user/" + getUserId() + "/v3/queryServerTeamInfo";
    }

    public String getTeamListUrl() {
        return "api/user/" + getUserId() + "/v3/queryTeamUserList";
    }

    public String getMemberInfoUrl() {
        return "api/user/" + getUserId() + "/v3/queryTeamUserOrderInfo";
    }

    public String postMemberRemoveUrl() {
        return "api/user/" + getUserId() + "/v3/removeTeamUser";
    }

    public String getChangeListUrl() {
        return "api/user/" + getUserId() + "/v3/queryTeamUserListByOrderId";
    }

    public String postLeaderChangeUrl() {
        return "api/user/" + getUserId() + "/v3/changeGoodsOrderSellerUser";
    }

    /**
     * The path is nested under v3/apply. For id 4 this gives
     * api/user/4/v3/apply/queryTosTeamUserApplyList.
     */
    public String getCheckListUrl() {
        return "api/user/" + getUserId() + "/v3/apply/queryTosTeamUserApplyList";
    }

    public String postCheckActionUrl() {
        return "api/user/" + getUserId() + "/v3/apply/agreeAddTeam";
    }

    public String getExamTimeUrl() {
        return "api/user/" + getUserId() + "/v3/verifyExam";
    }

    /**
     * The three college builders here use the article segment, not v3.
     */
    public String getCollegeBrandUrl() {
        return "api/user/" + getUserId() + "/article/queryRecommendTosArticleBandList";
    }

    public String getCollegeClassListUrl() {
        return "api/user/" + getUserId() + "/article/queryGoodsTypeList";
    }

    public String getCollegeBrandListUrl() {
        return "api/user/" + getUserId() + "/article/queryTosArticleBandList";
    }

    public String getMyInformationStatusUrl() {
        return "api/user/" + getUserId() + "/v3/queryServerPerfectInfo";
    }

    public String postCheckCodeInfoUrl() {
        return "api/user/" + getUserId() + "/v3/submitWriteOffCode3";
    }

    public String postSendsCashCodeUrl() {
        return "api/user/" + getUserId() + "/v3/sendApplyCashCode";
    }

    public String postCheckCashCodeUrl() {
        return "api/user/" + getUserId() + "/v3/checkApplyCashCode";
    }

    public String postCollegeTimeUrl() {
        return "api/user/" + getUserId() + "/v3/addStudyRecord";
    }

    public String getPlatformNoticeUrl() {
        return "api/user/" + getUserId() + "/v3/queryAppNoticeList";
    }

    public String getPlatformNoticeListUrl() {
        return "api/user/" + getUserId() + "/v3/queryAppNoticeListAll";
    }

    public String getOrderCollegeListUrl() {
        return "api/user/" + getUserId() + "/v3/queryTosArticleListByOrder";
    }

    public String postOrderCollegeRecordUrl() {
        return "api/user/" + getUserId() + "/v3/addTosArticleCensusRecord";
    }

    public String getOrderCollegeIsEmptyUrl() {
        return "api/user/" + getUserId() + "/v3/judgeTosArticleListByOrderIsEmpty";
    }


    /**
     * The chatGroup segment is used only by this builder and the next one. With id 9 this gives
     * api/user/9/chatGroup/selectGroupId.
     */
    public String getGroupChatIdUrl() {
        return "api/user/" + getUserId() + "/chatGroup/selectGroupId";
    }

    public String getGroupMemberUrl() {
        return "api/user/" + getUserId() + "/chatGroup/queryGroupUserList";
    }

    /**
     * This method has an overload that takes an int, and the two return different tails. Which
     * path is built depends on whether the caller passes an argument.
     */
    public String getOrderNoticeUrl() {
        return "api/user/" + getUserId() + "/v3/queryTypeNotice";
    }

    public String getOrderNoticeUrl(int id) {
        return "api/user/" + getUserId() + "/v3/queryGetOrderNotice";
    }

    public String getOrderGivenUrl() {
        return "api/user/" + getUserId() + "/v3/order/queryGivenOrder2";
    }

    /**
     * The send, check and register builders put their tail right after the user id. These paths
     * therefore also depend on the id that TosUserInfo holds when they are called.
     */
    public String postSendCodeUrl() {
        return "api/user/" + getUserId() + "/sendMsg";
    }

    public String getCheckCodeUrl() {
        return "api/user/" + getUserId() + "/checkCode";
    }

    public String postRegisterUrl() {
        return "api/user/" + getUserId() + "/register";
    }

    public String getExpressListUrl() {
        return "api/user/" + getUserId() + "/v3/queryAppExpressList";
    }

    public String getJudgePostageUrl() {
        return "api/user/" + getUserId() + "/v3/selectParameter";
    }

    /**
     * The webIM builders share that segment. With id 2 this gives
     * api/user/2/webIM/saveGroupRemind.
     */
    public String postSaveAtRemindUrl() {
        return "api/user/" + getUserId() + "/webIM/saveGroupRemind";
    }

    public String postQueryAtGroupUrl() {
        return "api/user/" + getUserId() + "/webIM/queryGroupRemind";
    }

    public String postCleanAtGroupUrl() {
        return "api/user/" + getUserId() + "/webIM/setGroupRemindRead";
    }

    public String getBindAccountUrl() {
        return "api/user/" + getUserId() + "/v3/queryWithdrawalAccount2";
    }

    /**
     * This method and postRebindAccountUrl differ only by the trailing 2. The query builder above
     * also ends in 2, as part of its own tail.
     */
    public String postBindAccountUrl() {
        return "api/user/" + getUserId() + "/v3/saveWithdrawalAccount";
    }

    public String postRebindAccountUrl() {
        return "api/user/" + getUserId() + "/v3/saveWithdrawalAccount2";
    }

    public String getOnlineServiceUrl() {
        return "api/user/" + getUserId() + "/webIM/queryCustomerService";
    }

    public String getQueryAddressUrl() {
        return "api/user/" + getUserId() + "/v3/queryTosServerAddress";
    }

    public String postSaveAddressUrl() {
        return "api/user/" + getUserId() + "/v3/saveUserAddress";
    }

    public String getFundAnalyseUrl() {
        return "api/user/" + getUserId() + "/v3/queryFundsAnalyse";
    }

    public String getFundDetailUrl() {
        return "api/user/" + getUserId() + "/v3/queryFundsListByType";
    }

    /**
     * This is the only builder with a different prefix: od/order instead of api/user. For id 42 it
     * returns od/order/42/app/order/goodsOrderDetail3, so code that matches paths on the api/user
     * prefix will not match this one.
     */
    public String getOrderDetailUrl() {
        return "od/order/" + getUserId() + "/app/order/goodsOrderDetail3";
    }

    public String getMyIncomeUrl() {
        return "api/user/" + getUserId() + "/v3/queryMyWallet";
    }

    public String getIncomeToteUrl() {
        return "api/user/" + getUserId() + "/v3/queryIncomeSum";
    }

    public String getIncomeListUrl() {
        return "api/user/" + getUserId() + "/v3/queryIncomeList";
    }

    public String getLockedListUrl() {
        return "api/user/" + getUserId() + "/v3/queryLockBalanceList";
    }

    /**
     * The hp segment groups the spare builders that follow. With id 6 this gives
     * api/user/6/hp/querySpareOrderList.
     */
    public String getSpareManageUrl() {
        return "api/user/" + getUserId() + "/hp/querySpareOrderList";
    }

    public String getSpareTypeUrl() {
        return "api/user/" + getUserId() + "/hp/queryHPTypeList";
    }

    public String getSpareSpecUrl() {
        return "api/user/" + getUserId() + "/hp/queryHPTypeSpecList";
    }

    public String postSpareSubmitUrl() {
        return "api/user/" + getUserId() + "/hp/spareApply";
    }

    public String getSpareDetailUrl() {
        return "api/user/" + getUserId() + "/hp/querySpareOrderDetail";
    }

    public String getSpareMatterUrl() {
        return "api/user/" + getUserId() + "/hp/queryBackAddress";
    }

    public String postSpareReturnUrl() {
        return "api/user/" + getUserId() + "/hp/spareBack";
    }

    public String postSpareVerifyUrl() {
        return "api/user/" + getUserId() + "/hp/spareReceive";
    }

    public String getSpareGatherUrl() {
        return "api/user/" + getUserId() + "/hp/querySpareReceiveDetail";
    }

    public String getCollegeBasicUrl() {
        return "api/user/" + getUserId() + "/v3/queryCollegeList";
    }

    /**
     * The qimo segment appears only in this builder. For id 1 it returns
     * api/user/1/qimo/queryQimoMidNum.
     */
    public String postEncryptCallUrl() {
        return "api/user/" + getUserId() + "/qimo/queryQimoMidNum";
    }

    public String getEvaluateLabelUrl() {
        return "api/user/" + getUserId() + "/queryLabelList";
    }

    /**
     * This path has two segments below repair. For id 3 it is api/user/3/repair/appraise/assign.
     */
    public String postOrderEvaluateUrl() {
        return "api/user/" + getUserId() + "/repair/appraise/assign";
    }

    /**
     * This method and getCollegeBasicUrl above both use v3 but build different tails,
     * queryKCModularList and queryCollegeList.
     */
    public String getCollegeBaseUrl() {
        return "api/user/" + getUserId() + "/v3/queryKCModularList";
    }
    public String getHomeIconUrl() {
        return "api/user/" + getUserId() + "/v3/queryHomeTopIcon";
    }

    public String getMainIconUrl() {
        return "api/user/" + getUserId() + "/v3/queryBottomNavIcon";
    }

    public String postWriteOffUrl() {
        return "api/user/" + getUserId() + "/v3/removeAccount";
    }

    /**
     * The two builders here nest under v3/dryRun. Only the check tail carries the trailing 2.
     */
    public String postVainTripCheckUrl() {
        return "api/user/" + getUserId() + "/v3/dryRun/check2";
    }

    public String postVainTripApplyUrl() {
        return "api/user/" + getUserId() + "/v3/dryRun/apply";
    }

    public String getOrderReceiptUrl() {
        return "api/user/" + getUserId() + "/v3/queryOrderVoucher";
    }

    public String getAboutUsUrl() {
        return "api/user/" + getUserId() + "/v3/queryHomeAboutUs";
    }

    public String getCheckSceneListUrl() {
        return "api/user/" + getUserId() + "/v3/queryVerifyList";
    }

    public String postCheckSceneListUrl() {
        return "api/user/" + getUserId() + "/v3/saveVerifyOrder";
    }


    /**
     * Starts with get, but the tail begins with save. As with the other builders, only the string
     * is produced here.
     */
    public String getLearnRecordUrl() {
        return "api/user/" + getUserId() + "/v3/saveLessonArticleLog";
    }

    public String getMyBannerUrl() {
        return "api/user/" + getUserId() + "/v3/queryUserHomeBanner";
    }

    public String postServiceConsultUrl() {
        return "api/user/" + getUserId() + "/v3/submitTosGoodsMessage";
    }


    /**
     * description：获取UserId
     *
     * @return userId
     */
    public int getUserId() {
        // The id is read from TosUserInfo's singleton on every call rather than stored, which is
        // why each builder reflects the user current at call time. Java string conversion writes
        // the int as decimal text, so an id of 42 appears as 42 in the path.
        return TosUserInfo.getInstance().getId();
    }

    /**
     * Also read fresh on each call. Among the builders here, only postBatchAddCartGoodsUrl uses
     * it.
     */
    public String getToken() {
        return TosUserInfo.getInstance().getToken();
    }


    /**
     * The builders from here down follow the same pattern. Each method's name echoes its tail, so
     * the method for queryTop3Server returns that tail under repair.
     */
    public String getQueryHistoryAcceptRepairOrder() {
        return "api/user/" + getUserId() + "/v3/queryHistoryAcceptRepairOrder";
    }

    public String getQueryTop3Server() {
        return "api/user/" + getUserId() + "/repair/queryTop3Server";
    }

    public String getQueryDistrictRepairOrder() {
        return "api/user/" + getUserId() + "/v3/queryDistrictRepairOrder";
    }

    public String getQueryTypeLevel2() {
        return "api/user/" + getUserId() + "/v3/queryTypeLevel2";
    }

    /**
     * The trailing 2 is literal. For id 8 the result is
     * api/user/8/repair/queryRepairOrderListByDistrictAndType2.
     */
    public String getQueryRepairOrderListByDistrictAndType() {
        return "api/user/" + getUserId() + "/repair/queryRepairOrderListByDistrictAndType2";
    }

    public String getGetDistrict() {
        return "api/user/" + getUserId() + "/v3/getDistrict";
    }

    /**
     * This method and getQueryDistrictRepairOrderPage share a stem but build different tails. Only
     * this one has ByRegionCode2.
     */
    public String getQueryDistrictRepairOrderPageByRegionCode() {
        return "api/user/" + getUserId() + "/v3/queryDistrictRepairOrderPageByRegionCode2";
    }

    public String getQueryDistrictRepairOrderPage() {
        return "api/user/" + getUserId() + "/v3/queryDistrictRepairOrderPage";
    }

    public String getMyUploadOrderList() {
        return "api/user/" + getUserId() + "/myUploadOrderList";
    }

    /**
     * Returns the same string as getSearchGoodsUrl. getSearchByTypeId below builds a separate
     * tail.
     */
    public String getSearch() {
        return "api/user/" + getUserId() + "/v3/search";
    }

    public String getSearchByTypeId() {
        return "api/user/" + getUserId() + "/v3/searchByTypeId";
    }

    public String getSearchGoodsByTypeUrl() {
        return "api/user/" + getUserId() + "/v3/queryGoodsListNew";
    }

    public String getSearchBrandByTypeUrl() {
        return "api/user/" + getUserId() + "/v3/queryGoodsBrandsNew";
    }

    public String getSearchBrandByNameUrl() {
        return "api/user/" + getUserId() + "/v3/queryGoodsBrandsOfName";
    }

    public String getQueryGoodsCollectCount() {
        return "api/user/" + getUserId() + "/v3/queryGoodsCollectCount";
    }

    public String getAccumulateProfit() {
        return "api/user/" + getUserId() + "/v3/accumulateProfit";
    }

    public String getStatisticsShopInfo() {
        return "api/user/" + getUserId() + "/v3/statisticsShopInfo";
    }

    public String getSelectUserGoods2() {
        return "api/user/" + getUserId() + "/v3/selectUserGoods2";
    }

    public String getSelectMyCollect() {
        return "api/user/" + getUserId() + "/v3/selectMyCollect";
    }

    public String getFindCustomService() {
        return "api/user/" + getUserId() + "/v3/findCustomService";
    }

    public String getShopArticleList() {
        return "api/user/" + getUserId() + "/community/shopArticleList";
    }

    public String getQueryRepairOrderInfoList() {
        return "api/user/" + getUserId() + "/repair/queryRepairOrderInfoList2";
    }

    public String getQueryRepairOrderStatisticsInfo() {
        return "api/user/" + getUserId() + "/repair/queryRepairOrderStatisticsInfo";
    }

    public String getQueryRecommendRepairType() {
        return "api/user/" + getUserId() + "/v3/queryRecommendRepairType";
    }

    public String getRepairOrderBanner() {
        return "api/user/" + getUserId() + "/repair/repairOrderBanner2";
    }

    /**
     * This method and getQueryRepairOrderInfoCount below differ only in the final digit, 2 here
     * against 3 there.
     */
    public String getRepairOrderCountUrl() {
        return "api/user/" + getUserId() + "/repair/queryRepairOrderInfoCount2";
    }

    public String getQueryRepairOrderInfoCount() {
        return "api/user/" + getUserId() + "/repair/queryRepairOrderInfoCount3";
    }

    public String getQueryRepairOrderAmountStatisticsInfo() {
        return "api/user/" + getUserId() + "/repair/queryRepairOrderAmountStatisticsInfo";
    }

    public String getQueryRepairingOrderFrozenAmountByUserId() {
        return "api/user/" + getUserId() + "/v3/queryRepairingOrderFrozenAmountByUserId";
    }

    /**
     * For id 5 this returns api/user/5/v3/selectFundsNew2.
     */
    public String getSelectFunds() {
        return "api/user/" + getUserId() + "/v3/selectFundsNew2";
    }

    public String getSelectBank() {
        return "api/user/" + getUserId() + "/v3/selectBank";
    }

    public String postCheckPasswordUrl() {
        return "api/user/" + getUserId() + "/v3/checkPassword";
    }

    public String postApplyCashUrl() {
        return "api/user/" + getUserId() + "/v3/applyCash";
    }

    /**
     * Both coin builders use the credit segment, like postUserCreditUrl near the top.
     */
    public String postQueryUserCoinList() {
        return "api/user/" + getUserId() + "/credit/queryUserCoinListNew";
    }

    public String postAddUserCoin() {
        return "api/user/" + getUserId() + "/credit/addUserCoin";
    }

    /**
     * The order builders here use the cart segment. With id 2 this gives
     * api/user/2/cart/queryOrderList.
     */
    public String getQueryOrderList() {
        return "api/user/" + getUserId() + "/cart/queryOrderList";
    }

    public String getQueryShareOrderList() {
        return "api/user/" + getUserId() + "/cart/queryShareOrderList";
    }

    public String postCancelOrder() {
        return "api/user/" + getUserId() + "/cart/cancelOrder";
    }

    public String postDeletedOrder() {
        return "api/user/" + getUserId() + "/cart/deletedOrder";
    }

    public String postConfirmReceipt() {
        return "api/user/" + getUserId() + "/cart/confirmReceipt";
    }

    public String getQueryOrder() {
        return "api/user/" + getUserId() + "/cart/queryOrder";
    }

    public String getSelectGoodsOrderBaseInfo() {
        return "api/user/" + getUserId() + "/v3/selectGoodsOrderBaseInfo";
    }

    /**
     * The three plans builders here share the plans segment with getTreasureUrl and the other
     * plans paths.
     */
    public String getQueryPlansTypeInfo() {
        return "api/user/" + getUserId() + "/plans/queryPlansTypeInfo";
    }

    public String getQueryPlansNewHot() {
        return "api/user/" + getUserId() + "/plans/queryPlansNewHot";
    }

    public String getQueryPlansByTypeId() {
        return "api/user/" + getUserId() + "/plans/queryPlansByTypeId";
    }

    /**
     * The trailing 2 is part of the tail. With id 3 the result is api/user/3/v3/setServerSetTime2.
     */
    public String postServerSetTimeUrl() {
        return "api/user/" + getUserId() + "/v3/setServerSetTime2";
    }

    public String getDistrictByNewAddressUrl() {
        return "api/user/" + getUserId() + "/v3/getDistrictByNewAddress";
    }

    public String getUserNeedSupplementUrl() {
        return "api/user/" + getUserId() + "/v3/queryUserNeedSupplement";
    }

    public String getJudgeAddressUrl() {
        return "api/user/" + getUserId() + "/v3/addressIsRight";
    }

    public String postUserSaveSupplementUrl() {
        return "api/user/" + getUserId() + "/v3/saveUserSupplement";
    }

    /**
     * The builders that follow all sit under v3, and their tails all begin with the same Integrals
     * stem. For id 6 this gives api/user/6/v3/queryTosIntegralsLogList.
     */
    public String getQueryTosIntegralsLogList(){
        return "api/user/" + getUserId() + "/v3/queryTosIntegralsLogList";
    }

    public String getQueryTosIntegralsInfo(){
        return "api/user/" + getUserId() + "/v3/queryTosIntegralsInfo";
    }

    public String getQueryTosIntegralsGoodsList(){
        return "api/user/" + getUserId() + "/v3/queryTosIntegralsGoodsList";
    }

    public String getQueryTosIntegralsConfig(){
        return "api/user/" + getUserId() + "/v3/queryTosIntegralsConfig";
    }

    public String getQueryTosIntegralsGoodsInfo(){
        return "api/user/" + getUserId() + "/v3/queryTosIntegralsGoodsInfo";
    }

    /**
     * Follows the same pattern as the other Integrals builders. For id 6 it returns
     * api/user/6/v3/createTosIntegralsOrder.
     */
    public String postCreateTosIntegralsOrder(){
        return "api/user/" + getUserId() + "/v3/createTosIntegralsOrder";
    }

    public String getQueryTosIntegralsOrderList(){
        return "api/user/" + getUserId() + "/v3/queryTosIntegralsOrderList";
    }

    /**
     * Returns a fixed relative path ending in .json, with no user id. It never reads TosUserInfo,
     * so it is the same string for every user and even before any id is set.
     */
    public String getCooperationShareUrl(){
        return "json/share_attract_business.json";
    }

    /**
     * Also independent of the user: the result is always event/actionListener, with neither the
     * api/user prefix nor an id.
     */
    public String postActionListener(){
        return "event/actionListener";
    }
}
