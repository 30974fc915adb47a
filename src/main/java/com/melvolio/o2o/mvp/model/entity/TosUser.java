/*
 * Holds one user's account, profile, location, wallet and service-status values as a plain mutable
 * bean, with most codes kept as ints and times and amounts kept as strings. Hand-written accessors
 * cover the first block of fields plus contactUser and showPhone, while Lombok generates the
 * getters and setters for the annotated block. update copies every field from another instance
 * into this one, so one held object can be refreshed in place and references to it stay valid.
 */
package com.melvolio.o2o.mvp.model.entity;

import com.melvolio.o2o.mvp.model.entity.ContactVo;

import lombok.Getter;
import lombok.Setter;

public class TosUser {

    /**
     * Zero means "no logged-in user": TosUserInfo.isLogin tests id > 0, and TosUserInfo.clear and
     * setIDAndToken put it back to 0.
     */
    private int id;
    private int userType;//用户类型
    private String mphone;//手机号
    private String password;//登录密码
    private String nickname;//昵称
    private String name;//用户名
    private String compayName;//企业名
    private int sex;//性别
    private String birthday;//生日
    private String avator;//头像
    private int province;//省
    private int city;//市
    private int area;//县
    private String provinceName;
    private String cityName;
    private String areaName;
    /**
     * Boxed Float, so it can be null; TosUserInfo.sync stores 0 in place of null because
     * SharedPreferences.putFloat takes a primitive and unboxing null would throw a
     * NullPointerException.
     */
    private Float score;//用户积分
    /**
     * Amounts are strings here; TosUserInfo.clear and intiUserInfo use "0", not null, as the empty
     * value for balance and frozen.
     */
    private String balance;//用户余额
    private String frozen;//冻结金额
    private String lastLoginTime;//最后一次登录时间
    private int lastLoginDevice;//最后一次登录设备
    private String lastLoginIp;//最后一次登录IP
    private int userFrom;//用户来源
    private int recommend;//是否推荐
    private int disabled;//是否被禁用
    private String bussinessScope;//服务范围
    private String bussinessScopeId;//服务范围的二级id
    private int serverStatus;//配套服务状态
    private int businessStatus;//收车、移车服务状态
    private int vendorStatus;//是否是供应商
    private int version;//客户端版本
    private int deleted;//是否已被删除
    private String createTime;//创建时间（注册时间）
    private String updateTime;//更新时间
    private String serverRegion;//配套城市ID
    private String adminRemark;//管理员备注
    private String serverRegionStr;//配套服务区域字符串
    /**
     * Same null rule as score: may be null in memory but is written as 0F by TosUserInfo.sync.
     */
    private Float adminScore;//评分
    private int commonweal;//公益
    private int isRecruit;//是否招聘员工
    private String sign;//个性签名
    private String info;//个人简介
    private String productStr;//产品列表
    private int serviceCurrency;//服务商币种
    private String code;//服务商编号
    private int age;
    /**
     * Never reset to null by TosUserInfo: clear and setIDAndToken put Constants.BASE_TOKEN here,
     * and intiUserInfo falls back to it when no token is stored.
     */
    private String token;//用户票据
    private String sendedSmsTime;//短信发送时间

    /**
     * update copies this reference, so after update both instances point at the same ContactVo; it
     * has no key in TosUserInfo's stored preferences.
     */
    private ContactVo contactUser;//联系人

    // Status and account fields of the user-info answer that the profile, wallet and order
    // screens read.
    @Getter @Setter private int teamStatus;//团队身份：1队长，2队员
    /**
     * Lombok generates getX/setX for each annotated field from here down. These fields are copied
     * by update but have no key in TosUserInfo.sync or intiUserInfo and are not touched by clear,
     * so they live only in memory and keep their values after a clear.
     */
    @Getter @Setter private double bond;//保证金
    @Getter @Setter private int isAfterBond;
    @Getter @Setter private double income;//可用服务币收益
    @Getter @Setter private int coinCount;//服务币
    @Getter @Setter private String integrals;//积分
    @Getter @Setter private int livePromise;
    @Getter @Setter private String serverCityName;
    @Getter @Setter private String addressDetail;
    @Getter @Setter private String userStoreUrl;
    @Getter @Setter private String thirdId;
    @Getter @Setter private String thirdType;
    @Getter @Setter private int projectOrderAgreementReadStatus;
    /**
     * Shared by reference after update, like contactUser, so changing it through one instance is
     * visible through the other.
     */
    @Getter @Setter private TosServerStatisticsVo tosServerStatisticsVo;
    /**
     * Not annotated, so its accessors are the hand-written getShowPhone/setShowPhone at the end of
     * the class; defaults to false and is neither stored nor reset by TosUserInfo.
     */
    private boolean showPhone;//是否公开手机号

