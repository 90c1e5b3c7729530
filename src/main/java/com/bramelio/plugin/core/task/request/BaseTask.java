/*
 * Base flow shared by request tasks. execute shows progress on the dispatcher, calls the
 * subclass's sendRequest, and turns the raw reply into a TaskMessage. A null reply becomes a
 * timeout message. Otherwise the pack manager parses the reply, and isFailureResponse routes it to
 * the error or success handler. Every handler writes into the single taskMessage created in the
 * constructor and returns it, so repeated calls overwrite fields on the same object. postWithRetry
 * is the HTTP helper subclasses call from sendRequest.
 */
package com.bramelio.plugin.core.task.request;

import android.text.TextUtils;

import app.holder.pack.PackDataHolder;
import com.bramelio.plugin.conf.flags.BASIC_STATUS_CODE;
import com.bramelio.plugin.conf.flags.BRAMELIO_ERROR_CODE;
import com.bramelio.plugin.conf.flags.BRAMELIO_STATUS_CODE;
import com.bramelio.plugin.core.task.TaskDispatcher;
import com.bramelio.plugin.core.task.dto.TaskMessage;
import com.bramelio.plugin.log.LogUtils;
import com.bramelio.plugin.manager.pack.IPPackDataManager;
import com.bramelio.plugin.utils.HttpUtils;
import executor.TaskExecutor;

import java.net.URLDecoder;
import java.util.HashMap;

public abstract class BaseTask implements TaskExecutor {

    /**
     * Used here only to show progress at the start of execute.
     */
    public TaskDispatcher taskHost = null;

    // 外部交互响应消息对象
    public TaskMessage taskMessage = null;
    // 打包和验签功能管理类
    public IPPackDataManager packDataManager = null;

    public BaseTask(TaskDispatcher taskHost) {
        this.taskHost = taskHost;
        this.taskMessage = new TaskMessage();
        // The pack manager is fetched once per task from the holder and used for parsing in
        // execute.
        this.packDataManager = PackDataHolder.getManager();
    }

    /**
     * Splits a "code#message" string into two parts. When the message has no '#' and a code is
     * given, the code is prefixed first. Example: code "E01" and message "bad" give "E01#bad",
     * then ["E01", "bad"]. Any result other than exactly two parts falls back to PE011 with the
     * whole string. So "a#b#c" gives ["PE011", "a#b#c"], and "E01#" also falls back, because split
     * drops trailing empty parts.
     */
    public static String[] splitErrorMessage(String responseCode, String encodResponseMsg) {

        // encodResponseMsg must be non-null, since contains is called on it directly.
        if (!encodResponseMsg.contains("#")) {
            if (!TextUtils.isEmpty(responseCode)) {
                encodResponseMsg = responseCode + "#" + encodResponseMsg;
            }
        }
        String[] message_array = encodResponseMsg.split("#");

        if (2 == message_array.length) {
            return message_array;
        }
        return new String[]{BRAMELIO_ERROR_CODE.PE011.name(), encodResponseMsg};
    }

    @Override
    public TaskMessage execute(String... params) {
        // 展示激活中
        taskHost.showProgress("");

        // 供外部重写的网络请求接口
        String responseMessage = this.sendRequest(params);

        // 网络超时
        if (responseMessage == null) {
            // Only null counts as a timeout here; an empty string goes on to parsing.
            return this.buildTimeoutMessage();
        }

        // 解析响应报文
        HashMap response = this.packDataManager.parseMessage(responseMessage);
        // 后台响应失败
        if (isFailureResponse(response)) {
            // isFailureResponse can be overridden, so subclasses may change which replies take
            // this branch.
            return this.handleErrorResponse(response);
        }
        // 完全成功
        else {
            return this.handleSuccessResponse(response);
        }
    }

    /**
     * 子类供外部重写的网络请求接口
     */
    public abstract String sendRequest(String... params);

