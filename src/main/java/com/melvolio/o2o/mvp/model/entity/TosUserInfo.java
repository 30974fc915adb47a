/*
 * Keeps the signed-in user as one process-wide TosUserInfo and mirrors its TosUser fields into the
 * private "LoginInfo" SharedPreferences file. getInstance lazily creates the shared object,
 * intiUserInfo fills it from storage, sync writes it back, and clear empties both the file and the
 * in-memory values. Login state comes only from id, so whatever sets id above zero or back to 0
 * decides isLogin. The Lombok-annotated fields, contactUser and showPhone have no stored keys.
 */
package com.melvolio.o2o.mvp.model.entity;

import android.content.Context;
import android.content.SharedPreferences;

import com.melvolio.o2o.app.Constants;
import com.melvolio.o2o.common.WEApplication;

/**
 * 用户信息
 */
public class TosUserInfo extends TosUser {

    /**
     * Set by getInstance on first use or replaced wholesale by setInstance.
     */
    private static TosUserInfo instance = null;

    /**
     * 单例模式
     *
     * @return TosUserInfo
     */
    public static synchronized TosUserInfo getInstance() {
        if (instance == null) {
            instance = new TosUserInfo();
        }
        return instance;
    }

    /**
     * Not synchronized with getInstance. Passing null makes the next getInstance build an empty
     * instance, and references obtained earlier still point at the old object.
     */
    public static void setInstance(TosUserInfo instance) {
        TosUserInfo.instance = instance;
    }

