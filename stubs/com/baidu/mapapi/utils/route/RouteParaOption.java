// Stand-in for Baidu's map SDK (com.baidu.mapapi.utils.route.RouteParaOption): the route handed to another app.
package com.baidu.mapapi.utils.route;

import com.baidu.mapapi.model.LatLng;

public class RouteParaOption {
    String endName;

    // The other app starts from its own current position: the geo: URI carries only the end.
    public RouteParaOption startPoint(LatLng startPoint) {
        return this;
    }

    public RouteParaOption endName(String endName) {
        this.endName = endName;
        return this;
    }
}
