/*
 * Listener that receives TaskMessage objects one at a time.
 */
package plugin.task;

import com.bramelio.plugin.core.task.dto.TaskMessage;

public interface TaskListener {
    void onMessage(TaskMessage msg);
}
