// Stand-in for the Xiaohongshu share SDK (not served by the registry): told whether registration worked.
package com.xingin.xhssharesdk.callback;

public interface XhsShareRegisterCallback {
    void onSuccess();

    void onError(int errorCode, String errorMessage, Exception exception);
}
