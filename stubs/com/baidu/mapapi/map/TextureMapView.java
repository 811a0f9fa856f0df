// Stand-in for Baidu's map SDK (com.baidu.mapapi.map.TextureMapView): the same plain view as the MapView stand-in; it draws no map.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
