package com.evledex.nets;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 该拦截器把表单参数中的表情符号替换为[emoji]标签
 */
public class EmojiRemoveInterceptor implements Interceptor {
    public static final char[] EMOJI_TAG = {'[', 'e', 'm', 'o', 'j', 'i', ']'};

    public final void writeEmojiTag(char[] dst, int offset) {
        for (char c : EMOJI_TAG) {
            dst[offset++] = c;
        }
    }

    public final boolean isInvalidXmlChar(char c) {
        return c != '\u0000' &&
                c != '\t' &&
                c != '\n' &&
                c != '\r' &&
                (c < ' ' || c > '\ud7ff') &&
                (c < '\ue000' || c > '\ufffd') &&
                (c < Character.MIN_SUPPLEMENTARY_CODE_POINT || c > Character.MAX_CODE_POINT);
    }

    /**
     * 返回空的话，代表没有表情符号
     */
    public final String removeEmoji(String value) {
        final char[] chars = value.toCharArray();
        int emojisCount = 0;
        for (int i = 0; i < chars.length; i++) {
            if (isInvalidXmlChar(chars[i])) {
                emojisCount++;
                if (isSurrogatePairAt(chars, i)) {
                    i++;
                }
            }
        }
        if (emojisCount == 0) {
            return null;
        }
        //每个emoji转换成标签[emoji]
        char[] noEmojis = new char[chars.length + emojisCount * (EMOJI_TAG.length - 1)];
        int offset = 0;
        for (int i = 0; i < chars.length; i++) {
            char charInChars = chars[i];
            if (isInvalidXmlChar(charInChars)) {
                writeEmojiTag(noEmojis, offset);
                offset += EMOJI_TAG.length;
                if (isSurrogatePairAt(chars, i)) {
                    i++;
                }
            } else {
                noEmojis[offset++] = charInChars;
            }
        }
        return new String(noEmojis, 0, offset);
    }

    private static boolean isSurrogatePairAt(char[] chars, int i) {
        return Character.isHighSurrogate(chars[i]) && i + 1 < chars.length
                && Character.isLowSurrogate(chars[i + 1]);
    }

    /**
     * 这里替换了emoji符号
     */
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().encodedPath();
        RequestBody requestBody = request.body();
        if (!ParamsEncryptInterceptor.encryptParams.containsKey(url) ||
                !(requestBody instanceof FormBody)) {
            return chain.proceed(request);
        }
        FormBody formBody = (FormBody) requestBody;
        int paramsNum = formBody.size();
        if (paramsNum == 0) {
            return chain.proceed(request);
        }
        Request.Builder newRequestBuilder = request.newBuilder();
        FormBody.Builder newBodyBuilder = new FormBody.Builder();
        for (int i = 0; i < paramsNum; i++) {
            String key = formBody.name(i);
            String value = formBody.value(i).trim();
            String value2 = removeEmoji(value);
            if (value2 != null) {
                value = value2;
            }
            newBodyBuilder.add(key, value);
        }
        newRequestBuilder.post(newBodyBuilder.build());
        return chain.proceed(newRequestBuilder.build());
    }
}