    //更新
    public void update(TosUser tos) {
        // A null argument leaves this object unchanged instead of throwing.
        if (tos == null) {
            return;
        }

        // Copying id also changes login state when this object is the TosUserInfo singleton, since
        // isLogin reads only id.
        this.id = tos.id;
        this.userType = tos.userType;
        this.mphone = tos.mphone;
        this.password = tos.password;
        this.nickname = tos.nickname;
        this.name = tos.name;
        this.compayName = tos.compayName;
        this.sex = tos.sex;
        this.birthday = tos.birthday;
        this.avator = tos.avator;
        this.province = tos.province;
        this.city = tos.city;
        this.area = tos.area;
        this.provinceName = tos.provinceName;
        this.cityName = tos.cityName;
        this.areaName = tos.areaName;
        this.score = tos.score;
        this.balance = tos.balance;
        this.frozen = tos.frozen;
        this.lastLoginTime = tos.lastLoginTime;
        this.lastLoginDevice = tos.lastLoginDevice;
        this.lastLoginIp = tos.lastLoginIp;
        this.userFrom = tos.userFrom;
        this.recommend = tos.recommend;
        this.disabled = tos.disabled;
        this.bussinessScope = tos.bussinessScope;
        this.bussinessScopeId = tos.bussinessScopeId;
        this.serverStatus = tos.serverStatus;
        this.businessStatus = tos.businessStatus;
        this.vendorStatus = tos.vendorStatus;
        this.version = tos.version;
        this.deleted = tos.deleted;
        this.createTime = tos.createTime;
        this.updateTime = tos.updateTime;
        this.serverRegion = tos.serverRegion;
        this.adminRemark = tos.adminRemark;
        this.serverRegionStr = tos.serverRegionStr;
        this.adminScore = tos.adminScore;
        this.commonweal = tos.commonweal;
        this.isRecruit = tos.isRecruit;
        this.sign = tos.sign;
        this.info = tos.info;
        this.productStr = tos.productStr;
        this.serviceCurrency = tos.serviceCurrency;
        this.code = tos.code;
        this.age = tos.age;
        this.token = tos.token;
        this.sendedSmsTime = tos.sendedSmsTime;
        // Reference copy, not a deep copy.
        this.contactUser = tos.contactUser;
        this.teamStatus = tos.teamStatus;
        this.bond = tos.bond;
        this.isAfterBond = tos.isAfterBond;
        this.income = tos.income;
        this.coinCount = tos.coinCount;
        this.integrals = tos.integrals;
        this.livePromise = tos.livePromise;
        this.serverCityName = tos.serverCityName;
        this.addressDetail = tos.addressDetail;
        this.userStoreUrl = tos.userStoreUrl;
        this.thirdId = tos.thirdId;
        this.thirdType = tos.thirdType;
        this.projectOrderAgreementReadStatus = tos.projectOrderAgreementReadStatus;
        // Reference copy, not a deep copy.
        this.tosServerStatisticsVo = tos.tosServerStatisticsVo;
        this.showPhone = tos.showPhone;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getUserType() {
        return this.userType;
    }

    public void setMphone(String mphone) {
        this.mphone = mphone;
    }

    public String getMphone() {
        return this.mphone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return this.password;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setCompayName(String compayName) {
        this.compayName = compayName;
    }

    public String getCompayName() {
        return this.compayName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSex() {
        return this.sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getAvator() {
        return this.avator;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public int getProvince() {
        return this.province;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public int getCity() {
        return this.city;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public int getArea() {
        return this.area;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProvinceName() {
        return this.provinceName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return this.cityName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return this.areaName;
    }

    /**
     * Accepts null; see the field's note on how sync handles it.
     */
    public void setScore(Float score) {
        this.score = score;
    }

    public Float getScore() {
        return this.score;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBalance() {
        return this.balance;
    }

    public void setFrozen(String frozen) {
        this.frozen = frozen;
    }

    public String getFrozen() {
        return this.frozen;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getLastLoginTime() {
        return this.lastLoginTime;
    }

    public void setLastLoginDevice(int lastLoginDevice) {
        this.lastLoginDevice = lastLoginDevice;
    }

    public int getLastLoginDevice() {
        return this.lastLoginDevice;
    }

    public void setLastLoginIp(String lastLoginIp) {
        this.lastLoginIp = lastLoginIp;
    }

    public String getLastLoginIp() {
        return this.lastLoginIp;
    }

    public void setUserFrom(int userFrom) {
        this.userFrom = userFrom;
    }

    public int getUserFrom() {
        return this.userFrom;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public int getRecommend() {
        return this.recommend;
    }

    public void setDisabled(int disabled) {
        this.disabled = disabled;
    }

    public int getDisabled() {
        return this.disabled;
    }

    public void setBussinessScope(String bussinessScope) {
        this.bussinessScope = bussinessScope;
    }

    public String getBussinessScope() {
        return this.bussinessScope;
    }

    public void setBussinessScopeId(String bussinessScopeId) {
        this.bussinessScopeId = bussinessScopeId;
    }

    public String getBussinessScopeId() {
        return this.bussinessScopeId;
    }

    public void setServerStatus(int serverStatus) {
        this.serverStatus = serverStatus;
    }

    public int getServerStatus() {
        return this.serverStatus;
    }

    public void setBusinessStatus(int businessStatus) {
        this.businessStatus = businessStatus;
    }

    public int getBusinessStatus() {
        return this.businessStatus;
    }

    public void setVendorStatus(int vendorStatus) {
        this.vendorStatus = vendorStatus;
    }

    public int getVendorStatus() {
        return this.vendorStatus;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getVersion() {
        return this.version;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public int getDeleted() {
        return this.deleted;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public void setServerRegion(String serverRegion) {
        this.serverRegion = serverRegion;
    }

    public String getServerRegion() {
        return this.serverRegion;
    }

    public void setAdminRemark(String adminRemark) {
        this.adminRemark = adminRemark;
    }

    public String getAdminRemark() {
        return this.adminRemark;
    }

    public void setServerRegionStr(String serverRegionStr) {
        this.serverRegionStr = serverRegionStr;
    }

    public String getServerRegionStr() {
        return this.serverRegionStr;
    }

    /**
     * Accepts null; TosUserInfo.sync writes 0F when the value is null.
     */
    public void setAdminScore(Float adminScore) {
        this.adminScore = adminScore;
    }

    public Float getAdminScore() {
        return this.adminScore;
    }

    public void setCommonweal(int commonweal) {
        this.commonweal = commonweal;
    }

    public int getCommonweal() {
        return this.commonweal;
    }

    public void setIsRecruit(int isRecruit) {
        this.isRecruit = isRecruit;
    }

    public int getIsRecruit() {
        return this.isRecruit;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSign() {
        return this.sign;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getInfo() {
        return this.info;
    }

    public void setProductStr(String productStr) {
        this.productStr = productStr;
    }

    public String getProductStr() {
        return this.productStr;
    }

    public void setServiceCurrency(int serviceCurrency) {
        this.serviceCurrency = serviceCurrency;
    }

    public int getServiceCurrency() {
        return this.serviceCurrency;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getAge() {
        return this.age;
    }

    /**
     * TosUserInfo passes Constants.BASE_TOKEN here when it logs the user out or finds nothing
     * stored.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return this.token;
    }

    public void setSendedSmsTime(String sendedSmsTime) {
        this.sendedSmsTime = sendedSmsTime;
    }

    public String getSendedSmsTime() {
        return this.sendedSmsTime;
    }

    public ContactVo getContactUser() {
        return contactUser;
    }

    public void setContactUser(ContactVo contactUser) {
        this.contactUser = contactUser;
    }

    /**
     * Boolean getter named with the get prefix rather than is; any caller looking for isShowPhone
     * will not find it.
     */
    public boolean getShowPhone() {
        return showPhone;
    }

    public void setShowPhone(boolean showPhone) {
        this.showPhone = showPhone;
    }
}
