package com.evledex.tos.events

/**
 * 一键登录绑定手机号事件，token 为闪验返回的令牌
 */
class ShanYanBindPhoneEvent(val token: String)
