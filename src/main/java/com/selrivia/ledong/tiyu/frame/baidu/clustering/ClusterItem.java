package com.selrivia.ledong.tiyu.frame.baidu.clustering;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

/**
 * A point that ClusterManager groups with its neighbours.
 */
public interface ClusterItem {
    /** 点的坐标 */
    LatLng getPosition();

    /** 单独显示时的图标 */
    BitmapDescriptor getBitmapDescriptor();
}
