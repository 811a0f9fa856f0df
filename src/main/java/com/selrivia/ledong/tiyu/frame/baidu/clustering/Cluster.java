package com.selrivia.ledong.tiyu.frame.baidu.clustering;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Items close together at the current zoom, shown as one marker at the position of the first one.
 */
public class Cluster<T extends ClusterItem> {
    private final LatLng position;
    final List<T> items = new ArrayList<>();

    Cluster(LatLng position) {
        this.position = position;
    }

    LatLng getPosition() {
        return position;
    }

    /** 聚合中点的个数 */
    public int getSize() {
        return items.size();
    }
}
