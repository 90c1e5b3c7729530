/*
 * Wraps the 闪验 login SDK in one shared helper. The companion init creates an instance, and its
 * constructor starts SDK initialization. When that succeeds, a follow-up request sets
 * preFetchSuccess. The login, bind and verify entry points differ only in the tip and button text
 * they pass to getBaseUiConfig, which positions everything at fixed offsets reduced by the status
 * bar height. openLoginAuth hands that config to the SDK and turns its two listener callbacks into
 * the 200/201/202 codes of ShanYanLoginCallback. get returns null until init has run, and both
 * flags start false and change only inside SDK callbacks.
 */
package com.evledex.shanyan

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import net.melsatia.OpenLoginListener
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import org.json.JSONObject

/**
 * Instances come only from the companion init, since the constructor is private; context and appId
 * are kept for every later SDK call.
 */
class ShanYanSdkHelper private constructor(
    val context: Context, val appId: String
) {
    /**
     * Set only from the initialization callback in the init block: true when the reported code
     * equals CODE_INIT_SUCCESS, false otherwise, and false until that callback runs.
     */
    var initSuccess = false
        private set

    /**
     * Written only by the nested callback, which is registered only after initialization succeeds,
     * so it stays false when initialization fails.
     */
    var preFetchSuccess = false
        private set

    private val statusBarHeight: Int
        get() {
            // If the platform status_bar_height dimension is absent (id 0), the fixed 24 is kept.
            // Otherwise the pixel size is divided by density through getPx, so 72 px at density
            // 3.0 gives 24, the same unit as the hard-coded offsets it is subtracted from.
            val resources = context.resources
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            var height = 24
            if (resourceId > 0) {
                height = getPx(resources.getDimensionPixelSize(resourceId))
            }
            return height
        }

    /**
     * Divides by screen density and truncates toward zero, e.g. 75 at density 2.75 gives 27.
     */
    private fun getPx(dp: Int): Int {
        val scale = context.resources.displayMetrics.density
        return (dp / scale).toInt()
    }

    /**
     * Multiplies by density and adds 0.5 before truncating, which rounds half up: 3 at density 2.5
     * gives 7.5 + 0.5, truncated to 8.
     */
    private fun getDp(px: Int): Int {
        val scale = context.resources.displayMetrics.density
        return (px * scale + 0.5f).toInt()
    }

    /**
     * 获取当前手机运营商
     *
     * @return 移动、联通、电信
     */
    val operator: String
        get() {
            // Any value other than the three mapped codes, including null, falls through to 未知.
            val operator = OneKeyLoginManager.f().i(context)
            return when (operator) {
                "CMCC" -> "中国移动"
                "CTCC" -> "中国电信"
                "CUCC" -> "中国联通"
                else -> "未知"
            }
        }

    /**
     * 打开闪验登录/注册页
     *
     * @param otherNumberOnClick 使用其他手机号监听
     */
    fun openLoginActivity(
        otherNumberOnClick: View.OnClickListener,
        shanYanLoginCallback: ShanYanLoginCallback
    ) {
        val uiConfig = getLoginUiConfig(otherNumberOnClick)
        openLoginAuth(uiConfig, shanYanLoginCallback)
    }

    /**
     * 打开闪验绑定手机号页面
     *
     * @param otherNumberOnClick 使用其他手机号监听
     */
    fun openBindActivity(
        otherNumberOnClick: View.OnClickListener,
        shanYanLoginCallback: ShanYanLoginCallback
    ) {
        val uiConfig = getBindUiConfig(otherNumberOnClick)
        openLoginAuth(uiConfig, shanYanLoginCallback)
    }

    /**
     * 修改密码验证手机号
     */
    fun openVerifyActivity(
        otherNumberOnClick: View.OnClickListener,
        shanYanLoginCallback: ShanYanLoginCallback
    ) {
        val uiConfig: ShanYanUIConfig = getVerifyUiConfig(otherNumberOnClick)
        openLoginAuth(uiConfig, shanYanLoginCallback)
    }

    /**
     * 拉起授权页并监听一键登录结果
     *
     * @param uiConfig               授权页ui配置对象
     * @param shanYanLoginCallback    获取token接口
     */
    private fun openLoginAuth(
        uiConfig: ShanYanUIConfig,
        shanYanLoginCallback: ShanYanLoginCallback
    ) {
        // The config for this page is passed to the manager before the next call registers the
        // listeners.
        OneKeyLoginManager.f().x(uiConfig, null)
        // The first lambda reports only when its code is not CODE_TOKEN_SUCCESS; with that code it
        // stays silent, and the outcome comes from the second lambda.
        OneKeyLoginManager.f().q(true, OpenLoginListener { code, result ->
            log("getOpenLoginAuthStatus： code==" + code + "  result==" + result)
            if (code != CODE_TOKEN_SUCCESS) {
                try {
                    var errMsg = ""
                    if (result != null) {
                        // optString yields "" when innerDesc is missing, so a null result and a
                        // missing key both reach the caller as RESULT_FAILED with an empty
                        // message.
                        errMsg = JSONObject(result).optString("innerDesc")
                    }

                    // 拉起授权页失败 修改状态码为201
                    shanYanLoginCallback.onShanYanLoginResult(RESULT_FAILED, errMsg ?: "", null)
                } catch (e: Exception) {
                    // If result is not valid JSON, the JSONObject constructor throws, the trace is
                    // printed and the caller gets no callback for this failure.
                    e.printStackTrace()
                }
            }
        }) { code, result ->
            log("getOneKeyLoginStatus： code==" + code + "  result==" + result)
            // Only codes 1000 and 1011 reach the caller; every other code goes to C(false) with no
            // callback.
            try {
                when (code) {
                    CODE_TOKEN_SUCCESS -> {

                        // 获取闪验sdk服务器token
                        var token = ""
                        if (result != null) {
                            // A missing token key gives "", which the next check reports as
                            // RESULT_FAILED with the message "token is empty" and an empty, not
                            // null, token.
                            token = JSONObject(result).optString("token")
                        }
                        if (TextUtils.isEmpty(token)) {
                            shanYanLoginCallback.onShanYanLoginResult(RESULT_FAILED, "token is empty", "")
                        } else {
                            shanYanLoginCallback.onShanYanLoginResult(RESULT_SUCESS, "", token)
                        }
                        // These two calls follow the callback in both token branches, so they run
                        // whether or not a token was found.
                        OneKeyLoginManager.f().c()
                        OneKeyLoginManager.f().s()
                    }

                    // Cancellation is reported as 202 with an empty message and a null token.
                    CODE_USER_CANCEL -> shanYanLoginCallback.onShanYanLoginResult(RESULT_USER_CANCEL, "", null)

                    else -> OneKeyLoginManager.f().C(false)
                }
            } catch (e: Exception) {
                // A parse failure of result lands here, so neither success nor failure is reported
                // to the caller.
                e.printStackTrace()
            }
        }
    }

    /**
     * 登录注册统一布局
     */
    private fun getLoginUiConfig(otherNumberOnClick: View.OnClickListener): ShanYanUIConfig {
        // Shares the base layout with bind and verify; only the tip text and the button label
        // change.
        return getBaseUiConfig(
            "未注册的手机号登录后将自动注册账号", "本机号码一键登录/注册", otherNumberOnClick
        )
    }

    private fun getBindUiConfig(otherNumberOnClick: View.OnClickListener): ShanYanUIConfig {
        return getBaseUiConfig(
            "第三方授权登录后需绑定手机号才能完成注册", "本机号码一键绑定", otherNumberOnClick
        )
    }

    /**
     * 修改密码验证页面
     */
    private fun getVerifyUiConfig(otherNumberOnClick: View.OnClickListener): ShanYanUIConfig {
        return getBaseUiConfig("需验证手机号后才能修改密码", "本机号码一键验证", otherNumberOnClick)
    }

    private fun getBaseUiConfig(
        tipsText: String,
        btnText: String,
        otherNumberOnClick: View.OnClickListener
    ): ShanYanUIConfig {
        // 顶部状态栏的高度
        val statusBarHeight = statusBarHeight

        // 授权页logo栏，通过状态栏来定义高度
        val logoOffsetY_B = 75 - statusBarHeight

        // Every vertical position is a fixed value minus statusBarHeight. With the default 24 this
        // gives logo 51, nav 152, number field 249 and button 310.
        val navOffsetY_B = 176 - statusBarHeight

        //手机号栏参数
        val numberColor = Color.parseColor("#333333")
        val numberSize = 28
        val numFieldOffsetY = 273 - statusBarHeight

        // 一键登录按钮栏
        val loginBtnText = btnText
        val loginBtnTextBold = true
        val loginBtnTextSize = 18
        // Screen width in pixels divided by density, minus 40: a 1080 px screen at density 3.0
        // gives 360 − 40 = 320.
        val loginBtnWidth = (context.resources.displayMetrics.widthPixels / context.resources.displayMetrics.density).toInt() - 40
        val loginBtnOffsetY = 334 - statusBarHeight

        // 新增控件
        val logoViewFour = context.resources.getDrawable(R.drawable.drawableIdFourth)
        val btnDrawable = context.resources.getDrawable(R.drawable.drawableIdSecond)
        val imageViewDrawablesThird =
            context.resources.getDrawable(R.drawable.drawableIdThird)
        val imageViewDrawablesFirst =
            context.resources.getDrawable(R.drawable.drawableIdFirst)

        // 自定义控件：提示文字
        val textViewSeLLogin = TextView(context)
        textViewSeLLogin.text = tipsText
        textViewSeLLogin.setTextColor(Color.parseColor("#999999"))
        textViewSeLLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        textViewSeLLogin.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        val textViewSeLLoginParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The custom views' top margins are layout params in pixels, so the value goes through
        // getDp. With a status bar of 24 at density 3.0, 191 becomes 573.
        textViewSeLLoginParams.setMargins(0, getDp(215 - statusBarHeight), 0, 0)
        textViewSeLLoginParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        textViewSeLLogin.layoutParams = textViewSeLLoginParams

        // 自定义控件：使用其他手机号
        val textViewUseOtherPhone = TextView(context)
        textViewUseOtherPhone.text = "使用其他手机号"
        textViewUseOtherPhone.setTextColor(Color.parseColor("#333333"))
        textViewUseOtherPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        textViewUseOtherPhone.compoundDrawablePadding = getDp(8)
        textViewUseOtherPhone.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        // The right-hand drawable comes straight from a resource id, spaced from the text by the
        // getDp(8) padding set above.
        textViewUseOtherPhone.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.drawableIdFifth, 0
        )
        val textViewUseOtherPhoneParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Same conversion as the tip text: with a status bar of 24, 401 − 24 = 377, which at
        // density 2.0 becomes 754.
        textViewUseOtherPhoneParams.setMargins(0, getDp(401 - statusBarHeight), 0, 0)
        textViewUseOtherPhoneParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        textViewUseOtherPhone.layoutParams = textViewUseOtherPhoneParams

        // 隐私条款
        val protocolOneName = "用户协议"
        val protocolOneUrl = AGREEMENT_URL
        val protocolTwoName = "隐私政策"
        val protocolTwoUrl = PRIVACY_URL
        val protocolSpace = 20

        //隐私文字大小 复选框大小
        val protocolSize = 12
        val checkBoxWidth = 16
        val checkBoxHeight = 16

        // 协议文字 color
        val clauseBaseColor = Color.parseColor("#666666")
        val clauseColor = Color.parseColor("#358BFF")

        val toastText = "请先阅读并勾选同意"

        //默认勾选
        val isDefaultChecked = false

        val uiConfigBuilder: ShanYanUIConfig.Builder = ShanYanUIConfig.Builder()
        // Some options are set by assigning the builder's public fields directly; the rest go
        // through chained calls on the same builder.
        uiConfigBuilder.w = true


        //logo
        uiConfigBuilder.H = 76
        uiConfigBuilder.I = 76
        uiConfigBuilder.E = logoOffsetY_B
        uiConfigBuilder.K = logoViewFour
        uiConfigBuilder.O = true

        uiConfigBuilder.N = numberColor
        uiConfigBuilder.S = numberSize
        uiConfigBuilder.P = navOffsetY_B


        // 添加提示文字控件
        uiConfigBuilder.K1(textViewSeLLogin, false, false, null)

        // 授权框checkBox 图片选择器

        uiConfigBuilder.c2(btnDrawable)
            .U3(imageViewDrawablesThird)
            .b2(checkBoxWidth, checkBoxHeight)
            .X3(0, 5)

        //手机号
        uiConfigBuilder.q3(numFieldOffsetY)
            .p3(20)
            .y3(12)

        // 条款颜色
        uiConfigBuilder.O1(clauseBaseColor, clauseColor)
            .P1(protocolOneName, protocolOneUrl)
        uiConfigBuilder.R1(protocolTwoName, protocolTwoUrl)
        uiConfigBuilder.v3(
            "我已阅读并同意", "和", "", "", "并授权示例游戏获得本机号码"
        )


        //未勾选checkbox时默认toast提醒
        val uiConfig = uiConfigBuilder.X2(toastText)
            .Z2(isDefaultChecked)
            .o3(true)
            .s3(false)
            .Z1(0, 0, 4, 0)
            .a2(false)
            .w3(true)
            .x3(1.0f, 1.0f)
            .r3(false)
            .n2(loginBtnOffsetY)
            .s2(loginBtnWidth)
            .o2(loginBtnText)
            .r2(loginBtnTextSize)
            .p2(loginBtnTextBold)
            .k2(imageViewDrawablesFirst)
            .K1(textViewUseOtherPhone, true, false) { _, view -> otherNumberOnClick.onClick(view) }
            .L3(protocolSpace)
            .Q3(protocolSize).P3(Color.parseColor("#CCCCCC"))
            .M1()

        // Returns the result of the last chained call. The click lambda given to K1 in that chain
        // ignores its first argument and forwards the clicked view to otherNumberOnClick.
        return uiConfig
    }

    companion object {
        private const val TAG = "ShanYanSdkHelper"

        private const val AGREEMENT_URL = "https://app.example/terms.html"
        private const val PRIVACY_URL = "https://app.example/privacy.html"

        /**
         * All status logging goes through Log.d under TAG.
         */
        fun log(msg: String) {
            Log.d(TAG, msg)
        }

        /**
         * Volatile, so an instance written by init is visible to get on other threads.
         */
        @Volatile
        private var sInstance: ShanYanSdkHelper? = null

        /**
         * 闪验登录返回码
         */
        const val RESULT_SUCESS = 200 // 登录成功
        /**
         * These are the only codes delivered through ShanYanLoginCallback; openLoginAuth maps SDK
         * codes onto them.
         */
        const val RESULT_FAILED = 201 // 登录失败
        const val RESULT_USER_CANCEL = 202 // 用户已取消

        private const val CODE_TOKEN_SUCCESS = 1000 // 请求token成功
        private const val CODE_USER_CANCEL = 1011 // 用户取消登录
        private const val CODE_TOKEN_FAILED = 1003 // 获取token失败
        private const val CODE_VERIFY_FAILED = 2003 // 本机号码校验失败
        private const val CODE_VERIFY_SUCCESS = 2000 // 本机号码校验成功
        private const val CODE_INIT_FAILED = 1023 // SDK初始化失败
        private const val CODE_INIT_SUCCESS = 1022 // SDK初始化成功
        private const val CODE_INTERNAL_ERROR = 1014 // 内部错误
        private const val CODE_OTHER_ERROR = 1019 // 其他异常
        private const val CODE_APPID_EMPTY = 1016 // APPID为空
        private const val CODE_CHANNEL_CLOSE = 1001 // 通道关闭
        private const val CODE_CHANNEL_FAILED = 1002 // 通道请求失败
        private const val CODE_NET_FAILED = 1007 // 网络错误

        private const val CODE_USER_BANNED = 1032 // 已被封禁
        private const val CODE_REQUEST_FREQUENT = 1031 // 请求过于频繁
        @JvmStatic
        fun get(): ShanYanSdkHelper? {
            // Returns null until init has been called at least once.
            return sInstance
        }

        @JvmStatic
        fun init(context: Context, appId: String): ShanYanSdkHelper {
            // Runs before the constructor, so it comes ahead of the initialization call in the
            // init block.
            OneKeyLoginManager.f().z(true)
            // Each init builds a new instance whose init block starts SDK initialization again;
            // sInstance always points at the latest one.
            return ShanYanSdkHelper(context, appId).also {
                sInstance = it
            }
        }
    }

    /**
     * Initialization starts during construction; the flags are updated later, from the callback.
     */
    init {
        OneKeyLoginManager.f().p(context, appId) { code, result ->
            log("初始化： code==$code  result==$result")
            if (code != CODE_INIT_SUCCESS) {
                initSuccess = false
            } else {
                initSuccess = true
                // The nested request is issued only after a CODE_INIT_SUCCESS result.
                OneKeyLoginManager.f().k { code, result ->
                    log("预取号： code==" + code + "   result==" + result)
                    preFetchSuccess = code == CODE_INIT_SUCCESS
                }
            }
        }
    }
}
