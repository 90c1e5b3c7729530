/*
 * Decides which OAID certificate text to hand out: a certificate fetched from the server comes
 * first, then one saved in shared preferences, then an asset file named after the package.
 * canUpdateCert starts the asynchronous fetch, and its callback sends both success and failure
 * into onRemoteCertLoaded. That method sets remoteCert and certUpdatedFromRemote, saves the
 * certificate, and calls OaidFacade.getOaid again so subclasses get a fresh result through
 * onRefreshOaidResult. The companion stores certificate metadata and merges an asset JSON with an
 * expiry saved after a remote load.
 */
package com.evledex.oaidfacade

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evledex.oaidfacade.net.ApiHelper
import com.evledex.oaidfacade.net.BaseTO
import com.evledex.oaidfacade.net.GsonHttpCallback
import com.evledex.oaidfacade.net.HttpHelper
import com.evledex.oaidfacade.net.OaidCertTO
import java.io.IOException
import java.text.SimpleDateFormat
import kotlin.comparisons.compareValues

/**
 * 参考证书的加载逻辑, 优先使用服务端返回的证书, 没有则使用本地保存的证书或assets目录下的证书
 * 后台接口见[ApiHelper.getUpdateCertApi]
 */
abstract class SampleOaidCertProvider(@JvmField protected val context: Context) : OaidCertProvider {

    /**
     * 证书从远程服务加载完毕, 是否成功, 如果为空表示还没加载完毕
     */
    @JvmField
    protected var certUpdatedFromRemote: Boolean? = null

    /**
     * 远程证书, 从服务中加载
     */
    @JvmField
    protected var remoteCert: String? = null

    /**
     * Returns true and starts a fetch each time it is called while no result is recorded; once
     * onRemoteCertLoaded has run, whether it succeeded or not, it returns false.
     */
    override fun canUpdateCert(): Boolean {
        if (certUpdatedFromRemote != null) {
            return false
        }
        loadCertFromRemote()
        return true
    }

    /**
     * False both while the fetch is pending (null) and after a failed or empty fetch.
     */
    override fun certUpdated(): Boolean {
        return certUpdatedFromRemote == true
    }

    open fun loadCertFromRemote() {
        val api = ApiHelper.getUpdateCertApi(context)
        val type = object : TypeToken<BaseTO<OaidCertTO>>() {}
        HttpHelper.submit(
            api.url,
            ApiHelper.getHeaders(),
            api.getEncryptParams(),
            object : GsonHttpCallback<BaseTO<OaidCertTO>>(type.type) {
                override fun onSuccess(result: BaseTO<OaidCertTO>) {
                    onRemoteCertLoaded(result.data)
                }

                // A failure is treated as a missing certificate, so certUpdatedFromRemote becomes
                // false rather than staying null.
                override fun onFailure(errCode: Int, msg: String?) {
                    onRemoteCertLoaded(null)
                }
            }
        )
    }

    /**
     * Metadata is saved whenever a body arrives, even with empty content; only non-empty content
     * counts as an update, is persisted and triggers the extra OAID request.
     */
    fun onRemoteCertLoaded(certTO: OaidCertTO?) {
        log("onRemoteCertLoaded: $certTO")
        if (certTO != null) {
            saveCertInfo(context, certTO)
        }
        remoteCert = certTO?.content
        certUpdatedFromRemote = !remoteCert.isNullOrEmpty()
        if (certUpdatedFromRemote == true) {
            saveCert(remoteCert!!)
            OaidFacade.getOaid(context, object : OaidCallback {
                override fun onOaidResult(
                    code: Int,
                    msg: String?,
                    oaid: String?,
                    vaid: String?,
                    aaid: String?
                ) {
                    log("onRemoteCertLoaded, getOaid onOaidResult($code, $msg, $oaid, $vaid, $aaid)")
                    // Results with code 198 are dropped here and never reach onRefreshOaidResult.
                    if (code == 198) {
                        return
                    }
                    onRefreshOaidResult(code, msg, oaid, vaid, aaid)
                }

            })
        }
    }

