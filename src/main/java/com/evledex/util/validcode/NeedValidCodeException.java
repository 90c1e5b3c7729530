/*
 * An IOException that carries the server's verification request, so code limited to throwing
 * IOException can still signal that a captcha must be shown. The handler reads the parameters back
 * through getValidParams.
 */
package com.evledex.util.validcode;

import java.io.IOException;

/**
 * desc:用于标志该网络请求需要弹出验证码窗口才能正常响应
 */
public class NeedValidCodeException extends IOException {
    public final ValidCodeHelper.ValidInParams validParams;

    public NeedValidCodeException(ValidCodeHelper.ValidInParams params) {
        validParams = params;
    }

    public ValidCodeHelper.ValidInParams getValidParams() {
        return validParams;
    }
}
