// Stand-in for Baidu's map SDK (com.baidu.mapapi.map.MapView): a plain view holding a BaiduMap; it draws no map.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    // 第一次布局完成即视为地图加载完成
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        map.onLoaded();
    }

    // Nothing renders, so the lifecycle calls have nothing to pause or free.
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
