/*
 * Schedules a timeout callback for each task on the main thread and cancels it on request.
 */
package com.evledex.oaidfacade

import android.os.Handler
import android.os.Looper

object TimeoutChecker {
    private val handler: Handler =
        Handler(Looper.getMainLooper())

    private val runnableMap: MutableMap<TimeoutCheckable, Runnable> =
        hashMapOf()

    fun check(timeout: Long, task: TimeoutCheckable) {
        // Calls onTimeout only if the task is not done yet, then removes its own map entry.
        val r = Runnable {
            if (!task.isDone) {
                task.onTimeout()
            }
            remove(task)
        }
        handler.postDelayed(r, timeout)
        runnableMap[task] = r
    }

    fun remove(task: TimeoutCheckable) {
        runnableMap.remove(task)?.let {
            handler.removeCallbacks(it)
        }
    }
}
