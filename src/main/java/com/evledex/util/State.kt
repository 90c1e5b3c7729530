/*
 * Lists the scan and fetch stages of an item, with lookup by declaration position.
 */
package com.evledex.util

enum class State {
    INIT,//初始状态
    SCAN_DIRTY,//待扫描
    SCANNING,//扫描中
    SCAN_READY,//已扫描
    FETCH_DIRTY,//待下载
    FETCHING,//下载中
    FETCH_READY//下载完成
    ;

    companion object {
        @JvmStatic
        fun valueOf(x: Int): State? {
            for (state in values()) {
                if (state.ordinal == x) {
                    return state
                }
            }
            return null
        }
    }
}
