/*
 * Shows a payment page in a WebView and hands page events to PayWebHelper. init reads the URL and
 * the order extras, builds the helper, and only configures and loads the WebView when the URL is
 * non-empty. The client objects send finished URLs and non-web links to the helper. Back presses
 * go to the helper first, and onDestroy detaches and destroys the WebView before releasing the
 * helper.
 */
package com.evledex.uis.activities

import android.annotation.TargetApi
import android.net.http.SslError
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.evledex.R
import com.evledex.databinding.AcPayResultBinding
import com.evledex.util.LOG

class PayWebActivity : BaseBindingActivity<AcPayResultBinding>() {

    /**
     * The bar stays visible while progress is below 100 and is hidden once the page reports 100.
     */
    private val webChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            binding.progressBar.progress = newProgress
            binding.progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
        }
    }
    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // The helper keeps this URL so its back handling can tell when the result page is
            // showing.
            payWebHelper.onPageFinished(view, url)
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // Cancelling aborts any load with a certificate error instead of continuing past it.
            handler.cancel()
        }

        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            // On API N and above, redirects are never overridden, so the WebView follows them
            // itself. Other requests go to the base method, which forwards to the String overload
            // below.
            return if (request.isRedirect) {
                false
            } else super.shouldOverrideUrlLoading(view, request)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String
        ): Boolean {
            // Returning true for an empty URL cancels the load.
            if (TextUtils.isEmpty(url)) {
                return true
            }
            // The helper returns false for http, https and file URLs, which stay in the WebView.
            // It returns true for any other scheme after trying to open it outside.
            return if (payWebHelper.shouldOverrideUrlLoading(view, url)) {
                true
            } else false
        }
    }
    private lateinit var firstUrl: String

    /**
     * Assigned in init before the early return, so onBackPressed and onDestroy can use it even
     * when no page was loaded.
     */
    private lateinit var payWebHelper: PayWebHelper

    override fun getLayoutRes(): Int {
        return R.layout.y
    }

    override fun init() {
        // Missing extras become empty strings, and an empty URL means the WebView is left blank
        // and unconfigured.
        firstUrl = intent.getStringExtra(KEY_URL) ?: ""
        val money = intent.getStringExtra(KEY_MONEY) ?: ""
        val orderId = intent.getStringExtra(KEY_ORDER_ID) ?: ""
        val orderType = intent.getStringExtra(KEY_ORDER_TYPE) ?: ""
        val webView = binding.webView
        payWebHelper = PayWebHelper(this, webView)
        payWebHelper.setOrderAndMoney(money, orderId, orderType)
        if (TextUtils.isEmpty(firstUrl)) {
            return
        }
        initWebView()
        webView.loadUrl(firstUrl)
    }

    private fun initWebView() {
        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.useWideViewPort = true //将图片调整到适合webView的大小
        webSettings.loadWithOverviewMode = true // 缩放至屏幕的大小
        webSettings.databaseEnabled = true
        webSettings.setGeolocationEnabled(true)
        // Web databases and geolocation permissions share one private app directory.
        val dir = this.getDir("database", MODE_PRIVATE).path
        webSettings.databasePath = dir
        webSettings.setGeolocationDatabasePath(dir)
        // 缓存
        webSettings.setAppCacheEnabled(true)
        val cache = this.getDir("cache", MODE_PRIVATE).path
        webSettings.setAppCachePath(cache)
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT // 缓存模式
        // 1024 * 1024 * 16 is 16,777,216 bytes, which is a 16 MiB cache limit.
        webSettings.setAppCacheMaxSize((1024 * 1024 * 16).toLong()) // 缓存大小
        webSettings.setAllowFileAccess(true)
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        // Compatibility mode lets an https page load some http subresources such as images.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        binding.webView.webChromeClient = (webChromeClient)
        binding.webView.webViewClient = (webViewClient)
        // Remote debugging of the page is switched on only for debug logging builds.
        if (LOG.debug) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }

    public override fun onDestroy() {
        // The WebView is cleared and removed from its parent before destroy() is called.
        binding.webView.removeAllViews()
        val parent = binding.webView.parent as ViewGroup
        parent.removeView(binding.webView)
        binding.webView.destroy()
        payWebHelper.destroy()
        super.onDestroy()
    }

    /**
     * Intent extra keys that the caller must set when it starts this activity.
     */
    companion object {
        const val KEY_URL = "key_url"
        const val KEY_MONEY = "key_money"
        const val KEY_ORDER_ID = "key_order_id"
        const val KEY_ORDER_TYPE = "key_order_type"
    }

    override fun onBackPressed() {
        // If the helper consumes the press by going back in the WebView history, the activity
        // stays open.
        if (payWebHelper.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }
}
