/*
 * Backs the user profile screens. It uploads files and a new avatar as multipart parts, fetches a
 * user's profile by id, and turns the private items list into UserInfo rows for display. The
 * network methods return the common service's Observable unchanged. Only getUserInfo works on
 * local state, the two list fields this instance keeps. Unlike the other models here, it has no
 * scope annotation.
 */
package com.melvolio.o2o.mvp.model.mine;

import com.jess.arms.mvp.BaseModel;
import com.melvolio.o2o.mvp.contract.UserInfoContract;
import com.melvolio.o2o.mvp.model.api.TosMap;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosUser;
import com.melvolio.o2o.mvp.model.entity.mine.UserInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import rx.Observable;

public class UserInfoModel extends BaseModel<ServiceManager, CacheManager> implements UserInfoContract.Model {

    private List<UserInfo> list = new ArrayList<>();
    private List<UserItem> items = new ArrayList<>();

    @Inject
    public UserInfoModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }

    @Override
    public List<UserInfo> getUserInfo() {
        // Each UserItem becomes one UserInfo, with the item's img as its image and its name as the
        // type. Rows are appended to the list field, and that same list is returned, so rows added
        // by earlier calls stay in it.
        for (int i = 0; i < items.size(); i++) {
            UserInfo userInfo = new UserInfo();
            userInfo.setImg(items.get(i).img);
            userInfo.setType(items.get(i).name);
            list.add(userInfo);
        }
        return list;
    }

    @Override
    public Observable<BaseJson<String>> upload(int userId, List<MultipartBody.Part> parts, String token) {
        return mServiceManager.getCommonService().upload(userId, parts, token);
    }

    @Override
    public Observable<BaseJson<TosUser>> userInfo(int userId, int otherUserId) {
        TosMap map = new TosMap();
        // otherUserId goes in a new map because the service call takes the caller's id plus a map.
        map.put("otherUserId", otherUserId);
        return mServiceManager.getCommonService().userInfo(userId, map);
    }

    @Override
    public Observable<BaseJson<String>> updateUserAvator(int userId, MultipartBody.Part part, String token) {
        return mServiceManager.getCommonService().updateUserAvator(userId, part, token);
    }

    /**
     * Holds a display name and an image value, which getUserInfo copies into each UserInfo.
     */
    private static class UserItem {
        public UserItem() {
        }

        public UserItem(String name, Integer img) {
            this.name = name;
            this.img = img;
        }
        public String name;
        public Integer img;
    }
}
