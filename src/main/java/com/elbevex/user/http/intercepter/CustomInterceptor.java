/*
 * Logs each call: the method, url and request body before it proceeds, then either the failure or
 * the status, the elapsed milliseconds and up to 64 KiB of the response body. peekBody copies the
 * bytes without consuming them, so the returned response can still be read in full downstream.
 */
package com.elbevex.user.http.intercepter;

import com.elbevex.user.utils.Logger;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * 网络日志：打印每个请求的方法、地址、请求体，以及返回码、耗时和返回内容（Logger未开启时不输出）
 */
public class CustomInterceptor implements Interceptor {

    private static final String TAG = "HTTP";

    /**
     * Bodies longer than this are cut in the log; the response itself is not changed.
     */
    private static final long MAX_LOG_BODY = 64 * 1024;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Logger.d(TAG, "--> " + request.method() + " " + request.url() + " " + bodyOf(request.body()));
        // nanoTime is monotonic, so the elapsed time is unaffected by changes to the wall clock.
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Logger.e(TAG, "<-- HTTP FAILED " + request.url() + " " + e);
            // Rethrown unchanged, so the caller sees the same failure that was logged.
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        // Reads at most MAX_LOG_BODY bytes. A 100 KiB response logs only its first 64 KiB.
        String body = response.body() == null ? "" : response.peekBody(MAX_LOG_BODY).string();
        Logger.d(TAG, "<-- " + response.code() + " " + request.url() + " (" + tookMs + "ms) " + body);
        return response;
    }

    private static String bodyOf(RequestBody body) {
        if (body == null) {
            return "";
        }
        try {
            long length = body.contentLength();
            // Large, unknown-length (e.g. file upload) and one-shot bodies are not read for the log.
            if (body.isOneShot() || length < 0 || length > MAX_LOG_BODY) {
                return "(" + length + "-byte body)";
            }
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            // The bytes are decoded as UTF-8 whatever charset the request declares.
            return buffer.readUtf8();
        } catch (IOException e) {
            return "(body unreadable)";
        }
    }
}
