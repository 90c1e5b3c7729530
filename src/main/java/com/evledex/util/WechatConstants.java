/*
 * Holds the WeChat app credentials, the OAuth grant type and the transaction tags for login and
 * share requests.
 */
package com.evledex.util;

public interface WechatConstants {
    String appId = "YOUR_WECHAT_APP_ID";
    String appSecret = "YOUR_WECHAT_APP_SECRET";
    String grantType = "authorization_code";
    // 微信登录事件
    String loginTransaction = "WECHAT_TR_LOGIN";
    //微信分享事件
    String shareTransaction = "WECHAT_TR_SHARE";
}
