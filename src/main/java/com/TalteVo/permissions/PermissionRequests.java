package com.TalteVo.permissions;

import android.Manifest;
import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Asks the user for permissions; the answer comes to the activity's onRequestPermissionsResult. */
public class PermissionRequests {

    /** Asks for location (fine and coarse). */
    public static void requestSimpleLocationPermissions(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, requestCode);
    }
}
