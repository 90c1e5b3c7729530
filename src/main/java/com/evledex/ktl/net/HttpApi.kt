package com.evledex.ktl.net

import api.ApiPath
import com.evledex.nets.EncryptParams
import com.evledex.nets.JsonConverterFactory
import com.evledex.nets.SygNet
import com.evledex.util.GsonUtil
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import util.ParamJoiner

class HttpApi {
    private val apis: List<Class<MainApi>> = listOf(MainApi::class.java)
    private lateinit var httpClient: OkHttpClient
    private lateinit var mainApi: MainApi
    private fun <T> create(baseUrl: String, clazz: Class<T>): T {
        return Retrofit.Builder().baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(
                JsonConverterFactory.createWithGson(
                    GsonUtil.getGson()
                )
            )
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.d()
            )
            .build()
            .create(clazz)
    }

    // Maps each annotated API path to the names of the parameters that get encrypted
    private fun initEncrypt(pMap: MutableMap<String, List<String>>) {
        for (api in apis) {
            for (m in api.methods) {
                val post = m.getAnnotation(ApiPath::class.java)
                val encryptParams =
                    m.getAnnotation(EncryptParams::class.java)
                if (post != null && encryptParams != null) {
                    pMap[ParamJoiner.join("", post.value)] =
                        encryptParams.value.asList()
                }
            }
        }
    }

    private fun initHttpClient() {
        httpClient = SygNet.get().initClient()
    }

    private fun initMainApi() {
        mainApi = create("", MainApi::class.java)
    }

    companion object {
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
        initHttpClient()
        initMainApi()
    }
}
