/*
 * Collects a name and ID number and completes a real-name step by skipping, forwarding the
 * entries, or verifying them remotely. The launching intent decides which: EXTRA_SKIP adds a skip
 * action, and a nonzero EXTRA_ERR_CODE marks a repeat visit, after which entries are posted
 * through EventBus without verification. On a first visit, verification uses a caller-supplied
 * IDCardVerifier set with setVerifier before launch, or the anti-addiction SDK request when none
 * is set. finish() clears the static verifier, so each launch needs its own setVerifier call.
 */
package com.evledex.uis.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrevik.antiaddiction.RealNameInfo;
import com.dorrevik.antiaddiction.data.BaseTO;
import com.dorrevik.antiaddiction.data.SubmitRealNameTO;
import com.dorrevik.antiaddiction.net.ApiEntity;
import com.dorrevik.antiaddiction.net.ApiHelper;
import com.dorrevik.antiaddiction.net.GsonHttpCallback;
import com.dorrevik.antiaddiction.util.HttpHelper;
import com.google.gson.reflect.TypeToken;
import com.evledex.R;
import com.evledex.tos.IDCardTO;
import com.evledex.util.DialogHelper;
import com.evledex.util.StrUtil;
import com.evledex.util.UiUtil;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

public class IDCardActivity extends BaseActivity {
    public static final String EXTRA_SKIP = "EXT_SKIP";
    public static final String EXTRA_ERR_CODE = "EXT_ERR_CODE";
    public static final int ERR_CODE_UNVERIFIED = 3055;
    public static final int ERR_CODE_VERIFY_FAILED = 3056;
    public EditText nameInput;
    public EditText idNumberInput;
    /**
     * Static so a caller can supply the verifier before the activity exists; verifyRemotely reads
     * it and finish drops it.
     */
    public static IDCardVerifier staticVerifier;
    //首次验证
    public boolean firstAttempt;

    public static void setVerifier(IDCardVerifier verifier) {
        staticVerifier = verifier;
    }

    @Override
    public void finish() {
        super.finish();
        staticVerifier = null;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.q;
    }

    @Override
    public void init() {
        initView();
    }

    public final void initView() {
        setTitle(getString(R.string.B3));
        idNumberInput = findViewById(R.id.O);
        nameInput = findViewById(R.id.P);
        UiUtil.bindClearButton(idNumberInput, findViewById(R.id.Q));
        UiUtil.bindClearButton(nameInput, findViewById(R.id.R));
        findViewById(R.id.S).setOnClickListener(v -> submit());
        Intent i = getIntent();
        boolean skip = i.getBooleanExtra(EXTRA_SKIP, false);
        if (skip) {
            //可以跳过
            setActionText("跳过", this::onSkipClick);
        }
        // 3056 shows the error hint; any nonzero code also turns off remote verification, so for
        // example 3055 forwards entries without showing the hint.
        int errCode = getIntent().getIntExtra(EXTRA_ERR_CODE, 0);
        if (errCode == ERR_CODE_VERIFY_FAILED) {
            showErrorHint();
        }
        // True only when no error code was passed, since a missing extra reads as 0.
        firstAttempt = errCode == 0;
    }

    private void onSkipClick(View view) {
        // Posts an IDCardTO whose first value is "1", with an empty name and number.
        submitResult(new IDCardTO("1", "", ""));
    }

    public final void showErrorHint() {
        TextView errorText = findViewById(R.id.T);
        errorText.setText(R.string.w1);
    }

    public final void submitResult(IDCardTO idCardTO) {
        // Finishes first and then posts, so subscribers receive the result after the static
        // verifier has been cleared.
        finish();
        EventBus.getDefault().post(idCardTO);
    }

    public final void submit() {
        String name = nameInput.getText().toString();
        String idNumber = idNumberInput.getText().toString();
        // The name only has to be non-empty, while the number must also pass StrUtil.isIdCard.
        if (TextUtils.isEmpty(name)) {
            UiUtil.showToast(getString(R.string.I1));
            return;
        }
        if (TextUtils.isEmpty(idNumber) || !StrUtil.isIdCard(idNumber)) {
            UiUtil.showToast(getString(R.string.E1));
            return;
        }
        if (!firstAttempt) {
            // A repeat visit posts the entries with first value "0" and makes no network call.
            submitResult(new IDCardTO("0", name, idNumber));
        } else {
            verifyRemotely(name, idNumber);
        }
    }

    public final void verifyRemotely(String name, String idNumber) {
        DialogHelper.showLoading(this, getString(R.string.N1));
        // The loading dialog shown above is dismissed in every result branch below.
        IDCardVerifier verifier = staticVerifier;
        if (verifier != null) {
            verifier.verify(name, idNumber, new VerifyCallback() {
                @Override
                public void onResult(int code, String msg, boolean finish) {
                    DialogHelper.dismissLoading();
                    // Code 200 counts as success and sets RESULT_OK before finishing; any other
                    // code shows msg and closes only when the verifier passes finish as true.
                    if (code == 200) {
                        UiUtil.showToast(getString(R.string.t1));
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        UiUtil.showToast(msg);
                        if (finish) {
                            finish();
                        }
                    }
                }
            });
        } else {
            // With no verifier set, the anti-addiction SDK's own real-name submit is used instead.
            // A failure here always keeps the screen open.
            RealNameInfo info = new RealNameInfo();
            info.name = name;
            info.idNumber = idNumber;
            info.phone = "0";
            // TypeToken keeps the generic type BaseTO<SubmitRealNameTO> at runtime, so the Gson
            // callback can parse the response into it.
            Type type = new TypeToken<BaseTO<SubmitRealNameTO>>() {
            }.getType();
            ApiEntity entity = ApiHelper.buildSubmitRealRequest(this, info);
            // Posts to the request's URL with the platform parameters and the encrypted body built
            // from info.
            HttpHelper.getInstance().post(entity.url, ApiHelper.getPlatformParams(),
                    entity.toEncryptedBody(), new GsonHttpCallback<BaseTO<SubmitRealNameTO>>(type) {
                @Override
                public void onFailure(int e, String s) {
                    DialogHelper.dismissLoading();
                    UiUtil.showToast(getString(R.string.h4));
                }

                @Override
                public void onParsed(BaseTO<SubmitRealNameTO> result) {
                    DialogHelper.dismissLoading();
                    // Status 200 counts as success, as in the verifier path; a null result shows
                    // the generic failure text.
                    if (result != null && result.getStatusCode() == 200) {
                        UiUtil.showToast(getString(R.string.t1));
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        UiUtil.showToast(result == null ? getString(R.string.h4) : result.getMessage());
                    }
                }
            });
        }
    }

    /**
     * The loading dialog is dismissed only when the implementation calls onResult on the callback
     * it was given.
     */
    public interface IDCardVerifier {
        void verify(String name, String idNumber, VerifyCallback callback);
    }

    public interface VerifyCallback {
        /**
         * code 200 means success; for any other code msg is shown as a toast and finish decides
         * whether the screen closes.
         */
        void onResult(int code, String msg, boolean finish);
    }
}
