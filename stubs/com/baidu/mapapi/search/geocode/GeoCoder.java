// Stand-in for Baidu's search SDK (com.baidu.mapapi.search.geocode.GeoCoder): reverse geocoding answered by android.location.Geocoder, else by the plain "lat,lng" text, as one place.
package com.baidu.mapapi.search.geocode;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.io.IOException;
import java.util.List;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread, like the SDK. */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final LatLng position = option.location;
        handler.post(new Runnable() {
            @Override
            public void run() {
                String text = addressOf(position);
                if (text == null) {
                    text = position.latitude + "," + position.longitude;
                }
                PoiInfo poi = new PoiInfo();
                poi.setName(text);
                poi.setAddress(text);
                poi.setLocation(position);
                // The result's error stays NO_ERROR even when no address was found, whereas the
                // SDK reports an error code for a failed search.
                ReverseGeoCodeResult result = new ReverseGeoCodeResult();
                result.poiList.add(poi);
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    /** Drops the answers not yet given. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    // 系统地理编码给出的地址，没有时为 null
    private static String addressOf(LatLng position) {
        Context context = application();
        if (context == null || !Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(position.latitude, position.longitude, 1);
            if (addresses == null || addresses.isEmpty()) {
                return null;
            }
            return addresses.get(0).getAddressLine(0);
        } catch (IOException e) {
            return null;
        }
    }

    // The SDK takes no Context here; the running application is Android's current one.
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
