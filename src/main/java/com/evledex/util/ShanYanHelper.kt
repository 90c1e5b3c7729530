/*
 * Wraps the one-click phone login SDK in three flows: login, bind and bindForThirdLogin. Each flow
 * opens the SDK's login or bind screen and branches on the integer result code it gets back. On
 * 200, login sends the token to the server through doLoginRequest, bind sends it through
 * doBindRequest, and bindForThirdLogin posts it straight to EventBus. On 201 a toast is shown and
 * the caller's fallback runs, and in the bind flows 202 posts CancelBindPhone. When
 * ShanYanSdkHelper.get() returns null, or a server request fails, the fallback runnable runs
 * instead.
 */
package com.evledex.util

import android.app.Activity
import android.content.Context
import com.evledex.accountshare.UserTO
import com.evledex.datas.AccountManager
import com.evledex.nets.BaseObserver
import com.evledex.nets.BaseValidCodeObserver
import com.evledex.nets.SygNetService
import com.evledex.shanyan.ShanYanLoginCallback
import com.evledex.shanyan.ShanYanSdkHelper
import com.evledex.tos.ResponseTO
import com.evledex.tos.events.CancelBindPhone
import com.evledex.tos.events.LoginEvent
import com.evledex.tos.events.ShanYanBindPhoneEvent
import com.evledex.util.track.Tracker
import com.evledex.util.validcode.NeedValidCodeException
import com.evledex.util.validcode.ValidCodeHelper
import org.greenrobot.eventbus.EventBus

object ShanYanHelper {


    @JvmStatic
    fun init(context: Context) {
        ShanYanSdkHelper.init(context, "YOUR_SHANYAN_APP_ID")
    }

    @JvmStatic
    fun isSupport(): Boolean = ShanYanSdkHelper.get()?.let {
        it.initSuccess && it.preFetchSuccess
    } ?: false

    @JvmStatic
    fun login(activity: Context, fallback: Runnable) {
        // The first lambda hands the fallback to the SDK; if get() is null, the elvis runs the
        // fallback at once.
        ShanYanSdkHelper.get()?.openLoginActivity({ fallback.run() }, object : ShanYanLoginCallback {
            override fun onShanYanLoginResult(code: Int, msg: String, token: String?) {
                // Codes other than 200 and 201 match no branch, so neither a request nor the
                // fallback runs for them.
                when (code) {
                    //登录成功
                    200 -> {
                        doLoginRequest(activity, token!!, fallback)
                    }
                    //登录失败
                    201 -> {
                        UiUtil.showToast("一键登录失败，请使用手机短信登录")
                        fallback.run()
                    }
                }
            }
        }) ?: fallback.run()
    }

    /**
     * Exchanges the SDK token for a user via loadUser; the overrides below split the outcome into
     * error, response and verification-needed cases.
     */
    private fun doLoginRequest(activity: Context, token: String, fallback: Runnable) {
        SygNetService.loadUser(token, object : BaseValidCodeObserver<ResponseTO<UserTO>>(activity) {
            override fun onSimpleError(e: Throwable?) {
                UiUtil.showToast("一键登录失败，请使用手机短信登录")
                fallback.run()
            }

            override fun onNext(t: ResponseTO<UserTO>) {
                if (t.isSuccess) {
                    val user = t.data
                    // On success the account is stored, LoginEvent is broadcast and the login
                    // phone saved before any navigation.
                    AccountManager.login(user)
                    EventBus.getDefault().post(LoginEvent(user))
                    AppSetting.setLoginPhone(user.emptyValue)
                    // Only a user flagged isRegist is tracked and sent to set a password with the
                    // same token; otherwise nothing further happens here.
                    if (user.isRegist) {
                        Tracker.trackLogin("3")
                        IntentHelper.startModifyPwdWithToken(activity, token)
                    }
                } else {
                    UiUtil.showToast(t.msg)
                    fallback.run()
                }
            }

            override fun onNeedValidCode(e: NeedValidCodeException) {
                DialogHelper.dismissLoading()
                // activity must really be an Activity or this cast throws; after verification the
                // same token and fallback are reused, so the request repeats each time the server
                // asks for a code.
                ValidCodeHelper.verifyAndRun(activity as Activity, e.validParams, "user/oneClickLogin") {
                    //重新发起手机登录请求
                    doLoginRequest(activity, token, fallback)
                }
            }
        })
    }

    @JvmStatic
    fun bind(activity: Context, fallback: Runnable) {
        // Same shape as login but opens the bind screen, and a user cancel (202) posts
        // CancelBindPhone instead of running the fallback.
        ShanYanSdkHelper.get()?.let {
            it.openBindActivity({ fallback.run() }, object : ShanYanLoginCallback {
                override fun onShanYanLoginResult(code: Int, msg: String, token: String?) {
                    when (code) {
                        //SDK获取号码成功
                        200 -> doBindRequest(activity, token!!, fallback)
                        //SDK获取号码失败
                        201 -> {
                            UiUtil.showToast("一键绑定失败，请使用手机短信绑定")
                            fallback.run()
                        }
                        //用户取消
                        202 -> EventBus.getDefault().post(CancelBindPhone())
                    }
                }
            })
        } ?: fallback.run()
    }

    /**
     * Only a successful fetchByKey response posts ShanYanBindPhoneEvent with the token; an error
     * or unsuccessful response shows a toast and falls back.
     */
    private fun doBindRequest(activity: Context, token: String, fallback: Runnable) {
        SygNetService.fetchByKey(token, object : BaseObserver<ResponseTO<*>>(activity) {
            override fun onError(e: Throwable) {
                UiUtil.showToast("一键绑定失败，请使用手机短信绑定")
                fallback.run()
            }

            override fun onNext(t: ResponseTO<*>) {
                if (t.isSuccess) {
                    EventBus.getDefault().post(ShanYanBindPhoneEvent(token))
                } else {
                    UiUtil.showToast(t.msg)
                    fallback.run()
                }
            }
        })
    }

    @JvmStatic
    fun bindForThirdLogin(activity: Context, fallback: Runnable) {
        ShanYanSdkHelper.get()?.let {
            it.openBindActivity({ fallback.run() }, object : ShanYanLoginCallback {
                override fun onShanYanLoginResult(code: Int, msg: String, token: String?) {
                    when (code) {
                        //SDK获取号码成功
                        200 -> EventBus.getDefault().post(ShanYanBindPhoneEvent(token!!))
                        //SDK获取号码失败
                        201 -> {
                            UiUtil.showToast("一键绑定失败，请使用手机短信绑定")
                            fallback.run()
                        }
                        //用户取消
                        202 -> EventBus.getDefault().post(CancelBindPhone())
                    }
                }
            })
        } ?: fallback.run()
    }
}
