/*
 * Runs the registered tasks from one repeating Handler cycle. addTask pulses a new task at once
 * and starts the cycle, and each pulse message calls trigger, which runs every task. The first
 * pulse that finds no tasks stops the cycle. Example with oneMinutePulse: a task added at 0s runs
 * immediately, then again at 60s, 120s and so on.
 */
package com.evledex.ktl.util

import android.os.Handler
import android.os.Message
import com.evledex.util.LOG.logDebug

/**
 * ui定时频率统一管理
 */
class FixedPulseManager(cycleInMs: Long) {

    companion object {
        @JvmStatic
        val oneMinutePulse = FixedPulseManager(60 * 1000L)
    }

    private val runningTasks = arrayListOf<PulseTask>()

    var pluseHandler = PulseHandler(cycleInMs) { this.trigger() }

    interface PulseTask {
        /**
         * 当脉冲到来时执行此方法
         */
        fun onPulse()
    }

    /**
     * Handler() binds to the looper of the creating thread. START_CYCLE only schedules the first
     * NEXT_PULSE one cycle later, and each NEXT_PULSE pulses and then reposts itself.
     */
    class PulseHandler(val cycle: Long, val onPulse: (() -> Unit)) : Handler() {
        val MSG_STOP = 291
        val MSG_NEXT_PULSE = 292
        val MSG_START_CYCLE = 293
        var started = false
        override fun handleMessage(msg: Message) {
            val msgwhat = msg.what
            logDebug(TAG, when (msgwhat) {
                MSG_STOP -> "MSG_STOP"
                MSG_START_CYCLE -> "MSG_START_CYCLE"
                MSG_NEXT_PULSE -> "MSG_NEXT_PULSE"
                else -> "UNKOWN_MSG"
            })
            when (msgwhat) {
                MSG_STOP -> {
                    started = false
                    // Removing every pending message ensures that no queued pulse keeps the loop
                    // alive after a stop.
                    removeCallbacksAndMessages(null)
                    return
                }
            }
            started = true
            when (msgwhat) {
                MSG_NEXT_PULSE -> onPulse()
            }
            sendEmptyMessageDelayed(MSG_NEXT_PULSE, cycle)
        }

        fun start() {
            if (!started) {
                // This is set before the message is handled, so repeated start calls post only one
                // START_CYCLE.
                started = true
                sendEmptyMessage(MSG_START_CYCLE)
            }
        }

        fun stop() {
            sendEmptyMessage(MSG_STOP)
        }
    }

    fun addTask(task: PulseTask): Boolean {
        if (runningTasks.contains(task)) {
            return false
        }
        // The immediate pulse spares a new task from waiting up to a full cycle.
        task.onPulse()
        runningTasks.add(task)
        pluseHandler.start()
        logDebug(TAG, "new task added , task queue size is ${runningTasks.size}")
        return true
    }

    fun clearTask() {
        runningTasks.clear()
    }

    fun removeTask(task: PulseTask) {
        runningTasks.remove(task)
        logDebug(TAG, "deleted a task , task queue size is ${runningTasks.size}")
    }

    fun trigger() {
        if (runningTasks.isEmpty()) {
            //取消后队列仍未空,停止此fix时间框架message
            pluseHandler.stop()
            return
        }
        // Iterates over a copy so that onPulse can add or remove tasks without a
        // ConcurrentModificationException.
        for (task in runningTasks.toList()) {
            task.onPulse()
        }
    }

}
