// Stand-in for com.baidu.location.BDLocation (Baidu location SDK): one location fix. A fix
// without a position keeps the SDK's "no position" value: Double.MIN_VALUE coordinates, and its
// type is none of the located types.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCacheLocation = 65;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    private static final int TYPE_NO_POSITION = 167;

    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private String province;
    private String city;
    private String district;
    private String addrStr;

    public BDLocation() {
    }

    public BDLocation(BDLocation other) {
        latitude = other.latitude;
        longitude = other.longitude;
        province = other.province;
        city = other.city;
        district = other.district;
        addrStr = other.addrStr;
    }

    /**
     * The type is derived from the coordinates alone, so any fix with a position reports
     * TypeGpsLocation. The SDK instead reports the type the fix came from, such as network, cache
     * or offline.
     */
    public int getLocType() {
        return latitude == Double.MIN_VALUE && longitude == Double.MIN_VALUE
                ? TYPE_NO_POSITION : TypeGpsLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }
}
