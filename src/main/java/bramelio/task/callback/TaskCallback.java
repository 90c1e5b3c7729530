package bramelio.task.callback;

import com.bramelio.plugin.core.task.dto.TaskMessage;

/**
 * 任务回调接口
 */
public interface TaskCallback {
	/**
	 * 任务消息回调
	 */
	void onTask(TaskMessage taskMessage);
}
