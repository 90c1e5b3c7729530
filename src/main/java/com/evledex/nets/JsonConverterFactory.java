/*
 * Gson-based Retrofit converters. Outgoing bodies are written as UTF-8 JSON. Incoming bodies are
 * read as UTF-8 text, decrypted when they do not start with '{', and parsed leniently. When the
 * result is a BaseResultTO, its code triggers side effects: 302 logs out and posts LogoutEvent,
 * 2013 posts UpdateEvent, and 440 reparses the body for verification parameters and throws
 * NeedValidCodeException, so the subscriber receives an error instead of a value.
 */
package com.evledex.nets;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.evledex.datas.AccountManager;
import com.evledex.tos.BaseResultTO;
import com.evledex.tos.ResponseTO;
import com.evledex.tos.events.LogoutEvent;
import com.evledex.tos.events.UpdateEvent;
import com.evledex.util.UiUtil;
import com.evledex.util.validcode.NeedValidCodeException;
import com.evledex.util.validcode.ValidCodeHelper;
import com.calvenia.gamebox.sdk.util.DgCodecUtil;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 自定义的Json转换工厂：响应先解密，再按结果码处理登录失效、强制升级和验证码
 */
public class JsonConverterFactory extends Converter.Factory {

    public static final String TAG = "JsonConverterFactory";

    public final Gson gson;

    public static JsonConverterFactory createDefault() {
        return new JsonConverterFactory(new Gson());
    }

    public static JsonConverterFactory createWithGson(Gson gson) {
        return new JsonConverterFactory(gson);
    }

    /**
     * Private so that instances come only from the two factory methods; a null Gson fails here
     * rather than at the first conversion.
     */
    private JsonConverterFactory(Gson gson) {
        if (gson == null)
            throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonRequestBodyConverter<>(gson, adapter);
    }

    @Nullable
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(
            Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonResponseBodyConverter<>(gson, adapter);
    }

    public static class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

        public static final MediaType MEDIA_TYPE_JSON = MediaType.get("application/json; charset=UTF-8");
        public static final Charset UTF8_CHARSET = StandardCharsets.UTF_8;

        public final Gson gson;
        public final TypeAdapter<T> adapter;

        public JsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            // The value is written into an in-memory okio Buffer through a UTF-8 writer. Closing
            // the JsonWriter flushes the writer into the buffer, which must happen before
            // readByteString, or the body could come out short.
            Buffer buffer = new Buffer();
            OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF8_CHARSET);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            jsonWriter.close();
            return RequestBody.create(MEDIA_TYPE_JSON, buffer.readByteString());
        }

    }

    public class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        public final Gson gson;
        public final TypeAdapter<T> adapter;

        public JsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        public final Reader toReader(String value) {
            return new StringReader(value);
        }

        @Override
        public T convert(ResponseBody responseBody) throws IOException {
            // bytes() reads the whole body into memory and closes it, so the body cannot be read
            // again.
            byte[] bytes = responseBody.bytes();
            String oldVal = new String(bytes, StandardCharsets.UTF_8);
            // 不以{开头的视为密文，先解密
            String value = !TextUtils.isEmpty(oldVal) && !oldVal.startsWith("{") ?
                    DgCodecUtil.decryptString(oldVal) :
                    oldVal;
            // A null from decryption is replaced by "{}", so the adapter builds an object with
            // default fields instead of failing.
            if (value == null) {
                value = "{}";
            }
            Reader reader = toReader(value);
            JsonReader jsonReader = gson.newJsonReader(reader);
            // Lenient mode accepts relaxed JSON such as unquoted names or single-quoted strings.
            jsonReader.setLenient(true);
            try {
                T result = adapter.read(jsonReader);
                if (result instanceof BaseResultTO) {
                    int resultCode = ((BaseResultTO) result).getCode();

                    //登录失效，直接退出登录
                    if (resultCode == 302) {
                        // The toast and logout come before the event, so LogoutEvent subscribers
                        // run after AccountManager.logout has been called.
                        UiUtil.showToast("登录已失效，请重新登录");
                        AccountManager.logout();
                        EventBus.getDefault().post(new LogoutEvent());
                    }
                    //强制升级
                    if (resultCode == 2013) {
                        EventBus.getDefault().post(new UpdateEvent());
                    }
                    //需要验证码
                    if (resultCode == 440) {
                        //从响应中解析验证码参数
                        Type type = new TypeToken<ResponseTO<ValidCodeHelper.ValidInParams>>() {
                        }.getType();
                        // The same body text is parsed a second time as ResponseTO<ValidInParams>,
                        // independent of T, to read its data field. The exception leaves convert
                        // through the finally block, and the parsed result is never returned.
                        ResponseTO<ValidCodeHelper.ValidInParams> responseTO = gson.fromJson(value, type);
                        ValidCodeHelper.ValidInParams params = responseTO.getData();
                        throw new NeedValidCodeException(params);
                    }
                }
                return result;
            } finally {
                // Both readers are closed whether parsing succeeds, fails or throws
                // NeedValidCodeException.
                reader.close();
                jsonReader.close();
            }
        }

    }
}
