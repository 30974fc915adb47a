/*
 * Keeps app-wide state in one lazily created singleton: the current user, location, selected city
 * and parsed region data. Location and City are created on first read, City from shared
 * preferences with defaults, and callers often change the returned objects in place. setDistrict
 * turns a nested province, city, district map tree into the flat cityList and keeps the raw tree
 * for queryAreaList. Methods that read or write preferences pass appContext, which stays null
 * until setAppContext is called.
 */
package com.melvolio.o2o.app.utils;

import android.app.Application;
import android.text.TextUtils;

import com.melvolio.o2o.app.Constants;
import com.melvolio.o2o.mvp.model.entity.Area;
import com.melvolio.o2o.mvp.model.entity.City;
import com.melvolio.o2o.mvp.model.entity.DefaultUserInfo;
import com.melvolio.o2o.mvp.model.entity.Location;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataCenter {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance without
     * locking on every call.
     */
    private static volatile DataCenter instance;

    private DataCenter() {
    }

    public static DataCenter getInstance() {
        if (instance == null) {
            synchronized (DataCenter.class) {
                if (instance == null) {
                    instance = new DataCenter();
                }
            }
        }
        return instance;
    }

    private DefaultUserInfo defaultUserInfo;
    private TosUserInfo mTosUserInfo;
    private Location location;
    private List<Object> districtList;
    private City city ;
    private List<City> cityList = new ArrayList<>();//存放所有的城市列表数据
    private Application appContext;

    public void setAppContext(Application appContext) {
        this.appContext = appContext;
    }


    public TosUserInfo getTosUserInfo(){
        return TosUserInfo.getInstance();
    }

    /**
     * 获取 user
     *
     * @return
     */
    @Deprecated
    public DefaultUserInfo getDefaultUserInfo() {
        // Built once from the saved UID and token; later preference changes are not seen unless
        // setDefaultUserInfo replaces it.
        if (defaultUserInfo == null) {
            defaultUserInfo = new DefaultUserInfo();
            int uid = SharedPreferencesUtil.getIntValue(appContext, "UID");
            String token = SharedPreferencesUtil.getStringValue(appContext, Constants.TOKEN);
            defaultUserInfo.setUserID(uid);
            defaultUserInfo.setToken(token);
        }
        return defaultUserInfo;
    }

    /**
     * 保存user
     * @param userInfo
     */
    public void setDefaultUserInfo(DefaultUserInfo userInfo) {
        // Keeps the object in memory and persists its ID and token, so userInfo must not be null.
        this.defaultUserInfo = userInfo;
        SharedPreferencesUtil.saveIntValue(appContext, "UID", userInfo.getUserID());
        SharedPreferencesUtil.saveStringValue(appContext, Constants.TOKEN, userInfo.getToken());
    }


    /**
     * 获取用户/当前位置信息
     *
     * @return
     */
    public Location getLocation() {
        // The same object is returned each time, so in-place edits by the location utilities are
        // visible without setLocation.
        if (location == null) {
            location = new Location();
        }
        return location;
    }

    public void setLocation(Location bdLocation) {
        this.location = bdLocation;
    }

    /**
     * 解析地址信息
     *
     * @param dataList List
     */
    public void setDistrict(List dataList) {
        // Each call starts a fresh cityList, so repeated parsing replaces rather than appends.
        cityList = new ArrayList<>();
        this.districtList = dataList;
        for (Object object : districtList) {
            // Province and city maps need a name, an integer code and a children list; district
            // maps need a name and an integer code; a missing or mistyped entry makes a cast or
            // loop throw.
            Map map = (Map) object;
            List<Map> list = (List<Map>) map.get("children");
            for (Map cmap : list) {
                City city = new City();
                city.setProvinceName((String) map.get("name"));
                city.setProvinceId((Integer) map.get("code"));

                String cityName = (String) cmap.get("name");
                city.setCityName(cityName);//城市名称
                int cityCode = (int) cmap.get("code");
                city.setCityID(cityCode);//城市code
                City territory = DataCenter.getInstance().getCity();
                // If the parsed city has the current city's name but another code, that City
                // object's ID is corrected in memory only; setCity is not called, so the saved
                // CITYCODE is unchanged.
                if (cityName.equals(DataCenter.getInstance().getCity().getCityName())) {
                    if (DataCenter.getInstance().getCity().getCityID() != cityCode) {
                        territory.setCityID(cityCode);
                    }
                }
                //获取区
                List<Map> letterList = (List<Map>) cmap.get("children");
                List<Area> areaList = new ArrayList<>();
                for (Map districtMap : letterList) {
                    Area area = new Area();
                    String name = (String) districtMap.get("name");
                    area.setAreaName(name);
                    //获取区id
                    int areaCode = (int) districtMap.get("code");
                    area.setAreaID(areaCode);
                    areaList.add(area);
                }
                city.setAreaList(areaList);
                cityList.add(city);
            }
        }
    }

    public List<Object> getDistrict() {
        return districtList;
    }

    public List<City> getCityList() {
        return cityList;
    }


    /**
     * Ids arrive as strings and are matched against the map codes turned into decimal text, e.g.
     * code 12 matches "12".
     */
    public List<Object> queryAreaList(String provinceId, String cityId) {
        List<Object> list = new ArrayList<>();

        try {
            for (Object object : districtList) {
                Map map = (Map) object;
                int code = (int) map.get("code");//省的id
                String provinceCode = code + "";
                if (!provinceCode.equals(provinceId)) {
                    continue;
                }
                List<Map> cityList = (List<Map>) map.get("children");
                for (Map cmap : cityList) {
                    int code1 = (int) cmap.get("code");//城市code
                    String cityCode = code1 + "";
                    if (!cityCode.equals(cityId)) {
                        continue;
                    }
                    //获取区
                    List<Map> regionList = (List<Map>) cmap.get("children");
                    list.addAll(regionList);
                    break;
                }
                // 只查找第一个匹配的省
                break;
            }
        } catch (Exception e) {
            // Any exception, including a null districtList before setDistrict has run, is caught
            // and returns whatever was gathered, usually an empty list; other Throwables are
            // swallowed too.
            e.printStackTrace();
        } catch (Throwable e) {
        }
        return list;
    }

    /**
     * Persists name and code under CITYNAME and CITYCODE so getCity can rebuild them later; city
     * must not be null.
     */
    public void setCity(City city) {
        this.city = city;
        SharedPreferencesUtil.saveStringValue(appContext, "CITYNAME", city.getCityName());
        SharedPreferencesUtil.saveIntValue(appContext, "CITYCODE", city.getCityID());
    }

    public City getCity() {
        if (city == null) {
            city = new City();
            // A saved code of 0 counts as unset and falls back to 330100; an empty saved name
            // falls back to the default city name.
            if (SharedPreferencesUtil.getIntValue(appContext, "CITYCODE") == 0){
                city.setCityID(330100);
            }else{
                city.setCityID(SharedPreferencesUtil.getIntValue(appContext, "CITYCODE"));
            }
            if (TextUtils.isEmpty(SharedPreferencesUtil.getStringValue(appContext, "CITYNAME"))) {
                city.setCityName("杭州市");
            }else{
                city.setCityName(SharedPreferencesUtil.getStringValue(appContext, "CITYNAME"));
            }
            city.setAreaList(new ArrayList<>());
        }
        return city;
    }


}
