/*
 * Sends an encrypted request and checks the signature on the reply. execute replaces BaseTask's
 * flow: it builds the request from params[0], encrypts it with KeyConfig's key, and posts it to
 * the request URL. It then parses the reply and verifies its signature before routing on
 * responseCode to BaseTask's error or success handler. Any Throwable is reported and ends as a
 * timeout message.
 */
package com.bramelio.plugin.core.task.request;

import com.bramelio.plugin.conf.KeyConfig;
import com.bramelio.plugin.conf.UrlConfig;
import com.bramelio.plugin.conf.ErrorReporter;
import com.bramelio.plugin.conf.flags.BRAMELIO_ERROR_CODE;
import com.bramelio.plugin.conf.flags.BRAMELIO_STATUS_CODE;
import com.bramelio.plugin.core.task.TaskDispatcher;
import com.bramelio.plugin.core.task.dto.TaskMessage;
import com.bramelio.plugin.log.LogUtils;
import com.bramelio.plugin.manager.pack.IPPackDataManager;
import com.bramelio.plugin.utils.StringUtils;
import crypto.RequestEncryptor;
import crypto.SignatureVerifier;

import java.util.HashMap;

/**
 * 签名数据处理的任务实现类
 *
 */
public final class SignedTask extends BaseTask {

    public SignedTask(TaskDispatcher taskHost) {
        super(taskHost);
    }

    @Override
    public final String sendRequest(String... params) {
        // This class's execute never calls sendRequest.
        return null;
    }

    @Override
    public final TaskMessage execute(String... params) {
        try {
            String requestData = params[0];
            LogUtils.logDebug("");
            // 打包请求报文
            String requestMessage = IPPackDataManager.buildRequest(requestData);
            requestMessage = RequestEncryptor.encrypt(KeyConfig.getKey(), requestMessage.getBytes());
            LogUtils.logDebug("请求的原始报文 = " + requestMessage);
            String responseMessage = this.postWithRetry(UrlConfig.getRequestUrl(), requestMessage);
            // Unlike BaseTask.execute, an empty reply counts as a timeout here as well as null.
            if (StringUtils.isEmpty(responseMessage)) {
                return buildTimeoutMessage();
            }
            // 解析响应报文
            HashMap response = IPPackDataManager.parseResponse(responseMessage);
            // The sign source is built from the parsed map and checked against its "signature"
            // entry, using the same key as the encryption.
            String signSource = IPPackDataManager.buildSignSource(response);
            LogUtils.logDebug("" + signSource);
            boolean verified = SignatureVerifier.verify(signSource, (String) response.get("signature"), KeyConfig.getKey());
            // 验签失败
            if (!verified) {
                // A failed check becomes a handling error with PE011; the server's response code
                // is not looked at.
                return setHandleError(BRAMELIO_ERROR_CODE.PE011.name(), BRAMELIO_ERROR_CODE.PE011.value);
            }
            //验签成功，进行响应代码响应处理
            LogUtils.logDebug("" + responseMessage);
            String responseCode = (String) response.get("responseCode");
            // 响应错误信息
            if (!StringUtils.isEqual(BRAMELIO_STATUS_CODE.SUCCESS.value, responseCode)) {
                return handleErrorResponse(response);
            } else {
                return handleSuccessResponse(response);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Thread.currentThread();
            ErrorReporter.report(e);
        }
        // Reached only after an exception, so any thrown error, such as a parsing or crypto error,
        // reaches the caller as a network timeout.
        return buildTimeoutMessage();
    }

}
