package com.TalteVo.control.locationService;

import android.content.Context;

/**
 * Every location callback reports whether Wi-Fi was open and connected at that moment, along with
 * the result or error code.
 */
public interface IWifiAutoCloseDelegate {
    /**
     * location success callback
     */
    void onLocateSuccess(Context context, boolean isWifiOpened, boolean isWifiConnected);

    /**
     * location failed callback
     */
    void onLocateFail(Context context, int errorCode, boolean
            isWifiOpened, boolean isWifiConnected);

    /**
     * initialize work, such as: initialize sdk, register some listener and so on
     */
    void initOnServiceStarted(Context context);

    /**
     * is use useful
     */
    boolean isUseful(Context context);
}
