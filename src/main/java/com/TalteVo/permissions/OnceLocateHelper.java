/*
 * Sets the given AMap client to take a single fix, passes that fix to the callback and then
 * destroys the client. The callback therefore runs once, and the same client cannot be started
 * again afterwards.
 */
package com.TalteVo.permissions;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

/** One-shot positioning: the client locates once, reports the result and is released. */
public class OnceLocateHelper {

    public interface OnceLocateCallback {
        void onceGetLocation(AMapLocation location);
    }

    public static void locateOnce(AMapLocationClient client, OnceLocateCallback callback) {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        client.setLocationOption(option);
        client.setLocationListener(location -> {
            callback.onceGetLocation(location);
            // This runs after the callback returns, so the callback can still use the location it
            // received.
            client.onDestroy();
        });
        client.startLocation();
    }
}
