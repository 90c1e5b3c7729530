/*
 * Connects a payment WebView to the app. At construction it registers itself as a JavaScript
 * bridge named "AndroidClient". It sends URLs without a web scheme to deep links or external apps,
 * and it records the last finished URL for back handling. The page script calls onPayResult and
 * close, which post PayResultEvent on EventBus. close posts -1 only if no result has been posted
 * yet. setOrderAndMoney must run before a successful result so that tracking gets the order data.
 */
package com.evledex.uis.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.WebView
import com.evledex.tos.events.PayResultEvent
import com.evledex.util.DlAppUri
import com.evledex.util.LOG
import com.evledex.util.track.Tracker
import org.greenrobot.eventbus.EventBus

class PayWebHelper(private val activity: BaseActivity, private val webview: WebView) :
    PayJsInterface.JsPayActor {
    private var money: String = ""
    private var orderId: String = ""
    private var orderType: String = ""
    private var currentUrl: String = ""
    /**
     * Set by each posted result, so a later close() does not add a -1 event after a real outcome.
     */
    private var alreadyCallback = false
    private fun callbackPayment(status: Int) {
        alreadyCallback = true
        EventBus.getDefault().post(PayResultEvent(status))
    }

    fun onPageFinished(view: WebView, url: String) {
        currentUrl = url
    }

    fun destroy() {}
    fun onBackPressed(): Boolean {
        // On the result page the press is not consumed, so the activity closes instead of going
        // back in the page history.
        if (isPayResultPage(currentUrl)) {
            return false
        }
        if (webview.canGoBack()) {
            webview.goBack()
            return true
        }
        return false
    }

    fun shouldOverrideUrlLoading(
        view: WebView,
        url: String
    ): Boolean {
        LOG.logInfo(TAG, url)
        val prefixList = arrayOf("http:", "https:", "file:")
        var result = true
        for (prefix in prefixList) {
            if (url.startsWith(prefix)) {
                result = false
                break
            }
        }
        if (result) {
            // 非网页链接交给外部应用处理
            if (DlAppUri.openDeepLink(url)) {
                return true
            }
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (intent.resolveActivity(activity.packageManager) != null) {
                // If no deep link or activity handles the URL, nothing opens, but the load is
                // still cancelled.
                activity.startActivity(intent)
            }
        }
        return result
    }

    init {
        // This runs at construction, so the bridge is registered before PayWebActivity loads the
        // first URL.
        val jsInterface = PayJsInterface(this)
        webview.addJavascriptInterface(jsInterface, "AndroidClient")
    }

    override fun close() {
        LOG.logInfo(TAG, "js call close()")
        if (!alreadyCallback) {
            callbackPayment(-1)
        }
        activity.finish()
    }

    override fun onPayResult(result: String?) {
        LOG.logInfo(TAG, "js call onPayResult($result)")
        // "1" maps to status 1, and any other value, null included, maps to 0. Only status 1 is
        // tracked.
        callbackPayment(if ("1" == result) 1 else 0)
        if ("1" == result) {
            Tracker.trackUserInfo(
                money,
                orderId,
                orderType
            )
        }
    }

    private fun isPayResultPage(url: String?): Boolean {
        return if (TextUtils.isEmpty(url)) {
            false
        } else url!!.contains("/gamebox-pay/payment-status.html")
    }

    fun setOrderAndMoney(money: String, orderId: String, orderType: String) {
        this.money = money
        this.orderId = orderId
        this.orderType = orderType
    }

    companion object {
        private const val TAG = "payWebHelper"

        @JvmStatic
        fun isAliPayInstalled(context: Context): Boolean {
            // An app counts as installed if some activity can handle this scheme URI.
            val uri = Uri.parse("alipays://platformapi/startApp")
            val it = Intent(Intent.ACTION_VIEW, uri)
            val componentName = it.resolveActivity(context.packageManager)
            return componentName != null
        }

        @JvmStatic
        fun isWxInstall(context: Context): Boolean {
            val pm = context.packageManager
            // Scans all installed packages for an exact package-name match.
            return pm.getInstalledPackages(0).find { "com.tencent.mm" == it.packageName } != null
        }
    }
}
