package com.evledex.shanyan

/**
 * Receives one result per authorization page; code is RESULT_SUCESS, RESULT_FAILED or
 * RESULT_USER_CANCEL.
 */
interface ShanYanLoginCallback {
    /**
     * 闪验登录结果回调
     *
     * @param code  请参考ShanYanSdkHelper.RESULT开头的常量
     * @param msg   失败才有的错误信息
     * @param token 闪验token
     */
    fun onShanYanLoginResult(code: Int, msg: String, token: String?)
}
