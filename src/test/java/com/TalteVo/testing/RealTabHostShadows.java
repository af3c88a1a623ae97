package com.TalteVo.testing;

import android.app.ActivityGroup;
import android.app.TabActivity;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost/TabActivity shadows only remember the chosen tag and never start a tab's
 * activity. With these (named in robolectric.properties), the tab host starts its tabs in the
 * LocalActivityManager as Android does, so a test can reach a hosted screen by its tab tag.
 */
public final class RealTabHostShadows {
    private RealTabHostShadows() {
    }

    @Implements(TabHost.class)
    public static class Host extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }

    @Implements(TabActivity.class)
    public static class Tabs extends ShadowActivity {
    }

    @Implements(ActivityGroup.class)
    public static class Group extends ShadowActivity {
    }

    /** Android 15 asks this with the activity thread's system context, which Robolectric leaves unset. */
    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
    public static class NoSdkSandbox {
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(android.content.Context context, android.content.Intent intent) {
            return false;
        }
    }
}
