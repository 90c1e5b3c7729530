/*
 * Wraps the GeeTest GT3 SDK so a caller can show a captcha from the three server values (captcha
 * id, challenge, success flag) and get the outcome through CaptchaCallback. showDialog builds a
 * GtDialog around the activity, which creates a GT3GeetestUtils, configures it and starts the
 * custom flow. When the SDK asks for its first request, the listener feeds it the stored values as
 * JSON. The dialog result is then parsed into challenge, validate and seccode, or turned into an
 * error or close report.
 */
package com.evledex.util.validcode;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.geetest.sdk.GT3ConfigBean;
import com.geetest.sdk.GT3ErrorBean;
import com.geetest.sdk.GT3GeetestUtils;
import com.geetest.sdk.GT3Listener;
import com.evledex.util.UiUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc: 封装极验证的使用
 */
public class GtUtil {
    /**
     * The three values are fixed at construction and copied into each GtDialog request; success is
     * later encoded as 1 or 0.
     */
    public final String captchaId;
    public final String challenge;
    public final boolean success;

    public GtUtil(String captchaId, String challenge, boolean success) {
        this.captchaId = captchaId;
        this.challenge = challenge;
        this.success = success;
    }

    /**
     * 显示验证码
     *
     * @param activity 关联的Activity
     * @param callback 验证的结果回调
     */
    public void showDialog(Activity activity, CaptchaCallback callback) {
        // A new GtDialog is created on every call, so each display gets its own SDK instance and
        // listener.
        GtDialog.show(new GtDialog(activity), captchaId, challenge, success, callback);
    }

    /**
     * onValidated is reached only when the SDK returns a non-empty result whose three geetest_*
     * fields all parse; a failure, an empty or bad result, or a close goes to onError or onClosed
     * instead.
     */
    public interface CaptchaCallback {

        void onValidated(String challenge, String validate, String seccode);

        void onClosed(int type);

        void onError(String msg);
    }

    public static class GtDialog {
        public static final String LOG_TAG = "GtUtil";

        /**
         * Assigned in showCaptcha and read by the listener callbacks; calling showCaptcha again
         * replaces it, and the earlier listener then acts on the new instance.
         */
        public GT3GeetestUtils geetestUtils;

        public final Activity activity;

        private GtDialog(Activity activity) {
            this.activity = activity;
        }

        /**
         * Static accessors that read the dialog's fields; the listener uses getActivity to decide
         * on which thread onClosed is reported.
         */
        public static Activity getActivity(GtDialog d) {
            return d.activity;
        }

        public static GT3GeetestUtils getGeetestUtils(GtDialog d) {
            return d.geetestUtils;
        }

        public static void show(GtDialog dialog, String captchaId, String challenge,
                                boolean success, CaptchaCallback callback) {
            dialog.showCaptcha(captchaId, challenge, success, callback);
        }

        /**
         * The config bean must be complete, listener included, before init, and init must run
         * before startCustomFlow; the SDK then calls back into the listener.
         */
        public final void showCaptcha(String captchaId, String challenge,
                                      final boolean success, final CaptchaCallback callback) {
            Log.d(LOG_TAG, "showGtDialog"
                    + " challenge=" + challenge
                    + ", id=" + captchaId
                    + ", success=" + success
            );
            geetestUtils = new GT3GeetestUtils(activity);

            final GT3ConfigBean configBean = new GT3ConfigBean();
            configBean.setPattern(1);
            configBean.setCanceledOnTouchOutside(false);
            configBean.setLang(null);
            // Both the request timeout and the web view timeout are set to 10000.
            configBean.setTimeout(10000);
            configBean.setWebviewTimeout(10000);
            // Of these overrides, onFailed, onDialogResult and onClosed report to the callback and
            // onButtonClick supplies the request parameters; the rest only log.
            configBean.setListener(new GT3Listener() {

                @Override
                public void onSuccess(String result) {
                    Log.e(LOG_TAG, "GT3BaseListener-->onSuccess-->" + result);
                }

                @Override
                public void onStatistics(String result) {
                    Log.e(LOG_TAG, "GT3BaseListener-->onStatistics-->" + result);
                }

                @Override
                public void onFailed(GT3ErrorBean error) {
                    Log.e(LOG_TAG, "GT3BaseListener-->onFailed-->" + error.toString());
                    // The dialog is dismissed before the caller hears of the error, so an onError
                    // handler may safely open new UI.
                    geetestUtils.dismissGeetestDialog();
                    callback.onError("获取验证码失败！");
                }

                @Override
                public void onDialogResult(String result) {
                    Log.e(LOG_TAG, "GT3BaseListener-->onDialogResult-->" + result);
                    // A missing key makes getString throw JSONException, so a result lacking any
                    // one of the three fields is reported as "json error" and not validated.
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String challenge = jsonObject.getString("geetest_challenge");
                            String validate = jsonObject.getString("geetest_validate");
                            String seccode = jsonObject.getString("geetest_seccode");
                            callback.onValidated(challenge, validate, seccode);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onError("json error");
                        }
                    } else {
                        callback.onError("获取验证码失败！");
                        UiUtil.showToast("获取验证码失败！");
                    }
                    // Runs after both branches, so the dialog closes whether validation succeeded
                    // or failed.
                    geetestUtils.dismissGeetestDialog();
                }

                @Override
                public void onButtonClick() {
                    Log.e(LOG_TAG, "onButtonClick api1?");

                    // Builds the parameters the SDK would otherwise fetch for itself: success
                    // becomes 1 or 0, with the stored challenge and captcha id under "challenge"
                    // and "gt".
                    JSONObject params = new JSONObject();
                    try {
                        params.put("success", success ? 1 : 0);
                        params.put("challenge", challenge);
                        params.put("gt", captchaId);
                        params.put("new_captcha", "true");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The JSON must be placed on the config before getGeetest, which starts the
                    // request that uses it.
                    configBean.setApi1Json(params);
                    geetestUtils.getGeetest();
                }

                @Override
                public void onClosed(int status) {
                    Log.e(LOG_TAG, "GT3BaseListener-->onClosed-->" + status);
                    // With no activity, the close is reported on the current thread; otherwise it
                    // is posted to the activity's UI thread.
                    if (getActivity(GtDialog.this) == null) {
                        callback.onClosed(status);
                        return;
                    }
                    getActivity(GtDialog.this).runOnUiThread(() -> callback.onClosed(status));
                }

                @Override
                public void onDialogReady(String result) {
                    Log.e(LOG_TAG, "GT3BaseListener-->onDialogReady-->" + result);

                }

                @Override
                public void onReceiveCaptchaCode(int code) {
                }
            });
            geetestUtils.init(configBean);
            geetestUtils.startCustomFlow();
        }
    }
}
