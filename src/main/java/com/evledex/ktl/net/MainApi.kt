/*
 * Declares the app's Retrofit endpoints as suspend functions, each returning a ResponseTO wrapper.
 * Form-encoded calls repeat their field names in @EncryptParams.
 */
package com.evledex.ktl.net

import com.evledex.nets.EncryptParams
import com.evledex.tos.FeedbackListTo
import com.evledex.tos.PageTO
import com.evledex.tos.ResponseTO
import com.evledex.tos.TaskProgressTo
import com.evledex.tos.box.HomeIndexTO
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MainApi {
    companion object {
        const val BASE_URL = "https://app-api.example/"
    }

    @FormUrlEncoded
    @EncryptParams("missionId")
    @POST("welfare/gameSimpleMissionProgress")
    suspend fun taskProgress(@Field("missionId") id: Int): ResponseTO<TaskProgressTo?>

    @POST("app/index")
    suspend fun getIndexData(): ResponseTO<HomeIndexTO>


    @FormUrlEncoded
    @EncryptParams("appName", "desc")
    @POST("search/notFind")
    suspend fun requestNewGame(@Field("appName") appName: String,
                               @Field("desc") desc: String
    ): ResponseTO<*>

    /**
     * Paged listing: the result wraps a PageTO of FeedbackListTo items for the given pn and ps.
     */
    @FormUrlEncoded
    @EncryptParams("pn", "ps")
    @POST("system/feedbackList")
    suspend fun getFeedbackList(@Field("pn") pn: Int,
                                @Field("ps") ps: Int
    ): ResponseTO<PageTO<FeedbackListTo>>

}
