/*
 * Builds signed requests for the certificate-update endpoint. When the object loads, it scans its
 * own fields for SignKeys and maps each annotated field's string value, which is an API path, to
 * that key list. appendSignParam looks up the list for a path and collects the named parameter
 * values in annotation order. It then stores the result of CodecUtil.signParam under "sign".
 * getUpdateCertApi fills the parameters, signs them with a key=value transform and wraps them with
 * the full URL in an ApiEntity.
 */
package com.evledex.oaidfacade.net

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.evledex.oaidfacade.SampleOaidCertProvider
import com.evledex.oaidfacade.log
import java.util.Arrays

@SuppressLint("StaticFieldLeak")
object ApiHelper {
    private var sContext: Context? = null
    private val BASE_HOST =
            arrayOf("https://api.example/")
    private val BASE_URL = BASE_HOST[0]

    @SignKeys(
            "expireDate",
            "oaidVersion",
            "packageName",
            "timestamp"
    )
    private val UPDATE_CERT_URL = "api/misc/checkOaidCert"
    /**
     * Maps an API path, not a field name, to its ordered sign keys; it is filled once by the init
     * block below.
     */
    private val sSignKeys: MutableMap<String, Array<String>> = HashMap()

    /**
     * This runs after the property initializers above it, so UPDATE_CERT_URL and sSignKeys already
     * hold values; placed above them, it would find them unset.
     */
    init {
        // Collect the sign keys declared on annotated API path fields
        for (f in ApiHelper::class.java.declaredFields) {
            if (f.isAnnotationPresent(SignKeys::class.java)) {
                val keys =
                        f.getAnnotation(SignKeys::class.java) ?: continue
                try {
                    f.isAccessible = true
                    // Object properties are backed by static fields, so the field is read with a
                    // null receiver; for UPDATE_CERT_URL this yields "api/misc/checkOaidCert".
                    val api = f[null] as String
                    if (!TextUtils.isEmpty(api)) {
                        sSignKeys[api] = arrayOf(*keys.value)
                    }
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 追加签名参数,返回参数集
     */
    private fun appendSignParam(
            context: Context,
            api: String,
            inParams: MutableMap<String, String?>?, customSignHandler: CustomSignHandler? = null
    ): MutableMap<String, String?> {
        // A non-null caller map is used and modified in place, so the caller's own map also
        // receives the "sign" entry.
        val params =
                inParams ?: HashMap()
        // Starts from the common sign values, which are empty because getCommonSignParams returns
        // an empty map.
        val signValues = getCommonSignValues()
        val signkeys = getSignKeys(api)
        if (signkeys != null && signkeys.isNotEmpty()) {
            for (signKey in signkeys) {
                var value = params[signKey]
                if (customSignHandler != null){
                    value = customSignHandler.transform(signKey, value)
                }
                // These rules apply after any transform, so null becomes "" and a transformed
                // "name=value" longer than 100 characters keeps only its first 100.
                if (value == null) {
                    value = ""
                } else if (value.length > 100) {
                    value = value.substring(0, 100)
                }
                signValues.add(value)
            }
        }
        val signs =
                signValues.toTypedArray()
        log("sign:" + Arrays.toString(signs))
        val sign: String? =
                CodecUtil.signParam(*signs)
        params["sign"] = sign
        return params
    }
    @JvmStatic
    fun init(context: Context) {
        sContext = context.applicationContext
    }

    private fun getCommonParams(): Map<String, String?> {
        return getCommonSignParams()
    }

    private fun getCommonSignParams(): Map<String, String?> {
        val params: Map<String, String?> =
            LinkedHashMap()
        return params
    }

    private fun getCommonSignValues(): MutableList<String?> {
        val values: MutableList<String?> =
                ArrayList()
        val params: Map<String, String?> =
                getCommonSignParams()
        for (key in params.keys) {
            values.add(params[key])
        }
        return values
    }

    @JvmStatic
    fun getHeaders(): Map<String, String> {
        val headers: MutableMap<String, String> =
                HashMap(1)
        // Each call returns a new map holding only the header PF=1.
        headers["PF"] = "1"
        return headers
    }

    /**
     * Returns null when no keys were registered, when the path is empty or when the path is
     * unknown; the signature then covers only the common values.
     */
    private fun getSignKeys(api: String): Array<String>? {
        return if (sSignKeys.isEmpty()) {
            null
        } else {
            if (!TextUtils.isEmpty(api)) sSignKeys[api] else null
        }
    }
    @JvmStatic
    fun getUpdateCertApi(context: Context): ApiEntity {
        val params: MutableMap<String, String?> =
                getCommonParams().toMutableMap()
        val certInfo =
                SampleOaidCertProvider.loadCertInfo(context)
        if (certInfo != null) {
            // These keys are set only when stored cert info exists; otherwise they are absent, and
            // the transform below signs the text "expireDate=null".
            params["expireDate"] = certInfo.expireDate ?: ""
            params["oaidVersion"] = certInfo.oaidVersion ?: ""
        }
        params["packageName"] = context.packageName
        // Milliseconds since the epoch, written as a decimal string.
        params["timestamp"] = System.currentTimeMillis().toString()
        val api = UPDATE_CERT_URL
        return ApiEntity(
                "$BASE_URL$api",
                appendSignParam(context, api, params, object : CustomSignHandler{
                    // Each signed value becomes "name=value"; for example, a package name com.demo
                    // is signed as "packageName=com.demo".
                    override fun transform(signKey: String?, value: String?): String {
                        return "$signKey=$value"
                    }

                })
        )
    }
    interface CustomSignHandler{
        fun transform(signKey: String?, value: String?): String?
    }
}