    /**
     * Before the fetch finishes, or after it fails, remoteCert is null, so the local sources are
     * used.
     */
    override fun loadCert(): String? {
        return remoteCert ?: loadCertFromLocal()
    }

    open fun loadCertFromLocal(): String? {
        // loadFromAssetFile returns an empty string, not null, when the asset cannot be opened, so
        // callers may receive "".
        return loadSavedCert() ?: loadFromAssetFile(context, "${context.packageName}.cert.pem")
    }

    open fun loadSavedCert(): String? {
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE)
            .getString(spCertKeyName, null)
    }

    open fun saveCert(newCert: String) {
        context.getSharedPreferences(spName, Context.MODE_PRIVATE)
            .edit()
            .putString(spCertKeyName, newCert)
            .apply()
    }

    /**
     * Can be overridden to store the certificate elsewhere; the certificate metadata in the
     * companion always uses the default preference file.
     */
    open val spName: String = spNameDefault

    open val spCertKeyName: String = spCertKeyNameDefault

    /**
     * 远程证书更新成功后会再调一次OaidFacade.getOaid(), 结果码不是198时回调这里
     */
    abstract fun onRefreshOaidResult(
        code: Int,
        msg: String?,
        oaid: String?,
        vaid: String?,
        aaid: String?
    )

    companion object {

        private const val assetCertInfo = "oaidcert.json"

        private const val spCertInfo = "cert_info"

        private const val spNameDefault = "oaidFacade"

        private const val spCertKeyNameDefault = "remote_cert"

        /**
         * 从assets目录下加载文件
         */
        @JvmStatic
        fun loadFromAssetFile(
            context: Context,
            assetFileName: String
        ): String? {
            return try {
                context.assets.open(assetFileName).bufferedReader().use {
                    it.readText()
                }
            } catch (e: IOException) {
                // loadCertInfo checks this empty result with TextUtils.isEmpty.
                log("loadFromAssetFile failed")
                ""
            }
        }

        @JvmStatic
        private fun formatDate(date: Long, fmt: String): String {
            val dateFormat = SimpleDateFormat(fmt)
            return dateFormat.format(date)
        }

        // Starts from the asset JSON, and a parse failure yields an empty OaidCertTO. A saved
        // newExpireDate above zero is formatted as yyyy-MM-dd and replaces expireDate; a zero
        // value or unparsable saved JSON keeps the asset expiry.
        @JvmStatic
        internal fun loadCertInfo(context: Context): OaidCertTO? {
            val s = loadFromAssetFile(context, assetCertInfo)
            if (TextUtils.isEmpty(s)) {
                return null
            }
            var oaidCertTO: OaidCertTO?
            try {
                oaidCertTO = Gson().fromJson(s, OaidCertTO::class.java)
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
                oaidCertTO = OaidCertTO()
            }
            val spString = context.getSharedPreferences(spNameDefault, Context.MODE_PRIVATE)
                .getString(spCertInfo, null)
            if (TextUtils.isEmpty(spString)) {
                return oaidCertTO;
            }
            var spCertTO: OaidCertTO? = null
            try {
                spCertTO = Gson().fromJson(spString, OaidCertTO::class.java)
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
            // compareValues orders null below any number, so a null newExpireDate fails this check
            // just like 0.
            if (spCertTO != null && compareValues(spCertTO.newExpireDate, 0L) > 0) {
                oaidCertTO!!.expireDate = formatDate(spCertTO.newExpireDate!!, "yyyy-MM-dd")
            }
            return oaidCertTO;
        }

        @JvmStatic
        internal fun saveCertInfo(context: Context, oaidCertTO: OaidCertTO) {
            context.getSharedPreferences(spNameDefault, Context.MODE_PRIVATE)
                .edit()
                .putString(spCertInfo, Gson().toJson(oaidCertTO))
                .apply()
        }
    }
}
