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
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();
    private static final String PREFS = "xxpermissions";
    private static final String KEY_REQUESTED = "requested";

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) { this.context = context; }

    public static XXPermissions with(Context context) { return new XXPermissions(context); }

    public XXPermissions permission(String permission) {
        if (!permissions.contains(permission)) permissions.add(permission);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        Activity activity = activity(context);
        if (missing().isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        if (!(activity instanceof ComponentActivity)) {
            report(callback, activity);
            return;
        }
        List<String> missing = missing();
        remember(missing);
        ComponentActivity host = (ComponentActivity) activity;
        String key = "XXPermissions#" + NEXT_KEY.incrementAndGet();
        if (missing.contains(Permission.MANAGE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT >= 30) {
            List<ActivityResultLauncher<Intent>> holder = new ArrayList<>();
            holder.add(host.getActivityResultRegistry().register(key,
                    new ActivityResultContracts.StartActivityForResult(), result -> {
                        holder.get(0).unregister();
                        report(callback, activity);
                    }));
            holder.get(0).launch(manageStorageIntent(activity));
            return;
        }
        List<String> runtime = new ArrayList<>();
        for (String p : missing) runtime.addAll(expand(p));
        List<ActivityResultLauncher<String[]>> holder = new ArrayList<>();
        holder.add(host.getActivityResultRegistry().register(key,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    holder.get(0).unregister();
                    report(callback, activity);
                }));
        holder.get(0).launch(runtime.toArray(new String[0]));
    }

    private List<String> missing() {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (!isGranted(context, p)) missing.add(p);
        }
        return missing;
    }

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
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        if (!granted.isEmpty()) callback.onGranted(granted, false);
        callback.onDenied(denied, never);
    }

    private void remember(List<String> asked) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        Set<String> requested = new HashSet<>(prefs.getStringSet(KEY_REQUESTED, new HashSet<>()));
        requested.addAll(asked);
        prefs.edit().putStringSet(KEY_REQUESTED, requested).apply();
    }

    private static List<String> expand(String permission) {
        List<String> list = new ArrayList<>();
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            list.add(Permission.READ_EXTERNAL_STORAGE);
            list.add(Permission.WRITE_EXTERNAL_STORAGE);
        } else {
            list.add(permission);
        }
        return list;
    }

    public static boolean isGranted(Context context, String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= 30) return Environment.isExternalStorageManager();
            return isGranted(context, Permission.READ_EXTERNAL_STORAGE)
                    && isGranted(context, Permission.WRITE_EXTERNAL_STORAGE);
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    /** Denied, asked for before, and the system no longer offers to ask again. */
    public static boolean isPermanentDenied(Activity activity, String permission) {
        if (isGranted(activity, permission)) return false;
        Set<String> requested = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getStringSet(KEY_REQUESTED, new HashSet<>());
        if (!requested.contains(permission)) return false;
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) return Build.VERSION.SDK_INT < 30
                && !ActivityCompat.shouldShowRequestPermissionRationale(activity, Permission.WRITE_EXTERNAL_STORAGE);
        return !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /** Opens the system screen where the user can grant them by hand. */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        Intent intent = permissions != null && permissions.contains(Permission.MANAGE_EXTERNAL_STORAGE)
                && Build.VERSION.SDK_INT >= 30 ? manageStorageIntent(activity)
                : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    private static Intent manageStorageIntent(Activity activity) {
        return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
    }

    private static Activity activity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
