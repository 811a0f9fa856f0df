// Stand-in for Baidu's map SDK (com.baidu.mapapi.map.BitmapDescriptor): a marker image, kept as its drawable resource.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
