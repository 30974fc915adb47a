// Stand-in for com.baidu.location.LocationClientOption (Baidu location SDK): the request options
// of a LocationClient. The stand-in uses the scan span (>= 1000 ms: keep reporting) and keeps
// the others as given.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    int scanSpan;
    String coorType = "gcj02";
    String addrType;
    boolean isNeedAddress;
    boolean needDeviceDirect;
    boolean openGps;
    LocationMode locationMode = LocationMode.Hight_Accuracy;

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
        this.needDeviceDirect = needDeviceDirect;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }
}
