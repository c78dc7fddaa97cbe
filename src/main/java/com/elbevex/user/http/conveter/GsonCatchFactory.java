/*
 * Adapts Retrofit bodies to and from JSON with one shared Gson instance. Request objects are
 * serialized by their declared type. Responses are read in full into a string and parsed first as
 * an object envelope. Codes 4001 and 4002 throw IErrorException before any mapping. If mapping
 * fails, a success code turns into an error, and any other code degrades to an object holding only
 * code and msg. Bodies that are not JSON objects are mapped directly, and a failure there throws.
 */
package com.elbevex.user.http.conveter;

import com.elbevex.user.http.exception.IErrorException;
import com.elbevex.user.module.bean.Response;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson转换器，能容忍不规范的返回：data解析失败时仍读取code和msg，
 * 失败的返回照常交给HttpCallback处理；成功但data无法解析时按错误（"数据解析异常"）处理。
 * code为4001、4002时抛出带code的IErrorException，由HttpCallback弹窗提示。
 */
public class GsonCatchFactory extends Converter.Factory {

    /**
     * Every request body built by this factory is sent with this content type.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private final Gson gson;

    private GsonCatchFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * A plain Gson with no custom adapters, so the target types must map with default field-name
     * matching.
     */
    public static GsonCatchFactory create() {
        return new GsonCatchFactory(new Gson());
    }

    /**
     * Returns a converter for every type regardless of annotations. Retrofit uses the first
     * factory that returns non-null, so any factory added after this one never sees response
     * bodies.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new ResponseConverter(gson, type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) {
                return RequestBody.create(MEDIA_TYPE, gson.toJson(value, type));
            }
        };
    }

    private static final class ResponseConverter implements Converter<ResponseBody, Object> {

        private final Gson gson;
        private final Type type;

        ResponseConverter(Gson gson, Type type) {
            this.gson = gson;
            this.type = type;
        }

        @Override
        public Object convert(ResponseBody value) throws IOException {
            String json;
            // The body is drained into a string before anything else happens. The finally block
            // closes it even when string() throws.
            try {
                json = value.string();
            } finally {
                value.close();
            }
            JsonObject envelope = readEnvelope(json);
            if (envelope != null) {
                // A missing or non-primitive code becomes -1. For example, {"msg":"x"} gives code
                // -1 and msg "x", and then goes on to normal mapping.
                int code = envelope.has("code") && envelope.get("code").isJsonPrimitive()
                        ? envelope.get("code").getAsInt() : -1;
                String msg = envelope.has("msg") && envelope.get("msg").isJsonPrimitive()
                        ? envelope.get("msg").getAsString() : null;
                // Checked before the data is mapped, so these codes reach the caller even when the
                // rest of the body is malformed.
                if (code == 4001 || code == 4002) {
                    throw new IErrorException(code, msg);
                }
                try {
                    // Maps the tree that was already parsed, so the text is not parsed a second
                    // time.
                    return gson.fromJson(envelope, type);
                } catch (JsonParseException | NumberFormatException | IllegalStateException e) {
                    if (code == Response.SUCCESS) {
                        throw new IErrorException(code, "数据解析异常");
                    }
                    // Only code and msg are kept, so the failure is still reported to the caller.
                    JsonObject head = new JsonObject();
                    head.addProperty("code", code);
                    head.addProperty("msg", msg);
                    // The target type gets only code and msg. Its other fields keep their
                    // defaults, so the caller still receives the server's failure code and
                    // message.
                    return gson.fromJson(head, type);
                }
            }
            // Reached only when the body is not a JSON object, such as an array or a bare value. A
            // failure here carries code 0 from the one-argument constructor.
            try {
                return gson.fromJson(json, type);
            } catch (JsonParseException | NumberFormatException | IllegalStateException e) {
                throw new IErrorException("数据解析异常");
            }
        }

        /**
         * The body as a JSON object, or null when it is not one.
         */
        private static JsonObject readEnvelope(String json) {
            // Malformed text throws a subclass of JsonParseException, which is caught here and
            // becomes null, routing the body to the direct mapping path.
            try {
                JsonElement element = JsonParser.parseString(json);
                return element.isJsonObject() ? element.getAsJsonObject() : null;
            } catch (JsonParseException e) {
                return null;
            }
        }
    }
}
