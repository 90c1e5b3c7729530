package com.evledex.nets;

import b1.c_2;
import b1.e;
import b1.o_2;

import com.evledex.tos.PrivacyUpdateTO;
import com.evledex.tos.ResponseTO;

import io.reactivex.Observable;

public interface AntiAddictionApi {
    int defaultBid = 9;
    int defaultType = 0;
    /**
     * ParamsEncryptInterceptor recognises this host and sends its requests with only the PF
     * header, unsigned.
     */
    String baseUrl = "https://antiaddiction.example/";

    @e
    @o_2("uapp/checkUpdate")
    Observable<ResponseTO<PrivacyUpdateTO>> checkUpdate(@c_2(value = "bid") int bid, @c_2(value = "type") int type);
}
