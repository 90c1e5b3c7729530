/*
 * Serves a mocked response body by reading an asset file from the app's assets line by line and
 * returning its text to the base mock. buildData is not used, because buildBody is overridden to
 * supply the text straight from the file.
 */
package com.evledex.nets.mock;

import androidx.annotation.NonNull;

import com.evledex.SygApp;
import com.evledex.tos.ResponseTO;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import okhttp3.Interceptor;

class AssetMock extends BaseMock<ResponseTO> {

    public final String url;
    public final String fileName;

    public AssetMock(String url, String fileName) {
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public String buildBody(Interceptor.Chain chain) {
        BufferedReader reader = null;
        try {
            InputStream open = SygApp.getInstance().getAssets().open(fileName);
            reader = new BufferedReader(
                    new InputStreamReader(open));
            String line;
            StringBuilder builder = new StringBuilder();
            // readLine strips each line ending and a '\n' is added back, so "\r\n" endings become
            // '\n' and the text always ends with a newline.
            while ((line = reader.readLine()) != null) {
                builder.append(line).append('\n');
            }
            return builder.toString();
        } catch (IOException e) {
            // ignore
        } finally {
            // Closing the reader also closes the wrapped asset stream.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only when opening or reading the asset fails, in which case the response carries
        // an empty body.
        return "";
    }

    @Override
    public ResponseTO buildData(Interceptor.Chain chain) {
        return null;
    }

    @NonNull
    @Override
    public String getUrl() {
        return url;
    }
}
