/*
 * A dialog that fetches a captcha image, lets the user type its characters and checks them with
 * the server, then reports the outcome once through GraphicVerifyCallback. show stores the request
 * ids and the callback on a retained fragment. onCreateView builds the view and starts loadCode,
 * which signs and posts a getCode request and shows the decoded bitmap. verify signs and posts the
 * typed code; the reply either ends the dialog, lets the user retry or reloads a new image. finish
 * clears the callback before calling it, so a cancel, a button press and a late reply cannot
 * report twice.
 */
package com.dorrevik.graphicsver.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrevik.graphicsver.GraphicVerificationSdk;
import com.dorrevik.graphicsver.data.GetCodeTO;
import com.dorrevik.graphicsver.data.VerifyTO;
import com.dorrevik.graphicsver.net.ApiEntity;
import com.dorrevik.graphicsver.net.ApiHelper;
import com.dorrevik.graphicsver.net.GsonHttpCallback;
import com.dorrevik.graphicsver.util.HttpHelper;
import com.dorrevik.graphicsver.util.Resource;

import callback.GraphicVerifyCallback;

/**
 * 图形验证码弹窗：valid-web/getCode 取图（content.image 为 base64，可带 data: 前缀），用户输入后
 * valid-web/verify 校验。通过回调 200（sessionId 为 verify 返回的 info），取消回调 201；
 * 校验失败时还有次数则重输，否则换一张。点图片换一张。
 */
public class GraphicVerificationFragment extends DialogFragment {
    public static final String TAG = "GraphicVerification";
    public static final String TIP_DEFAULT = "请输入图中的字符";
    /**
     * Sent as the request id in both the getCode and the verify entity.
     */
    public String accessId;
    /**
     * Starts as the maskId given to show and may be replaced by a getCode reply; the latest value
     * is what the callback receives.
     */
    public String actionId;
    /**
     * Set to null by finish, so the result is delivered at most once.
     */
    public GraphicVerifyCallback callback;
    public ImageView imageView;
    public EditText input;
    public TextView messageView;

