// Stand-in for the Umeng share SDK (not served by the registry): global share switches.
package com.umeng.socialize;

public class Config {
    private static boolean mini;

    /** Shares a UMMin as a released mini program. */
    public static void setMini() { mini = true; }

    public static boolean isMini() { return mini; }
}
