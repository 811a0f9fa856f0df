package com.selrivia.ledong.tiyu.frame.baidu.clustering;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups the items into clusters by distance at the map's zoom and shows each cluster as one
 * marker; a lone item shows its own icon. It re-clusters when the zoom changes, as the map's status
 * listener, and turns marker clicks into cluster or item clicks, as the map's marker listener.
 */
public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {

    /** 两点在屏幕上相距不到这么多像素就聚成一个 */
    private static final int MAX_DISTANCE_AT_ZOOM = 100;

    private final BaiduMap mMap;
    private final List<T> mItems = new ArrayList<>();
    /** 当前显示的标记及其对应的聚合 */
    private final Map<Marker, Cluster<T>> mMarkers = new HashMap<>();
    private float mPreviousZoom = Float.NaN;
    private OnClusterClickListener<T> mClickListener;
    private OnClusterItemClickListener<T> mItemClickListener;

    public ClusterManager(Context context, BaiduMap map) {
        mMap = map;
    }

    public void addItems(Collection<T> items) {
        mItems.addAll(items);
    }

    public void clearItems() {
        mItems.clear();
    }

    /**
     * Regroups the items at the current zoom and replaces the markers shown for the old groups.
     */
    public void cluster() {
        for (Marker marker : mMarkers.keySet()) {
            marker.remove();
        }
        mMarkers.clear();
        for (Cluster<T> cluster : clusters(mMap.getMapStatus().zoom)) {
            // A group shows the icon of its first item, a lone item its own.
            T first = cluster.items.get(0);
            Marker marker = mMap.addOverlay(new MarkerOptions()
                    .position(cluster.getPosition()).icon(first.getBitmapDescriptor()));
            mMarkers.put(marker, cluster);
        }
    }

    /**
     * Each item not yet taken starts a cluster and takes every free item within
     * MAX_DISTANCE_AT_ZOOM pixels of it (in a square), measured on the Mercator world at this zoom.
     */
    private List<Cluster<T>> clusters(float zoom) {
        // the world is 256 * 2^zoom pixels wide; points are in world widths (0..1)
        double span = MAX_DISTANCE_AT_ZOOM / Math.pow(2, zoom) / 256;
        List<Cluster<T>> result = new ArrayList<>();
        List<T> free = new ArrayList<>(mItems);
        while (!free.isEmpty()) {
            T seed = free.remove(0);
            double[] p = toPoint(seed.getPosition());
            Cluster<T> cluster = new Cluster<>(seed.getPosition());
            cluster.items.add(seed);
            for (int i = free.size() - 1; i >= 0; i--) {
                double[] q = toPoint(free.get(i).getPosition());
                if (Math.abs(q[0] - p[0]) <= span && Math.abs(q[1] - p[1]) <= span) {
                    cluster.items.add(free.remove(i));
                }
            }
            result.add(cluster);
        }
        return result;
    }

    private static double[] toPoint(LatLng latLng) {
        double x = latLng.longitude / 360 + 0.5;
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        double y = 0.5 * Math.log((1 + sin) / (1 - sin)) / -(2 * Math.PI) + 0.5;
        return new double[]{x, y};
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status, int reason) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    // 缩放级别变了才重新聚合，平移不需要
    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        if (status.zoom == mPreviousZoom) {
            return;
        }
        mPreviousZoom = status.zoom;
        cluster();
    }

    /**
     * A marker of a group goes to the cluster listener, a lone item's marker to the item listener;
     * markers not shown by this manager are not handled (false).
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = mMarkers.get(marker);
        if (cluster == null) {
            return false;
        }
        if (cluster.getSize() > 1) {
            return mClickListener != null && mClickListener.onClusterClick(cluster);
        }
        return mItemClickListener != null && mItemClickListener.onClusterItemClick(cluster.items.get(0));
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        mClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        mItemClickListener = listener;
    }

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }
}
