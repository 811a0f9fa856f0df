// Stand-in for Baidu's map SDK (com.baidu.mapapi.map.MapStatusUpdate): a change to the map's centre and zoom.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    private final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }

    // 未设置的部分沿用地图当前的值
    MapStatus applyTo(MapStatus current) {
        return new MapStatus(status.target != null ? status.target : current.target,
                Float.isNaN(status.zoom) ? current.zoom : status.zoom);
    }
}
