// Stand-in for the AMap location SDK (not served by the registry): how the client asks LocationManager for fixes.
package com.amap.api.location;

public class AMapLocationClientOption {
    private boolean onceLocation;
    private boolean needAddress = true;
    private long interval = 2000;
    private long httpTimeOut = 30000;

    public AMapLocationClientOption setOnceLocation(boolean once) { onceLocation = once; return this; }

    public boolean isOnceLocation() { return onceLocation; }

    /** Whether to look up city and area code with the Geocoder. */
    public AMapLocationClientOption setNeedAddress(boolean need) { needAddress = need; return this; }

    public boolean isNeedAddress() { return needAddress; }

    public AMapLocationClientOption setInterval(long ms) { interval = ms; return this; }

    public long getInterval() { return interval; }

    /** How long a once-only request waits for a fix before it reports a failure. */
    public AMapLocationClientOption setHttpTimeOut(long ms) { httpTimeOut = ms; return this; }

    public long getHttpTimeOut() { return httpTimeOut; }
}
