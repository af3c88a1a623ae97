// Stand-in for the AMap location SDK (not served by the registry): takes fixes from the framework's LocationManager, and city / area code from its Geocoder.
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

import java.util.List;

public class AMapLocationClient {
    private static final long FRESH_FIX_MS = 60_000;

    private final Context context;
    private final LocationManager locationManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final LocationListener systemListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (option.isOnceLocation()) {
                if (!started) return;
                stopLocation();
            }
            resolveAndDeliver(location);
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

    /**
     * A once-only request waits for getHttpTimeOut() before it falls back to the newest last-known
     * fix, whereas in the AMap SDK that option is the timeout of its network request.
     */
    private final Runnable onceTimeout = () -> {
        if (!started) return;
        stopLocation();
        deliverBestKnown();
    };

    public AMapLocationClient(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option != null ? option : new AMapLocationClientOption();
    }

    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }

    /** Once-only: a fix under a minute old is used at once, else the first new GPS/network fix. */
    public void startLocation() {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        boolean granted = false;
        for (String p : permissions) {
            granted |= context.checkPermission(p, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
        }
        if (locationManager == null || !granted) {
            deliver(failure(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "location permission not granted"));
            return;
        }
        stopLocation();
        Location known = bestLastKnown();
        if (option.isOnceLocation() && known != null && System.currentTimeMillis() - known.getTime() <= FRESH_FIX_MS) {
            resolveAndDeliver(known);
            return;
        }
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (!locationManager.isProviderEnabled(provider)) continue;
            locationManager.requestLocationUpdates(provider, option.getInterval(), 0f, systemListener, Looper.getMainLooper());
            started = true;
        }
        if (!started) deliverBestKnown();
        else if (option.isOnceLocation()) mainHandler.postDelayed(onceTimeout, option.getHttpTimeOut());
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

    private void deliverBestKnown() {
        Location known = bestLastKnown();
        if (known != null) resolveAndDeliver(known);
        else deliver(failure(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "no location fix"));
    }

    /**
     * Success needs a city and a six-digit area code: from the fix's extras "city" and "adcode" when it has them
     * (as a test's simulated fix may), else from the framework Geocoder (the code from the Address extras "adcode").
     */
    private void resolveAndDeliver(Location fix) {
        AMapLocation result = new AMapLocation(fix);
        if (!option.isNeedAddress()) {
            deliver(result);
            return;
        }
        Bundle given = fix.getExtras();
        if (given != null && given.containsKey("city")) {
            deliver(withAddress(result, given.getString("city"), given.getString("adcode")));
            return;
        }
        new Thread(() -> {
            Address a = null;
            try {
                List<Address> found = Geocoder.isPresent()
                        ? new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1) : null;
                if (found != null && !found.isEmpty()) a = found.get(0);
            } catch (Exception ignored) {
                // reported below as an address failure
            }
            String city = a == null ? null : a.getLocality() != null ? a.getLocality()
                    : a.getSubAdminArea() != null ? a.getSubAdminArea() : a.getAdminArea();
            // The AMap SDK gets the area code from its own service; here it comes only from a
            // fix's "adcode" extra or the Address extras, so an Address without that extra ends as
            // ERROR_CODE_FAILURE_PARSER.
            deliver(withAddress(result, city, a != null && a.getExtras() != null ? a.getExtras().getString("adcode") : null));
        }, "AMapLocationClient-geocoder").start();
    }

    private static AMapLocation withAddress(AMapLocation result, String city, String adCode) {
        result.setCity(city == null ? "" : city);
        result.setAdCode(adCode == null ? "" : adCode);
        if (result.getCity().isEmpty() || result.getAdCode().length() < 4) {
            result.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_PARSER);
            result.setErrorInfo("address lookup failed");
        }
        return result;
    }

    private static AMapLocation failure(int code, String info) {
        AMapLocation l = new AMapLocation(LocationManager.GPS_PROVIDER);
        l.setErrorCode(code);
        l.setErrorInfo(info);
        return l;
    }

    private void deliver(AMapLocation location) {
        mainHandler.post(() -> {
            AMapLocationListener l = listener;
            if (l != null) l.onLocationChanged(location);
        });
    }
}
