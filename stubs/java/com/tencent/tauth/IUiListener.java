// Stand-in for the Tencent QQ SDK (open_sdk), not served on Maven Central: the result listener.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);
    void onError(UiError error);
    void onCancel();
    void onWarning(int code);
}
