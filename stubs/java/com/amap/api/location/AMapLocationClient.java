// Stand-in for the AMap (Gaode) location SDK: gets fixes from Android's LocationManager (the
// device's last known fix when allowed, else a requested one) and the address from Android's
// Geocoder, and hands them to the listeners on the main thread as AMapLocation. Failures are
// delivered, as in the SDK, as an AMapLocation whose error code is not 0.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private static final String TAG = "AMapLocationClient";
    /** SDK error code: no fix came in time. */
    private static final int ERROR_CODE_FAILURE_LOCATION = 6;
    /** SDK error code: the app may not use location. */
    private static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** SDK error code: no location source is switched on. */
    private static final int ERROR_CODE_FAILURE_NOWIFIANDAP = 13;

    private final Context context;
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    /** All four methods are written out, as devices before API 30 have no defaults for them. */
    private final LocationListener updateListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onFix(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };
    private final Runnable timeout = () -> {
        stopLocation();
        deliverError(ERROR_CODE_FAILURE_LOCATION);
    };
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean requesting;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    /**
     * Starts again from scratch: with the cache allowed, a last known fix is delivered at once
     * (and ends a single-fix request); otherwise fixes are requested from the providers of the
     * mode. A single-fix request that gets nothing within the timeout reports failure.
     */
    public void startLocation() {
        stopLocation();
        boolean fine = granted(Manifest.permission.ACCESS_FINE_LOCATION);
        if (!fine && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            deliverError(ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            return;
        }
        List<String> providers = enabledProviders(fine);
        if (providers.isEmpty()) {
            deliverError(ERROR_CODE_FAILURE_NOWIFIANDAP);
            return;
        }
        if (option.isLocationCacheEnable()) {
            Location last = lastKnownLocation(providers);
            if (last != null) {
                deliver(last);
                if (option.isOnceLocation()) {
                    return;
                }
            }
        }
        requesting = true;
        for (String provider : providers) {
            locationManager.requestLocationUpdates(provider, option.getInterval(), 0f, updateListener,
                    Looper.getMainLooper());
        }
        if (option.isOnceLocation()) {
            handler.postDelayed(timeout, option.getHttpTimeOut());
        }
    }

    public void stopLocation() {
        handler.removeCallbacks(timeout);
        if (requesting) {
            locationManager.removeUpdates(updateListener);
            requesting = false;
        }
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    private void onFix(Location fix) {
        if (option.isOnceLocation()) {
            stopLocation();
        }
        deliver(fix);
    }

    private boolean granted(String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The switched-on providers of the mode in the order they are asked; GPS needs the fine
     * location permission.
     */
    private List<String> enabledProviders(boolean fine) {
        List<String> wanted = new ArrayList<>();
        if (option.getLocationMode() == AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
            wanted.add(LocationManager.NETWORK_PROVIDER);
        } else if (option.isGpsFirst()) {
            wanted.add(LocationManager.GPS_PROVIDER);
            wanted.add(LocationManager.NETWORK_PROVIDER);
        } else {
            wanted.add(LocationManager.NETWORK_PROVIDER);
            wanted.add(LocationManager.GPS_PROVIDER);
        }
        List<String> providers = new ArrayList<>();
        for (String provider : wanted) {
            if ((fine || !LocationManager.GPS_PROVIDER.equals(provider))
                    && locationManager.isProviderEnabled(provider)) {
                providers.add(provider);
            }
        }
        return providers;
    }

    /**
     * The newest last known fix of the providers, or null.
     */
    private Location lastKnownLocation(List<String> providers) {
        Location newest = null;
        for (String provider : providers) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }

    /**
     * The address lookup may block, so it runs on its own thread; the listeners hear on the main
     * thread either way.
     */
    private void deliver(Location fix) {
        AMapLocation location = new AMapLocation(fix);
        if (option.isNeedAddress() && Geocoder.isPresent()) {
            new Thread(() -> {
                fillAddress(location);
                post(location);
            }, TAG).start();
        } else {
            post(location);
        }
    }

    /**
     * Without an address found, the address fields stay empty and the fix is still good.
     */
    @SuppressWarnings("deprecation")
    private void fillAddress(AMapLocation location) {
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                location.setProvince(address.getAdminArea());
                location.setCity(address.getLocality() != null ? address.getLocality() : address.getSubAdminArea());
                location.setDistrict(address.getSubLocality());
                location.setAddress(address.getAddressLine(0));
                location.setPoiName(address.getFeatureName());
            }
        } catch (IOException | IllegalArgumentException e) {
            Log.w(TAG, "no address for the fix", e);
        }
    }

    private void deliverError(int errorCode) {
        AMapLocation location = new AMapLocation("");
        location.setErrorCode(errorCode);
        post(location);
    }

    private void post(AMapLocation location) {
        handler.post(() -> {
            for (AMapLocationListener listener : new ArrayList<>(listeners)) {
                listener.onLocationChanged(location);
            }
        });
    }
}
