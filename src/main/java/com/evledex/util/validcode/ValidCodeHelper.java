/*
 * Runs one human-verification flow chosen by ValidInParams.validType and reports success through
 * ResultCallback. Type 1 opens the graphic verification SDK, type 3 opens GeeTest through GtUtil,
 * type 2 shows nothing, and any other value fails at once. Both flows end in dispatchResult, which
 * toasts on failure and passes only code 200 on to the callback. setParams and setCallback must be
 * called before startVerify, since startVerify reads params and a success reads callback.
 */
package com.evledex.util.validcode;

import android.app.Activity;
import android.util.Log;

import com.dorrevik.graphicsver.GraphicVerificationSdk;
import com.google.gson.annotations.SerializedName;
import com.evledex.SygApp;
import com.evledex.nets.ValidCodeInterceptor;
import com.evledex.util.UiUtil;

import org.json.JSONException;
import org.json.JSONObject;

import callback.GraphicVerifyCallback;

public class ValidCodeHelper {
    public static final int REQ_CODE_GRAPHIC = 441;
    public static final int REQ_CODE_GEETEST = 440;
    public static final int REQ_CODE_OTHER = 1086;
    public ValidInParams params;
    public ResultCallback callback;
    public final Activity activity;

    public ValidCodeHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * On success, the out params are stored in ValidCodeInterceptor under actionId before action
     * runs, so a request that action triggers can find them; on failure action never runs.
     */
    public static void verifyAndRun(Activity activity, ValidInParams params, String actionId, Runnable action) {
        ValidCodeHelper helper = new ValidCodeHelper(activity);
        helper.setParams(params);
        helper.setCallback(new ResultCallback() {
            @Override
            public void onResult(int resultCode, ValidInParams params, ValidOutParams outParams) {
                if (resultCode == 200) {
                    ValidCodeInterceptor.INSTANCE.put(actionId, outParams);
                    action.run();
                }
            }
        });
        helper.startVerify();
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void setParams(ValidInParams params) {
        this.params = params;
    }

    /**
     * For type 2 no dialog is shown and the callback is never invoked.
     */
    public void startVerify() {
        switch (params.validType) {
            case 1:
                verifyGraphic();
                break;
            case 2:
                // 该类型不需要弹出验证
                break;
            case 3:
                verifyGeetest();
                break;
            // An unknown type ends at once through the failure path, which toasts "验证失败" without
            // calling the callback.
            default:
                dispatchResult(201, params, null);
        }
    }

    public final void verifyGeetest() {
        boolean success = false;
        String challenge = "";
        String captchaId = "";
        int s = 0;
        try {
            // If content does not parse, the defaults stay: empty id and challenge, and success
            // false. For example, {"gt":"a","challenge":"b","success":1} gives id "a", challenge
            // "b" and success true, while a success of 2 or a missing key gives false.
            JSONObject jsonObject = new JSONObject(params.content);
            challenge = jsonObject.optString("challenge");
            captchaId = jsonObject.optString("gt");
            s = jsonObject.optInt("success");
            success = (s == 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        GtUtil gt = new GtUtil(captchaId, challenge, success);
        GtUtil.CaptchaCallback callback = new GtUtil.CaptchaCallback() {
            @Override
            public void onValidated(String challenge, String validate, String seccode) {
                ValidOutParams outParam = new ValidOutParams();
                // The action id comes from the input params, and vParams holds the three geetest_*
                // values re-encoded as one JSON string.
                outParam.actionId = params.actionId;
                JSONObject jo = new JSONObject();
                try {
                    jo.put("geetest_challenge", challenge);
                    jo.put("geetest_validate", validate);
                    jo.put("geetest_seccode", seccode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                outParam.vParams = jo.toString();
                dispatchResult(200, ValidCodeHelper.this.params, outParam);
            }

            // Closing the dialog and an SDK error both end as failure, so only a completed
            // validation reaches the callback.
            @Override
            public void onClosed(int type) {
                dispatchResult(201, params, null);
            }

            @Override
            public void onError(String msg) {
                dispatchResult(201, params, null);
            }
        };
        gt.showDialog(activity, callback);
    }

    /**
     * A finishing activity cannot host the SDK dialog, so this fails at once.
     */
    public final void verifyGraphic() {
        if (activity.isFinishing()) {
            dispatchResult(201, params, null);
            return;
        }
        // actionId is passed to the SDK, and on success the action id the SDK returns is stored
        // with the session id as vParams.
        String actionId = params.actionId;
        GraphicVerificationSdk.getInstance(SygApp.getInstance()).showVerification(activity, "3", actionId,
                new GraphicVerifyCallback() {
                    @Override
                    public void onResult(int resultCode, String actionId, String sessionId) {
                        Log.d("dcnValid", "验证" + resultCode + "," + actionId);
                        if (resultCode == 200) {
                            ValidOutParams outParams = new ValidOutParams();
                            outParams.actionId = actionId;
                            outParams.vParams = sessionId;
                            dispatchResult(200, ValidCodeHelper.this.params,
                                    outParams);
                        } else {
                            dispatchResult(201, ValidCodeHelper.this.params,
                                    null);
                        }
                    }
                });
    }

    /**
     * Only 200 counts as success; every other code shows a toast and returns, so ResultCallback
     * never receives a failure code.
     */
    public final void dispatchResult(int resultCode, ValidInParams params, ValidOutParams outParams) {
        if (resultCode != 200) {
            UiUtil.showToast("验证失败");
            return;
        }
        callback.onResult(resultCode, params, outParams);
    }

    /**
     * Request parameters mapped from server JSON through the Gson names; validType chooses the
     * flow in startVerify, and content is parsed as GeeTest JSON only for type 3.
     */
    public static class ValidInParams {
        @SerializedName("action_id")
        public String actionId;
        @SerializedName("valid_type")
        public int validType;
        @SerializedName("extend")
        public String extend;
        @SerializedName("content")
        public String content;

        public String getActionId() {
            return actionId;
        }

        public void setActionId(String actionId) {
            this.actionId = actionId;
        }

        public int getValidType() {
            return validType;
        }

        public void setValidType(int validType) {
            this.validType = validType;
        }

        public String getExtend() {
            return extend;
        }

        public void setExtend(String extend) {
            this.extend = extend;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Output of a successful verification: the action id, plus vParams holding either the GeeTest
     * JSON string or the graphic SDK session id.
     */
    public static class ValidOutParams {
        @SerializedName("action_id")
        public String actionId;
        @SerializedName("v_params")
        public String vParams;

        public String getActionId() {
            return this.actionId;
        }

        public void setActionId(String actionId) {
            this.actionId = actionId;
        }

        public String getVParams() {
            return this.vParams;
        }

        public void setVParams(String vParams) {
            this.vParams = vParams;
        }
    }

    public interface ResultCallback {
        void onResult(int resultCode, ValidInParams params, ValidOutParams outParams);
    }
}
