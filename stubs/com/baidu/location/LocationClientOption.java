// Stand-in for Baidu's location SDK (com.baidu.location.LocationClientOption): the options LocationClient reads.
package com.baidu.location;

public class LocationClientOption {
    boolean openGps;
    boolean isNeedAddress;
    int scanSpan;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    // Nearby places come from GeoCoder here, not from the fix.
    public void setIsNeedLocationPoiList(boolean isNeedLocationPoiList) {
    }

    public void setNeedNewVersionRgc(boolean needNewVersionRgc) {
    }

    // The fix is given in the device's own coordinates, whatever type is asked for.
    public void setCoorType(String coorType) {
    }

    /** Below 1000 ms one fix is given per start(); otherwise one every scanSpan ms until stop(). */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