    public static void show(Activity activity, String requestId, String maskId, GraphicVerifyCallback callback) {
        GraphicVerificationFragment fragment = new GraphicVerificationFragment();
        fragment.accessId = requestId;
        fragment.actionId = maskId;
        fragment.callback = callback;
        // 旋转屏幕时保留请求参数和回调
        fragment.setRetainInstance(true);
        fragment.show(activity.getFragmentManager(), TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature has to be requested before the framework sets the dialog's content,
        // which happens after onCreateDialog returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside the dialog are ignored, but the back key still cancels it and reaches
        // onCancel.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the SDK instance's inflater when there is one, and the host's inflater otherwise.
        LayoutInflater sdkInflater = GraphicVerificationSdk.instance != null ? GraphicVerificationSdk.instance.getLayoutInflater() : null;
        View view = (sdkInflater != null ? sdkInflater : inflater).inflate(Resource.layout.graphic_verification, container, false);
        imageView = (ImageView) view.findViewById(Resource.id.gv_image);
        input = (EditText) view.findViewById(Resource.id.gv_input);
        messageView = (TextView) view.findViewById(Resource.id.message);
        // Tapping the image fetches a new code and resets the tip.
        imageView.setOnClickListener(v -> loadCode(TIP_DEFAULT));
        view.findViewById(Resource.id.negative_button).setOnClickListener(v -> finish(201, null));
        view.findViewById(Resource.id.positive_button).setOnClickListener(v -> verify());
        // The view is rebuilt after a rotation even though the instance is retained, so this also
        // fetches a new image each time.
        loadCode(TIP_DEFAULT);
        return view;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // A back-key cancel reports 201, the same as the negative button.
        finish(201, null);
    }

    /**
     * 回调只发一次
     */
    public final void finish(int resultCode, String sessionId) {
        // Reading the field and clearing it first means a second call finds null and skips the
        // callback. dismissAllowingStateLoss still works after the host has saved its state, for
        // example when a reply arrives in the background.
        GraphicVerifyCallback cb = callback;
        callback = null;
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
        if (cb != null) {
            cb.onResult(resultCode, actionId, sessionId);
        }
    }

    public final void loadCode(final String tip) {
        // A detached fragment has no Activity to build or sign the request with, so nothing is
        // loaded.
        if (getActivity() == null) {
            return;
        }
        messageView.setText("加载中…");
        ApiEntity entity = ApiHelper.buildCodeEntity(getActivity(), accessId, actionId);
        ApiHelper.signRequest(getActivity(), ApiHelper.PATH_GET_CODE, entity.params);
        HttpHelper.getInstance().request(entity.url, ApiHelper.platformParams(), entity.buildFormBody(),
                new GsonHttpCallback<GetCodeTO>(GetCodeTO.class) {
                    @Override
                    public void onParsed(GetCodeTO result) {
                        // A null result, missing content and an undecodable image all go to
                        // onFailure; a null result is reported as code 500.
                        Bitmap bitmap = result == null || result.getContent() == null ? null : decodeImage(result.getContent().getImage());
                        if (bitmap == null) {
                            onFailure(result == null ? 500 : result.getStatusCode(), "no image");
                            return;
                        }
                        // 服务端给了新的 actionId 时以它为准
                        if (!TextUtils.isEmpty(result.getActionId())) {
                            actionId = result.getActionId();
                        }
                        // The reply may arrive after the dialog has closed, so views are touched
                        // only while the fragment is added, although actionId is still updated.
                        if (isAdded()) {
                            imageView.setImageBitmap(bitmap);
                            input.setText("");
                            messageView.setText(tip);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        if (isAdded()) {
                            // The failure text asks the user to tap the image, which calls
                            // loadCode again.
                            messageView.setText("验证码加载失败，点击图片重试");
                        }
                    }
                });
    }

    public final void verify() {
        // Surrounding spaces are trimmed, and an empty entry is rejected locally without any
        // request.
        String code = input.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            messageView.setText("请输入验证码");
            return;
        }
        ApiEntity entity = ApiHelper.buildVerifyEntity(getActivity(), accessId, actionId, code);
        ApiHelper.signRequest(getActivity(), ApiHelper.PATH_VERIFY, entity.params);
        HttpHelper.getInstance().request(entity.url, ApiHelper.platformParams(), entity.buildFormBody(),
                new GsonHttpCallback<VerifyTO>(VerifyTO.class) {
                    @Override
                    public void onParsed(VerifyTO result) {
                        // Success calls finish even if the fragment is no longer added, so the
                        // caller still gets 200 together with the info value.
                        if (result != null && result.isSuccess()) {
                            finish(200, result.getInfo());
                            return;
                        }
                        if (!isAdded()) {
                            return;
                        }
                        // Uses the server's error text when present, and a default message
                        // otherwise.
                        String error = result == null || TextUtils.isEmpty(result.getError()) ? "验证码错误" : result.getError();
                        // With remainTimes 2, the input is cleared and the count is added to the
                        // message while the same image stays. With remainTimes 0 or a null result,
                        // a new image is loaded with the error as its tip.
                        if (result != null && result.getRemainTimes() > 0) {
                            input.setText("");
                            messageView.setText(error + "，还可尝试" + result.getRemainTimes() + "次");
                        } else {
                            loadCode(error + "，请重新输入");
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        if (isAdded()) {
                            // A network failure keeps the image and the typed text, so the user
                            // can simply press confirm again.
                            messageView.setText("网络错误，请重试");
                        }
                    }
                });
    }

    /**
     * Drops everything up to the first comma, so "data:image/png;base64,AAAA" and a bare "AAAA"
     * decode alike. With no comma, indexOf returns -1 and substring(0) keeps the whole string.
     */
    public static Bitmap decodeImage(String image) {
        if (TextUtils.isEmpty(image)) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(image.substring(image.indexOf(',') + 1), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
