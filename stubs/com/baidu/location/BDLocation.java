// Stand-in for Baidu's location SDK (com.baidu.location.BDLocation): one fix as LocationClient gives it.
package com.baidu.location;

public class BDLocation {
    // 与百度定位的结果码相同
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    /** No position to give (no fix, or no location permission). */
    static final int TypeCriteriaException = 62;

    int locType = TypeCriteriaException;
    double latitude;
    double longitude;
    // The address fields are empty when android.location.Geocoder gives no answer.
    String addrStr = "";
    String street = "";
    String province = "";

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getStreet() {
        return street;
    }

    public String getProvince() {
        return province;
    }
}
