package com.TalteVo.permissions;

import android.app.Activity;
import android.app.AlertDialog;

/** Dialogs that explain why a permission is needed before asking for it. */
public class PermissionDialogs {

    /** Same request code as the place list's own location request. */
    private static final int LOCATION_REQUEST_CODE = 100004;

    /** Explains that location is needed for nearby ski resorts; "允许" asks for it. */
    public static void showNeedSimpleLocation(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("需要位置权限")
                .setMessage("位置信息用于获取附近的雪场信息，请允许访问您的位置。")
                .setPositiveButton("允许", (dialog, which) ->
                        PermissionRequests.requestSimpleLocationPermissions(activity, LOCATION_REQUEST_CODE))
                .setNegativeButton("取消", null)
                .show();
    }
}
