// Stand-in for the Tencent QQ SDK (open_sdk), not served on Maven Central. No QQ here: QQ is never
// installed, the session never valid, and login/share report an error to the listener.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.tencent.connect.auth.QQToken;

public class Tencent {
    static final UiError NOT_AVAILABLE = new UiError(-1, "QQ SDK not available", null);
    private final QQToken token;

    private Tencent(String appId) { token = new QQToken(appId); }

    public static Tencent createInstance(String appId, Context context) { return new Tencent(appId); }

    public static Tencent createInstance(String appId, Context context, String authorities) { return new Tencent(appId); }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) { return false; }

    public boolean isSessionValid() { return false; }

    public QQToken getQQToken() { return token; }

    public void setAccessToken(String accessToken, String expiresIn) { token.accessToken = accessToken; }

    public void setOpenId(String openId) { token.openId = openId; }

    public boolean isQQInstalled(Context context) { return false; }

    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onError(NOT_AVAILABLE);
        return -1;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) { listener.onError(NOT_AVAILABLE); }
}
