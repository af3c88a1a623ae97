// Stand-in for the Umeng share SDK (not served by the registry): global share switches; a plain share sends a mini program's web link either way.
package com.umeng.socialize;

public class Config {
    public static void setMini() {
    }
}
