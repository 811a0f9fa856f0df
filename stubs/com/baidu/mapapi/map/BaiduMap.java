// Stand-in for Baidu's map SDK (com.baidu.mapapi.map.BaiduMap): draws nothing; keeps its markers, status and listeners, and calls them where the SDK would.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    final List<Marker> overlays = new ArrayList<>();
    // The SDK opens on Beijing at zoom 12.
    private MapStatus status = new MapStatus(new LatLng(39.914935, 116.403119), 12f);
    private boolean loaded;
    private OnMapLoadedCallback mapLoadedCallback;
    private OnMapStatusChangeListener mapStatusChangeListener;
    // Marker taps would reach this listener; no view here turns touches into taps.
    private OnMarkerClickListener markerClickListener;

    BaiduMap() {
    }

    public Marker addOverlay(OverlayOptions options) {
        Marker marker = options.newOverlay(this);
        overlays.add(marker);
        return marker;
    }

    public void clear() {
        overlays.clear();
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        changeStatus(update, 3);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update, 2);
    }

    // reason 与 SDK 相同：2 = 接口动画，3 = 开发者设置
    private void changeStatus(MapStatusUpdate update, int reason) {
        status = update.applyTo(status);
        if (mapStatusChangeListener != null) {
            mapStatusChangeListener.onMapStatusChangeStart(status);
            mapStatusChangeListener.onMapStatusChangeStart(status, reason);
            mapStatusChangeListener.onMapStatusChange(status);
            mapStatusChangeListener.onMapStatusChangeFinish(status);
        }
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mapLoadedCallback = callback;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mapStatusChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** Called by the map's view once it is first laid out. */
    void onLoaded() {
        if (loaded) {
            return;
        }
        loaded = true;
        if (mapLoadedCallback != null) {
            mapLoadedCallback.onMapLoaded();
        }
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
