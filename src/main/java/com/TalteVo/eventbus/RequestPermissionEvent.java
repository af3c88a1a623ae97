package com.TalteVo.eventbus;

/** A permission request's answer, posted by MainActivity for the screens in its tabs. */
public class RequestPermissionEvent {

    public int requestCode;
    public String[] permissions;
    public int[] grantResults;

    public RequestPermissionEvent(int requestCode, String[] permissions, int[] grantResults) {
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.grantResults = grantResults;
    }
}
