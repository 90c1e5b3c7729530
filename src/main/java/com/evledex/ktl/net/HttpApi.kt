/*
 * Builds one Retrofit-backed MainApi on a shared HTTP client and exposes it statically through a
 * companion-held instance. Construction obtains the client first, then creates the API with it.
 * The companion can also fill a map of POST paths to the parameter names marked for encryption.
 */
package com.evledex.ktl.net

import com.evledex.nets.EncryptParams
import com.evledex.nets.JsonConverterFactory
import com.evledex.nets.SygNet
import com.evledex.util.GsonUtil
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.http.POST

class HttpApi {
    private val apis: List<Class<MainApi>> = listOf(MainApi::class.java)
    private lateinit var httpClient: OkHttpClient
    private lateinit var mainApi: MainApi
    /**
     * Each call builds a new Retrofit with the shared client, a Gson-based JSON converter and an
     * RxJava2 call adapter, so httpClient must be set first.
     */
    private fun <T> create(baseUrl: String, clazz: Class<T>): T {
        return Retrofit.Builder().baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(
                JsonConverterFactory.createWithGson(
                    GsonUtil.getGson()
                )
            )
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.create()
            )
            .build()
            .create(clazz)
    }

    // Maps each annotated API path to the names of the parameters that get encrypted
    private fun initEncrypt(pMap: MutableMap<String, List<String>>) {
        for (api in apis) {
            for (m in api.methods) {
                val post = m.getAnnotation(POST::class.java)
                val encryptParams =
                    m.getAnnotation(EncryptParams::class.java)
                if (post != null && encryptParams != null) {
                    // Keys get a leading slash, so @POST("game/list") becomes "/game/list"; a
                    // later method with the same path overwrites the earlier entry.
                    pMap["/${post.value}"] =
                        encryptParams.value.asList()
                }
            }
        }
    }

    private fun initHttpClient() {
        httpClient = SygNet.getInstance().initHttpClient()
    }

    private fun initMainApi() {
        mainApi = create(MainApi.BASE_URL, MainApi::class.java)
    }

    companion object {
        /**
         * Created once when the companion is first used, which runs the init block.
         */
        private var api =
            HttpApi()

        @JvmStatic
        fun initEncryptParams(pMap: MutableMap<String, List<String>>) {
            api.initEncrypt(pMap)
        }

        fun main(): MainApi {
            return api.mainApi
        }
    }

    init {
        // Must precede initMainApi because create reads the lateinit httpClient.
        initHttpClient()
        initMainApi()
    }
}