    /**
     * 清空用户信息
     */
    public void clear() {
        // Wipes every key in the file, including any key not listed in sync.
        SharedPreferences sp = WEApplication.getContext().getSharedPreferences("LoginInfo", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        // commit writes synchronously on the calling thread.
        editor.commit();

        // The values below match the defaults intiUserInfo uses for missing keys, so a later
        // intiUserInfo reproduces this cleared state: id 0, score 0, balance "0" and token
        // BASE_TOKEN.
        this.setId(0);
        this.setUserType(0);
        this.setMphone(null);
        this.setPassword(null);
        this.setNickname(null);
        this.setName(null);
        this.setCompayName(null);
        this.setSex(0);
        this.setBirthday(null);
        this.setAvator(null);
        this.setProvince(0);
        this.setCity(0);
        this.setArea(0);
        this.setProvinceName(null);
        this.setCityName(null);
        this.setAreaName(null);
        this.setScore(0F);
        this.setBalance("0");
        this.setFrozen("0");
        this.setLastLoginTime(null);
        this.setLastLoginDevice(0);
        this.setLastLoginIp(null);
        this.setUserFrom(0);
        this.setRecommend(0);
        this.setDisabled(0);
        this.setBussinessScope(null);
        this.setBussinessScopeId(null);
        this.setServerStatus(0);
        this.setBusinessStatus(0);
        this.setVendorStatus(0);
        this.setVersion(0);
        this.setDeleted(0);
        this.setCreateTime(null);
        this.setUpdateTime(null);
        this.setServerRegion(null);
        this.setAdminRemark(null);
        this.setServerRegionStr(null);
        this.setAdminScore(0F);
        this.setCommonweal(0);
        this.setIsRecruit(0);
        this.setSign(null);
        this.setInfo(null);
        this.setProductStr(null);
        this.setServiceCurrency(0);
        this.setCode(null);
        this.setAge(0);
        // Resets to the base token rather than null, so code that reads the token still gets a
        // value after logout.
        this.setToken(Constants.BASE_TOKEN);
        this.setSendedSmsTime(null);
    }

    /**
     * 判断是否已经登录
     *
     * @return true：已登录 false：未登录
     */
    public boolean isLogin() {
        // Only id is checked, not the token. After setIDAndToken, for example, this returns false
        // even though the name and other profile fields are still set.
        return this.getId() > 0;
    }

    /**
     * 重置用户ID和令牌
     */
    public void setIDAndToken() {
        // Changes memory only. Until sync runs, a later intiUserInfo restores the stored id and
        // token.
        this.setToken(Constants.BASE_TOKEN);
        this.setId(0);
    }

    /**
     * 保存用户信息
     */
    public void sync() {
        // Writes to the same "LoginInfo" file and key names that intiUserInfo reads, so a renamed
        // key here silently falls back to that method's default.
        SharedPreferences sp = WEApplication.getContext().getSharedPreferences("LoginInfo", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("id", this.getId());
        editor.putInt("userType", this.getUserType());
        // putString with a null value removes the key, so null strings come back as intiUserInfo's
        // defaults: null for most, "0" for balance and frozen, and BASE_TOKEN for token.
        editor.putString("mphone", this.getMphone());
        editor.putString("password", this.getPassword());
        editor.putString("nickname", this.getNickname());
        editor.putString("name", this.getName());
        editor.putString("compayName", this.getCompayName());
        editor.putInt("sex", this.getSex());
        editor.putString("birthday", this.getBirthday());
        editor.putString("avator", this.getAvator());
        editor.putInt("province", this.getProvince());
        editor.putInt("city", this.getCity());
        editor.putInt("area", this.getArea());
        editor.putString("provinceName", this.getProvinceName());
        editor.putString("cityName", this.getCityName());
        editor.putString("areaName", this.getAreaName());
        // Null score is stored as 0 because putFloat needs a primitive. For example, a null score
        // is written as 0.0 and read back by intiUserInfo as 0.0, not null.
        editor.putFloat("score", this.getScore() == null ? 0F : this.getScore());
        editor.putString("balance", this.getBalance());
        editor.putString("frozen", this.getFrozen());
        editor.putString("lastLoginTime", this.getLastLoginTime());
        editor.putInt("lastLoginDevice", this.getLastLoginDevice());
        editor.putString("lastLoginIp", this.getLastLoginIp());
        editor.putString("lastLoginIp", this.getLastLoginIp());
        editor.putInt("userFrom", this.getUserFrom());
        editor.putInt("recommend", this.getRecommend());
        editor.putInt("disabled", this.getDisabled());
        editor.putString("bussinessScope", this.getBussinessScope());
        editor.putString("bussinessScopeId", this.getBussinessScopeId());
        editor.putInt("serverStatus", this.getServerStatus());
        editor.putInt("businessStatus", this.getBusinessStatus());
        editor.putInt("vendorStatus", this.getVendorStatus());
        editor.putInt("version", this.getVersion());
        editor.putInt("deleted", this.getDeleted());
        editor.putString("createTime", this.getCreateTime());
        editor.putString("updateTime", this.getUpdateTime());
        editor.putString("serverRegion", this.getServerRegion());
        editor.putString("adminRemark", this.getAdminRemark());
        editor.putString("serverRegionStr", this.getServerRegionStr());
        editor.putFloat("adminScore", this.getAdminScore() == null ? 0F : this.getAdminScore());
        editor.putInt("commonweal", this.getCommonweal());
        editor.putInt("isRecruit", this.getIsRecruit());
        editor.putInt("isRecruit", this.getIsRecruit());
        editor.putString("sign", this.getSign());
        editor.putString("info", this.getInfo());
        editor.putString("productStr", this.getProductStr());
        editor.putInt("serviceCurrency", this.getServiceCurrency());
        editor.putString("code", this.getCode());
        editor.putInt("age", this.getAge());
        editor.putString("token", this.getToken());
        editor.putString("sendedSmsTime", this.getSendedSmsTime());
        // Nothing is persisted until this commit; it writes synchronously and its success result
        // is not checked.
        editor.commit();
    }

    /**
     * 初始化用户信息
     */
    public void intiUserInfo() {
        // Each key is read with a default. On first launch, or after clear, this yields id 0 (not
        // logged in) and token BASE_TOKEN. The Lombok-annotated fields, contactUser and showPhone
        // are left as they were.
        SharedPreferences sp = WEApplication.getContext().getSharedPreferences("LoginInfo", Context.MODE_PRIVATE);

        // Restoring id is what restores login state across restarts.
        this.setId(sp.getInt("id", 0));
        this.setUserType(sp.getInt("userType", 0));
        this.setMphone(sp.getString("mphone", null));
        this.setPassword(sp.getString("password", null));
        this.setNickname(sp.getString("nickname", null));
        this.setName(sp.getString("name", null));
        this.setCompayName(sp.getString("compayName", null));
        this.setSex(sp.getInt("sex", 0));
        this.setBirthday(sp.getString("birthday", null));
        this.setAvator(sp.getString("avator", null));
        this.setProvince(sp.getInt("province", 0));
        this.setCity(sp.getInt("city", 0));
        this.setArea(sp.getInt("area", 0));
        this.setProvinceName(sp.getString("provinceName", null));
        this.setCityName(sp.getString("cityName", null));
        this.setAreaName(sp.getString("areaName", null));
        // getFloat returns a primitive, so score is never null after this call.
        this.setScore(sp.getFloat("score", 0f));
        this.setBalance(sp.getString("balance", "0"));
        this.setFrozen(sp.getString("frozen", "0"));
        this.setLastLoginTime(sp.getString("lastLoginTime", null));
        this.setLastLoginDevice(sp.getInt("lastLoginDevice", 0));
        this.setLastLoginIp(sp.getString("lastLoginIp", null));
        this.setUserFrom(sp.getInt("userFrom", 0));
        this.setRecommend(sp.getInt("recommend", 0));
        this.setDisabled(sp.getInt("disabled", 0));
        this.setBussinessScope(sp.getString("bussinessScope", null));
        this.setBussinessScopeId(sp.getString("bussinessScopeId", null));
        this.setServerStatus(sp.getInt("serverStatus", 0));
        this.setBusinessStatus(sp.getInt("businessStatus", 0));
        this.setVendorStatus(sp.getInt("vendorStatus", 0));
        this.setVersion(sp.getInt("version", 0));
        this.setDeleted(sp.getInt("deleted", 0));
        this.setCreateTime(sp.getString("createTime", null));
        this.setUpdateTime(sp.getString("updateTime", null));
        this.setServerRegion(sp.getString("serverRegion", null));
        this.setAdminRemark(sp.getString("adminRemark", null));
        this.setServerRegionStr(sp.getString("serverRegionStr", null));
        this.setAdminScore(sp.getFloat("adminScore", 0f));
        this.setCommonweal(sp.getInt("commonweal", 0));
        this.setIsRecruit(sp.getInt("isRecruit", 0));
        this.setSign(sp.getString("sign", null));
        this.setInfo(sp.getString("info", null));
        this.setProductStr(sp.getString("productStr", null));
        this.setServiceCurrency(sp.getInt("serviceCurrency", 0));
        this.setCode(sp.getString("code", null));
        this.setAge(sp.getInt("age", 0));
        // A missing or removed token falls back to the base token, matching clear.
        this.setToken(sp.getString("token", Constants.BASE_TOKEN));
        this.setSendedSmsTime(sp.getString("sendedSmsTime", null));
    }
}
