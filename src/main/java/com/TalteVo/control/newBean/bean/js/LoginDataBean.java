/*
 * Serializable bundle of login details, coordinates and a debug flag; with no getters, it can be
 * read only through serialization or reflection.
 */
package com.TalteVo.control.newBean.bean.js;

import java.io.Serializable;

public class LoginDataBean implements Serializable {
    private String appid;
    private String deviceId;
    private String version;
    private String token;
    private double lng;
    private double lat;
    private boolean debug;

    /**
     * Takes lat before lng, the reverse of the field declaration order.
     */
    public LoginDataBean(String appid, String deviceId, String version, String token, double lat, double lng, boolean debug) {
        this.appid = appid;
        this.deviceId = deviceId;
        this.version = version;
        this.token = token;
        this.debug = debug;
        this.lat=lat;
        this.lng=lng;
    }
}
