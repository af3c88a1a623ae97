// Stand-in for the Umeng share SDK (not served by the registry): WeChat platform handler (the app only declares a field of this type).
package com.umeng.socialize.handler;

public class UMWXHandler {
}
