package com.evledex.tos.events

/**
 * cps充值成功事件
 */
class CpsRechargeSuccessEvent(val appId: Int)
