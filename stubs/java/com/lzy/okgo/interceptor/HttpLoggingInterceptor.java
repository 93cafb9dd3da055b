/*
 * Stand-in for the OkGo 3.x library (com.lzy.okgo), which Maven Central does not serve: an
 * okhttp3 interceptor that writes each request and response to java.util.logging under a tag.
 */
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /** NONE logs nothing; BODY logs the lines, headers and text bodies. */
    public enum Level {
        /**
         * Only NONE and BODY exist in this stub, while OkGo's own Level also has BASIC and
         * HEADERS, which log less than BODY does.
         */
        NONE,
        BODY
    }

    private volatile Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;
    private Logger logger;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        if (level == null) {
            throw new NullPointerException("printLevel == null. Use Level.NONE instead.");
        }
        printLevel = level;
    }

    /** The java.util.logging level the lines are logged at. */
    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    private void log(String message) {
        logger.log(colorLevel, message);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) {
            return chain.proceed(request);
        }

        logForRequest(request, chain.connection());

        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        logForResponse(response, tookMs);
        return response;
    }

    private void logForRequest(Request request, Connection connection) throws IOException {
        RequestBody requestBody = request.body();
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        log("--> " + request.method() + ' ' + request.url() + ' ' + protocol);
        if (requestBody != null && requestBody.contentType() != null) {
            log("\tContent-Type: " + requestBody.contentType());
        }
        logHeaders(request.headers());
        if (requestBody != null) {
            if (isPlaintext(requestBody.contentType())) {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                log("\tbody:" + buffer.readString(getCharset(requestBody.contentType())));
            } else {
                log("\tbody: maybe [binary body], omitted!");
            }
        }
        log("--> END " + request.method());
    }

    private void logForResponse(Response response, long tookMs) throws IOException {
        log("<-- " + response.code() + ' ' + response.message() + ' ' + response.request().url()
                + " (" + tookMs + "ms)");
        logHeaders(response.headers());
        ResponseBody body = response.body();
        if (body != null) {
            if (isPlaintext(body.contentType())) {
                // peekBody copies the bytes, so the caller can still read the body.
                log("\tbody:" + response.peekBody(Long.MAX_VALUE).string());
            } else {
                log("\tbody: maybe [binary body], omitted!");
            }
        }
        log("<-- END HTTP");
    }

    private void logHeaders(Headers headers) {
        for (int i = 0, count = headers.size(); i < count; i++) {
            log("\t" + headers.name(i) + ": " + headers.value(i));
        }
    }

    private static Charset getCharset(MediaType contentType) {
        Charset charset = contentType != null ? contentType.charset(UTF8) : UTF8;
        return charset == null ? UTF8 : charset;
    }

    /** Text, JSON, XML, HTML and form bodies are logged; anything else is skipped. */
    private static boolean isPlaintext(MediaType mediaType) {
        if (mediaType == null) {
            return false;
        }
        if ("text".equals(mediaType.type())) {
            return true;
        }
        String subtype = mediaType.subtype().toLowerCase();
        return subtype.contains("x-www-form-urlencoded") || subtype.contains("json")
                || subtype.contains("xml") || subtype.contains("html");
    }
}
