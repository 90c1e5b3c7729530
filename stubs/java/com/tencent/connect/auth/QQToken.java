// Stand-in for the Tencent QQ SDK (open_sdk), not served on Maven Central: the session token holder.
package com.tencent.connect.auth;

public class QQToken {
    public final String appId;
    public String accessToken, openId;

    public QQToken(String appId) { this.appId = appId; }
}
