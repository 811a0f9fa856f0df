// Stand-in for Baidu's map SDK (com.baidu.mapapi.map.OverlayOptions): what BaiduMap.addOverlay draws.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Marker newOverlay(BaiduMap map);
}
