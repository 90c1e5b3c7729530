package com.evledex.oaidfacade

/**
 * 交给 [TimeoutChecker] 检查的任务: 超时仍未完成时回调 onTimeout
 */
interface TimeoutCheckable {
    val isDone: Boolean
    fun onTimeout()
}
