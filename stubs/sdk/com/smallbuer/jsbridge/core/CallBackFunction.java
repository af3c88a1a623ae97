// Stand-in for smallbuer JsBridge (not served by the registry): the reply channel to the page's JavaScript.
package com.smallbuer.jsbridge.core;

public interface CallBackFunction {
    void onCallBack(String data);
}
