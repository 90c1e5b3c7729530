// Stand-in for Baidu BaiduAction (ad conversion tracking), not served on Maven Central: records nothing.
package com.baidu.mobads.action;

import android.app.Application;
import android.content.Context;
import org.json.JSONObject;

public class BaiduAction {
    public static void setPrintLog(boolean print) { }
    public static void init(Application app, long userActionSetId, String appSecretKey) { }
    public static void setActivateInterval(Context context, int days) { }
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { }
    public static void setPrivacyStatus(int status) { }
    public static void logAction(String type) { }
    public static void logAction(String type, JSONObject params) { }
}
