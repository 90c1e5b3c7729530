/*
 * Retrofit interface with one form-encoded POST that sends bid and type and returns an RxJava
 * Observable of a privacy-update response, plus default field values and the base URL.
 */
package com.evledex.nets;

import com.evledex.tos.PrivacyUpdateTO;
import com.evledex.tos.ResponseTO;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AntiAddictionApi {
    int defaultBid = 9;
    int defaultType = 0;
    /**
     * ParamsEncryptInterceptor gives requests to this host only the PF header, with no signed
     * headers.
     */
    String baseUrl = "https://antiaddiction.example/";

    @FormUrlEncoded
    @POST("uapp/checkUpdate")
    Observable<ResponseTO<PrivacyUpdateTO>> checkUpdate(@Field(value = "bid") int bid, @Field(value = "type") int type);
}
