package com.TalteVo.eventbus;

/** A permission result of MainActivity, handed on to the screens it hosts. */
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
