/*
 * Queries an order's status and sends it again on a network failure or an empty transStatus. It
 * does not extend BaseTask but repeats its fields and success handler. execute calls itself, so
 * every attempt writes into the same taskMessage. retryCount is shared by both kinds of retry and
 * caps them at two. Network failures wait 100 ms times the new count; an empty transStatus waits
 * 200 ms.
 */
package com.bramelio.plugin.core.task.request;

import app.holder.pack.PackDataHolder;
import com.bramelio.plugin.conf.UrlConfig;
import com.bramelio.plugin.conf.flags.BASIC_STATUS_CODE;
import com.bramelio.plugin.core.task.TaskDispatcher;
import com.bramelio.plugin.core.task.dto.TaskMessage;
import com.bramelio.plugin.log.LogUtils;
import com.bramelio.plugin.manager.pack.IPPackDataManager;
import com.bramelio.plugin.utils.HttpUtils;
import executor.TaskExecutor;

import java.util.HashMap;

/**
 * 订单重试的任务实现类
 *
 */
public final class RetryTask implements TaskExecutor {

    public TaskDispatcher taskHost = null;

    // 外部交互响应消息对象
    public TaskMessage taskMessage = null;
    // 打包和验签功能管理类
    public IPPackDataManager packDataManager = null;

    public RetryTask(TaskDispatcher taskHost) {
        this.taskHost = taskHost;
        this.taskMessage = new TaskMessage();
        this.packDataManager = PackDataHolder.getManager();
    }

    /**
     * Counts retries across the recursive calls of execute and keeps its value on the instance
     * between calls.
     */
    public int retryCount;

    @Override
    public final TaskMessage execute(String... params) {

        // 展示激活中
        taskHost.showProgress("");

        String url = UrlConfig.getQueryUrl();
        // Only params[0] is used, and the recursive calls pass just that element.
        String responseMessage = this.postRequest(url, params[0]);

        // 网络超时
        if (responseMessage == null) {

            // 重试次数达到2则超时
            if (this.retryCount >= 2) {
                // Reached on the third consecutive null reply. The first null waits 100 ms and
                // sets the count to 1, the second waits 200 ms and sets it to 2, and the third
                // ends here.
                this.taskMessage.code = (this.taskMessage.state = BASIC_STATUS_CODE.HANDLE_NET_TIME_OUT).value;
                this.taskMessage.errorCode = "";
                this.taskMessage.errorMessage = "网络通讯超时";
                return this.taskMessage;
            }

            // 网络重试
            this.sleepMillis((retryCount = retryCount + 1) * 100);

            // The recursive call fills this.taskMessage, so returning the field gives the same
            // object the recursion returned.
            this.execute(params[0]);
            return this.taskMessage;
        }


        // 解析响应报文
        HashMap response = this.packDataManager.parseMessage(responseMessage);

        // 后台响应失败
        if (((String) response.get("responseCode")).equals(""))
        {
            // 响应业务结构
            String responseCode = (String) response.get("responseCode");

            // Both parts stay empty when the reply has no responseMsg. Otherwise they come from
            // the first two '#'-separated parts of responseMsg.
            String[] error = {"", ""};
            if (responseCode.equals("")) {
                if (response.containsKey("responseMsg")) {
                    error = ((String) response.get("responseMsg")).split("#");
                }
            }

            this.taskMessage.state = BASIC_STATUS_CODE.HANDLE_ERROR;
            this.taskMessage.code = responseCode;
            this.taskMessage.errorCode = error[0];
            this.taskMessage.errorMessage = error[1];
            this.taskMessage.data = response;

            return this.taskMessage;
        }
        else {
            // Copies the parsed map so the returned data is a separate map from the parser's.
            HashMap receiveResponse = new HashMap();
            receiveResponse.putAll(response);
            // 判断交易结果
            String transStatus = (String) response.get("transStatus");
            // An empty transStatus is treated as not yet final and queried again. Once retryCount
            // reaches 2, the copy is returned as a success anyway.
            if (transStatus.equals("")) {
                // 重试次数达到2则直接返回
                if (this.retryCount >= 2) {
                    return this.handleSuccessResponse(receiveResponse);
                }

                // 网络重试
                this.sleepMillis(200);
                this.retryCount += 1;

                return this.execute(params[0]);
            }
            return this.handleSuccessResponse(receiveResponse);
        }
    }

    /**
     * Static helper; an interrupt is logged and the wait ends early.
     */
    public static void sleepMillis(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            LogUtils.logInfo("延迟时间方法异常");
        }
    }

    /**
     * Makes one attempt, since maxNum is 0, like BaseTask.postWithRetry. It returns the fixed
     * failure text unchanged, so only a null reply takes the retry path in execute.
     */
    public static String postRequest(String url, String param) {
        int maxNum = 0;
        String responseMsg = null;
        int count = 0;
        while (count <= maxNum) {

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
        return responseMsg;
    }

    /**
     * 后台成功响应
     */
    public final TaskMessage handleSuccessResponse(HashMap response) {
        // 响应业务结构
        String responseCode = (String) response.get("responseCode");

        this.taskMessage.state = BASIC_STATUS_CODE.HANDLE_SUCCESS;
        this.taskMessage.code = responseCode;
        this.taskMessage.data = response;

        return this.taskMessage;
    }
}
