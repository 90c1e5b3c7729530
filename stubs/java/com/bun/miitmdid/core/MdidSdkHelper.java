package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

/**
 * Stand-in for the MSA OAID SDK (the device's OAID service: not served, and no device here). It
 * keeps the SDK's certificate rule: without a certificate issued for this package InitSdk answers
 * the certificate error; with one it answers "result later" and, like a device without an OAID
 * provider, never calls the listener, so the caller's own timeout ends the lookup.
 */
public class MdidSdkHelper {
    public static final int INIT_INFO_RESULT_DELAY = 1008610;
    public static final int INIT_ERROR_CERT_ERROR = 1008616;

    private static volatile String cert;

    public static boolean InitCert(Context context, String certContent) {
        boolean valid = certContent != null && certContent.contains("BEGIN CERTIFICATE")
                && certContent.contains(context.getPackageName());
        cert = valid ? certContent : null;
        return valid;
    }

    public static int InitSdk(Context context, boolean isLog, IIdentifierListener listener) {
        return cert == null ? INIT_ERROR_CERT_ERROR : INIT_INFO_RESULT_DELAY;
    }
}
