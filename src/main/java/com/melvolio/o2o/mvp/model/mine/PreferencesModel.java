/*
 * Network access for preference settings. getPreferenceList fetches the available options,
 * getSelected fetches the user's current choices, and setPreference sends a change described by a
 * map. All three delegate to the common service and return its Observable without changing the
 * response.
 */
package com.melvolio.o2o.mvp.model.mine;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.melvolio.o2o.mvp.contract.mine.PreferenceSettingContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.mine.PreferenceItem;
import com.melvolio.o2o.mvp.model.entity.mine.PreferenceSetting;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class PreferencesModel extends BaseModel<ServiceManager, CacheManager> implements PreferenceSettingContract.Model {
    @Inject
    public PreferencesModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }

    @Override
    public Observable<BaseJson<List<PreferenceItem>>> getPreferenceList(int userId, String token) {
        return mServiceManager.getCommonService().getPreferenceList(userId, token);
    }

    @Override
    public Observable<BaseJson<Integer>> setPreference(int userId, Map<String, Object> maps) {
        // The map holds whatever fields the caller built, and nothing is added here. The reply
        // arrives as a BaseJson of Integer.
        return mServiceManager.getCommonService().setPreference(userId, maps);
    }

    @Override
    public Observable<BaseJson<List<PreferenceSetting>>> getSelected(int userId, String token) {
        return mServiceManager.getCommonService().getSelected(userId, token);
    }
}
