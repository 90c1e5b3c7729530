/*
 * Event carrying a payment outcome code: 1 success, 0 failure, -1 cancel.
 */
package com.evledex.tos.events

class PayResultEvent(val result: Int) {
    companion object {
        const val PAY_SUCCESS = 1
        const val PAY_FAIL = 0
        const val PAY_CANCEL = -1
    }
}
