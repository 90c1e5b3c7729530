package com.evledex.tos.events

/**
 * 刷新金币事件
 */
class RefreshCoinEvent
