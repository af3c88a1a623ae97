// Stand-in for XXPermissions (not served by the registry): told which permissions were granted or denied.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** all: every asked permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never: at least one is denied for good (the system will not ask again). */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
