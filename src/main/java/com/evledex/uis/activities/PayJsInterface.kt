/*
 * Reuses the ForumJsInterface bridge for the payment page. JsPayActor gives empty bodies to the
 * login, title, picture and detail callbacks, so an implementer does not need to override them.
 */
package com.evledex.uis.activities

import com.evledex.util.ForumJsInterface

class PayJsInterface(payActor: JsPayActor) : ForumJsInterface(payActor) {
    // 支付页面用不到的接口给出空实现
    interface JsPayActor : ForumJsInterface.JsActor {
        override fun doLogin() {}

        override fun setTitleBgColor(color: String?) {}

        override fun setTitleText(title: String?) {}

        override fun setTitleTextColor(color: String?) {}

        override fun showPic(picUrl: String?) {}

        override fun toResDetail(id: String?) {}
    }
}
