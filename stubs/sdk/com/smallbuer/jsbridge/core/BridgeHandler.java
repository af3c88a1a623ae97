// Stand-in for smallbuer JsBridge (not served by the registry): a native handler the page calls by name.
package com.smallbuer.jsbridge.core;

import android.content.Context;

public interface BridgeHandler {
    void handler(Context context, String data, CallBackFunction function);
}
