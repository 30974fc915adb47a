/*
 * Data holder of six String fields, each paired with a getter and setter that store or return the
 * value exactly as passed. There is no validation or conversion anywhere, so any field may be
 * null, empty or malformed. Every field is null until its setter is called.
 */
package com.melvolio.o2o.mvp.model.entity.mine;

public class PreferenceJsonItem {

    /**
     * All six fields are Strings, so values that look numeric or time-like are kept as text and
     * any parsing falls to whoever reads them.
     */
    private String catagoryType;
    private String clientType;
    private String deviceNo;
    private String pushCatagory;
    /**
     * Kept as a String, not a date type, so the setter accepts any text without checking its
     * format.
     */
    private String setingTime;
    private String typeIdStr;

    public String getCatagoryType() {
        return catagoryType;
    }

    public void setCatagoryType(String catagoryType) {
        this.catagoryType = catagoryType;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getPushCatagory() {
        return pushCatagory;
    }

    public void setPushCatagory(String pushCatagory) {
        this.pushCatagory = pushCatagory;
    }

    public String getSetingTime() {
        return setingTime;
    }

    public void setSetingTime(String setingTime) {
        this.setingTime = setingTime;
    }

    public String getTypeIdStr() {
        return typeIdStr;
    }

    public void setTypeIdStr(String typeIdStr) {
        this.typeIdStr = typeIdStr;
    }
}
