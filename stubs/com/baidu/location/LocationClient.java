// Stand-in for Baidu's location SDK (com.baidu.location.LocationClient): the device's last known position from Android's LocationManager, with an address from android.location.Geocoder (else the plain "lat,lng" text).
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    // 定位一次并交给监听者；设置了间隔时，按间隔重复
    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            BDLocation location = currentLocation();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        handler.removeCallbacks(locate);
        handler.post(locate);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(locate);
    }

    private BDLocation currentLocation() {
        BDLocation result = new BDLocation();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        if (option.openGps) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        providers.add(LocationManager.NETWORK_PROVIDER);
        providers.add(LocationManager.PASSIVE_PROVIDER);
        // The newest of the providers' last fixes.
        Location best = null;
        for (String provider : providers) {
            Location last;
            try {
                // Only each provider's cached last fix is read and no new fix is requested, unlike
                // the SDK, which locates the device itself when started.
                last = manager.getLastKnownLocation(provider);
            } catch (SecurityException e) {
                // no location permission: like the SDK, a fix without a position
                last = null;
            }
            if (last != null && (best == null || last.getTime() > best.getTime())) {
                best = last;
            }
        }
        if (best == null) {
            return result;
        }
        result.locType = LocationManager.GPS_PROVIDER.equals(best.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        result.latitude = best.getLatitude();
        result.longitude = best.getLongitude();
        if (option.isNeedAddress && Geocoder.isPresent()) {
            // Geocoder answers synchronously here, on the main thread.
            try {
                List<Address> addresses = new Geocoder(context).getFromLocation(result.latitude, result.longitude, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    result.addrStr = textOf(address.getAddressLine(0));
                    result.street = textOf(address.getThoroughfare());
                    result.province = textOf(address.getAdminArea());
                }
            } catch (IOException e) {
                // no answer: the address fields stay empty
            }
        }
        if (option.isNeedAddress && result.addrStr.isEmpty()) {
            // 系统地理编码没有结果时（如没有地理编码服务），地址用 "lat,lng"，同 GeoCoder
            result.addrStr = result.latitude + "," + result.longitude;
        }
        return result;
    }

    private static String textOf(String s) {
        return s == null ? "" : s;
    }
}
