package com.TalteVo.testing;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * An activity started inside a tab (TabActivity's LocalActivityManager, ActivityThread.startActivityNow) is
 * first checked for being an SDK-sandbox activity; Robolectric's package manager cannot answer that
 * (getSdkSandboxPackageName), so the tab's activity was never created. The app has no sandbox activities.
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {
    @Implementation
    protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
        return false;
    }
}
