// Stand-in for the AMap location SDK (not served by the registry): takes fixes from the framework's LocationManager and its Geocoder.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private static final long FRESH_FIX_MS = 60_000;

    private final Context context;
    private final LocationManager locationManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private AMapLocation lastLocation;
    private boolean started;

    private final LocationListener systemListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            handleFix(location);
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

    private final Runnable onceTimeout = () -> {
        if (!started) return;
        stopLocation();
        Location known = bestLastKnown();
        if (known != null) resolveAndDeliver(known);
        else deliver(failure(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "no location fix"));
    };

    public AMapLocationClient(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option != null ? option : new AMapLocationClientOption();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) this.listener = null;
    }

    public AMapLocation getLastKnownLocation() {
        return lastLocation;
    }

    public boolean isStarted() {
        return started;
    }

    public void startLocation() {
        if (!hasPermission()) {
            deliver(failure(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "location permission not granted"));
            return;
        }
        stopLocation();
        if (option.isOnceLocation()) {
            Location known = bestLastKnown();
            if (known != null && System.currentTimeMillis() - known.getTime() <= FRESH_FIX_MS) {
                resolveAndDeliver(known);
                return;
            }
        }
        boolean requested = false;
        for (String provider : providers()) {
            try {
                locationManager.requestLocationUpdates(provider, option.getInterval(), 0f, systemListener,
                        Looper.getMainLooper());
                requested = true;
            } catch (RuntimeException ignored) {
                // provider missing or not allowed: try the next one
            }
        }
        if (!requested) {
            Location known = bestLastKnown();
            if (known != null) resolveAndDeliver(known);
            else deliver(failure(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "no location provider enabled"));
            return;
        }
        started = true;
        if (option.isOnceLocation()) mainHandler.postDelayed(onceTimeout, option.getHttpTimeOut());
    }

    public void stopLocation() {
        started = false;
        mainHandler.removeCallbacks(onceTimeout);
        if (locationManager != null) locationManager.removeUpdates(systemListener);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private boolean hasPermission() {
        return locationManager != null
                && (granted(Manifest.permission.ACCESS_FINE_LOCATION)
                || granted(Manifest.permission.ACCESS_COARSE_LOCATION));
    }

    private boolean granted(String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    private String[] providers() {
        String[] wanted = option.getLocationMode() == AMapLocationClientOption.AMapLocationMode.Device_Sensors
                ? new String[] {LocationManager.GPS_PROVIDER}
                : option.getLocationMode() == AMapLocationClientOption.AMapLocationMode.Battery_Saving
                        ? new String[] {LocationManager.NETWORK_PROVIDER}
                        : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
        java.util.ArrayList<String> enabled = new java.util.ArrayList<>();
        for (String p : wanted) {
            if (locationManager.isProviderEnabled(p)) enabled.add(p);
        }
        return enabled.toArray(new String[0]);
    }

    private Location bestLastKnown() {
        Location best = null;
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location l = locationManager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
        } catch (SecurityException ignored) {
            return null;
        }
        return best;
    }

    private void handleFix(Location location) {
        if (option.isOnceLocation()) {
            if (!started) return;
            stopLocation();
        }
        resolveAndDeliver(location);
    }

    /** Adds city and area code from the framework Geocoder when the option asks for an address. */
    private void resolveAndDeliver(Location fix) {
        final AMapLocation result = new AMapLocation(fix);
        if (!option.isNeedAddress()) {
            deliver(result);
            return;
        }
        if (!Geocoder.isPresent()) {
            deliver(addressFailed(result));
            return;
        }
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    deliver(withAddress(result, addresses));
                }

                @Override
                public void onError(String message) {
                    deliver(addressFailed(result));
                }
            });
        } else {
            new Thread(() -> {
                List<Address> addresses = null;
                try {
                    addresses = geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                } catch (Exception ignored) {
                    // reported below as an address failure
                }
                deliver(withAddress(result, addresses));
            }, "AMapLocationClient-geocoder").start();
        }
    }

    private static AMapLocation withAddress(AMapLocation result, List<Address> addresses) {
        if (addresses == null || addresses.isEmpty()) return addressFailed(result);
        Address a = addresses.get(0);
        String city = firstNonEmpty(a.getLocality(), a.getSubAdminArea(), a.getAdminArea());
        String adCode = a.getExtras() != null ? a.getExtras().getString("adcode", "") : "";
        result.setCity(city);
        result.setAdCode(adCode);
        if (city.isEmpty() || adCode.length() < 4) return addressFailed(result);
        return result;
    }

    private static AMapLocation addressFailed(AMapLocation result) {
        result.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_PARSER);
        result.setErrorInfo("address lookup failed");
        return result;
    }

    private static String firstNonEmpty(String... values) {
        for (String v : values) {
            if (v != null && !v.isEmpty()) return v;
        }
        return "";
    }

    private AMapLocation failure(int code, String info) {
        AMapLocation l = new AMapLocation(LocationManager.GPS_PROVIDER);
        l.setErrorCode(code);
        l.setErrorInfo(info);
        return l;
    }

    private void deliver(AMapLocation location) {
        mainHandler.post(() -> {
            if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS
                    || location.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_PARSER) {
                lastLocation = location;
            }
            AMapLocationListener l = listener;
            if (l != null) l.onLocationChanged(location);
        });
    }
}
