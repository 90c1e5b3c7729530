/*
 * Turns a stored download URL into a usable one. Empty values and values already starting with
 * "http" are returned unchanged. Other values are 3DES-decrypted, and an "f" query parameter with
 * a fixed value is added when the decrypted URL lacks one.
 */
package com.evledex.download;

import android.net.Uri;
import android.text.TextUtils;

import com.evledex.SygApp;
import com.evledex.util.ThreeDESUtil;

public class UrlParseUtil {
    public static String secretKey;

    public static String getSecretKey() {
        // The key is set on the first call and kept in the static field for later calls.
        if (secretKey == null) {
            SygApp.getInstance();
            secretKey = "YOUR_URL_DECRYPT_KEY";
        }
        return secretKey;
    }

    public static String decryptUrl(String url) {
        if (TextUtils.isEmpty(url)
                || url.startsWith("http")) {
            return url;
        } else {
            SygApp.getInstance();
            url = ThreeDESUtil.decrypt("YOUR_URL_DECRYPT_KEY", url);
            // An empty decryption result is returned as is, without the query step.
            if (!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                String source = uri.getQueryParameter("f");
                if (TextUtils.isEmpty(source)) {
                    Uri.Builder uriBuilder = uri.buildUpon();
                    uriBuilder.appendQueryParameter("f", "sampleapp");
                    uri = uriBuilder.build();
                }
                return uri.toString();
            }
            return url;
        }
    }
}