    /**
     * 处理程序错误
     */
    public final TaskMessage setHandleError(String code, String message) {
        // The chained assignment sets state to HANDLE_ERROR and code to that state's value.
        this.taskMessage.code = (this.taskMessage.state = BASIC_STATUS_CODE.HANDLE_ERROR).value;
        this.taskMessage.errorCode = code;
        this.taskMessage.errorMessage = message;
        return this.taskMessage;
    }

    /**
     * 业务失败或异常响应
     */
    public final TaskMessage handleErrorResponse(HashMap response) {
        // 响应业务结构
        String responseCode = (String) response.get("responseCode");

        // The default used when the reply has no responseMsg: PE011 with an empty message.
        String[] error = {BRAMELIO_ERROR_CODE.PE011.name(), ""};
        // The condition reduces to whether responseMsg is present. responseCode must be non-null,
        // because equals is called on it.
        if (responseCode.equals("") ? response.containsKey("responseMsg") : response.containsKey("responseMsg")) {
            // The single-argument decode uses the platform default encoding and turns '+' into a
            // space.
            String encodErrorMessage = URLDecoder.decode((String) response.get("responseMsg"));
            error = splitErrorMessage(responseCode, encodErrorMessage);
        }

        this.taskMessage.state = BASIC_STATUS_CODE.HANDLE_ERROR;
        // Unlike setHandleError, code here holds the server's response code, not the state value.
        this.taskMessage.code = responseCode;
        this.taskMessage.errorCode = error[0];
        this.taskMessage.errorMessage = error[1];
        // The whole parsed map is kept so callers can read fields beyond the error.
        this.taskMessage.data = response;

        return this.taskMessage;
    }

    /**
     * 后台成功响应
     */
    public final TaskMessage handleSuccessResponse(HashMap response) {
        // 响应业务结构
        String responseCode = (String) response.get("responseCode");

        // Only state, code and data are written; errorCode and errorMessage are left as they are.
        this.taskMessage.state = BASIC_STATUS_CODE.HANDLE_SUCCESS;
        this.taskMessage.code = responseCode;
        this.taskMessage.data = response;

        return this.taskMessage;
    }

    /**
     * 供外部重写的失败判断接口
     */
    public boolean isFailureResponse(HashMap response) {

        // The response code is compared exactly with the SUCCESS value, and anything else counts
        // as failure.
        return !((String) response.get("responseCode")).equals(BRAMELIO_STATUS_CODE.SUCCESS.value);
    }

    /**
     * 返回超时响应信息
     */
    public final TaskMessage buildTimeoutMessage() {
        // Same chained pattern: the state becomes the timeout status and code takes its value.
        this.taskMessage.code = (this.taskMessage.state = BASIC_STATUS_CODE.HANDLE_NET_TIME_OUT).value;
        this.taskMessage.errorCode = "";
        this.taskMessage.errorMessage = "网络通讯超时";
        return this.taskMessage;
    }


    /**
     * The loop runs while count <= maxNum, so with maxNum 0 it makes one attempt. A failed attempt
     * is followed by a one-second sleep before returning. Both null and the fixed failure text
     * count as failure. That text is turned into null at the end, so execute's null check reports
     * it as a timeout. Interrupts during the sleep are ignored.
     */
    public String postWithRetry(String url, String param) {

        final int maxNum = 0;
        String responseMsg = null;
        int count = 0;
        while (count <= maxNum) {
            LogUtils.logDebug("url = " + url + "     data = " + param);
            responseMsg = HttpUtils.post(url, param);
            if (responseMsg != null && !responseMsg.equals("中小开发者HTTPS服务通讯失败")) {

                LogUtils.logDebug("接收到原报文: " + responseMsg);
                return responseMsg;
            } else {
                count += 1;
                LogUtils.logDebug("重发消息次数:" + count);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                }
            }
        }
        if ("中小开发者HTTPS服务通讯失败".equals(responseMsg)) {
            return null;
        }
        return responseMsg;
    }
}
