/*
 * Query task that posts params[0] to the query URL through BaseTask.postWithRetry and inherits
 * BaseTask's response handling.
 */
package com.bramelio.plugin.core.task.request;

import com.bramelio.plugin.conf.UrlConfig;
import com.bramelio.plugin.core.task.TaskDispatcher;

public final class QueryTask extends BaseTask {

    public QueryTask(TaskDispatcher taskHost) {
        super(taskHost);
    }

    @Override
    public final String sendRequest(String... params) {
        return this.postWithRetry(UrlConfig.getQueryUrl(), params[0]);
    }
}
