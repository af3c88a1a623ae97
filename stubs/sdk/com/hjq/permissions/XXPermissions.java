// Stand-in for XXPermissions (not served by the registry): checks permissions with the framework and asks for missing ones through the activity's ActivityResultRegistry.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class XXPermissions {
    private static int nextKey;
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) { this.context = context; }

    public static XXPermissions with(Context context) { return new XXPermissions(context); }

    public XXPermissions permission(String permission) {
        if (!permissions.contains(permission)) permissions.add(permission);
        return this;
    }

    /** All-files access (Android 11+) opens its settings screen; the others use the runtime permission dialog. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void request(OnPermissionCallback callback) {
        Activity activity = activity(context);
        List<String> missing = new ArrayList<>();
        for (String p : permissions) if (!isGranted(context, p)) missing.add(p);
        // If no ComponentActivity lies behind the context, nothing is asked for and the callback
        // only reports the current state. XXPermissions, by contrast, requests from any Activity.
        if (missing.isEmpty() || !(activity instanceof ComponentActivity)) {
            report(callback, activity);
            return;
        }
        SharedPreferences prefs = prefs(context);
        Set<String> asked = new HashSet<>(prefs.getStringSet("requested", new HashSet<>()));
        asked.addAll(missing);
        prefs.edit().putStringSet("requested", asked).apply();
        // When all-files access is missing on Android 11+, only its settings screen opens and the
        // other missing runtime permissions in this request are not asked for. XXPermissions goes
        // on to request those as well.
        boolean manage = missing.contains(Permission.MANAGE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT >= 30;
        List<String> runtime = new ArrayList<>();
        for (String p : missing) {
            if (Permission.MANAGE_EXTERNAL_STORAGE.equals(p)) {
                runtime.addAll(Arrays.asList(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE));
            } else {
                runtime.add(p);
            }
        }
        ActivityResultContract contract = manage ? new ActivityResultContracts.StartActivityForResult()
                : new ActivityResultContracts.RequestMultiplePermissions();
        ActivityResultLauncher[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry()
                .register("XXPermissions#" + (++nextKey), contract, result -> {
                    launcher[0].unregister();
                    report(callback, activity);
                });
        launcher[0].launch(manage ? manageStorageIntent(activity) : runtime.toArray(new String[0]));
    }

    /** onGranted(all, true) if all are granted; else onGranted(some, false) if some are, then onDenied. */
    private void report(OnPermissionCallback callback, Activity activity) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String p : permissions) {
            if (isGranted(context, p)) {
                granted.add(p);
            } else {
                denied.add(p);
                never |= activity != null && isPermanentDenied(activity, p);
            }
        }
        if (!granted.isEmpty() || denied.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty()) callback.onDenied(denied, never);
    }

    public static boolean isGranted(Context context, String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            return Build.VERSION.SDK_INT >= 30 ? Environment.isExternalStorageManager()
                    : isGranted(context, Permission.READ_EXTERNAL_STORAGE) && isGranted(context, Permission.WRITE_EXTERNAL_STORAGE);
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    /** Denied, asked for before, and the system no longer offers to ask again. */
    public static boolean isPermanentDenied(Activity activity, String permission) {
        if (isGranted(activity, permission) || !prefs(activity).getStringSet("requested", new HashSet<>()).contains(permission)) {
            return false;
        }
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= 30) return false;
            permission = Permission.WRITE_EXTERNAL_STORAGE;
        }
        return !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /** Opens the system screen where the user can grant them by hand. */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        activity.startActivity(permissions.contains(Permission.MANAGE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT >= 30
                ? manageStorageIntent(activity)
                : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName())));
    }

    private static Intent manageStorageIntent(Activity activity) {
        return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
    }

    private static SharedPreferences prefs(Context c) { return c.getSharedPreferences("xxpermissions", Context.MODE_PRIVATE); }

    private static Activity activity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
