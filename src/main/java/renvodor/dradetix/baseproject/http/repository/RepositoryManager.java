/*
 * Holds the app-wide HTTP setup as static state. init stores the base URL, the global handler and
 * the extra interceptors and drops anything built earlier; getRetrofit and getOkHttpClient rebuild
 * lazily from those settings on first use. getInstance keeps one instance per repository class,
 * and init clears these too, so repositories created afterwards get services from the new
 * Retrofit. The private GlobalHttpInterceptor sits first in the OkHttp chain, passing each request
 * through the handler and handing it a text copy of each response body.
 */
package renvodor.dradetix.baseproject.http.repository;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import renvodor.dradetix.baseproject.http.GlobalHttpHandler;
import renvodor.dradetix.baseproject.utils.ZipHelper;

/**
 * 数据仓库管理：每个仓库类只创建一个实例，并持有所有仓库共用的OkHttpClient和Retrofit。
 * Application在onCreate中调用init设置基础地址、全局请求处理和额外的拦截器。
 */
public class RepositoryManager {
    /**
     * Keyed by repository class; a concurrent map, so the unlocked first read in getInstance sees
     * completed entries.
     */
    private static final Map<Class<?>, Object> sRepositories = new ConcurrentHashMap<>();

    private static String sBaseUrl;
    private static GlobalHttpHandler sGlobalHttpHandler;
    private static final List<Interceptor> sInterceptors = new ArrayList<>();

    private static OkHttpClient sOkHttpClient;
    private static Retrofit sRetrofit;

    private RepositoryManager() {
    }

    /**
     * @param baseUrl           Retrofit的基础地址，须以 "/" 结尾
     * @param globalHttpHandler 每个请求/响应都经过的处理，可为null
     * @param interceptors      额外的OkHttp拦截器，在globalHttpHandler之后按顺序执行
     */
    public static synchronized void init(String baseUrl, GlobalHttpHandler globalHttpHandler, Interceptor... interceptors) {
        sBaseUrl = baseUrl;
        sGlobalHttpHandler = globalHttpHandler;
        // Replaces, rather than adds to, the interceptors of an earlier init; a null array leaves
        // none.
        sInterceptors.clear();
        if (interceptors != null) {
            sInterceptors.addAll(Arrays.asList(interceptors));
        }
        // Rebuilt on next use with the new settings.
        sOkHttpClient = null;
        sRetrofit = null;
        sRepositories.clear();
    }

    /**
     * @return 该仓库类的唯一实例，首次调用时以无参构造创建
     */
    @SuppressWarnings("unchecked")
    public static <R> R getInstance(Class<R> repositoryClass) {
        // Double-checked: the common case reads the map without locking, and the second lookup
        // under the lock stops two threads from each creating an instance.
        Object repository = sRepositories.get(repositoryClass);
        if (repository == null) {
            synchronized (RepositoryManager.class) {
                repository = sRepositories.get(repositoryClass);
                if (repository == null) {
                    try {
                        // Needs an accessible no-argument constructor; when it is missing or not
                        // accessible, the failure is rethrown as IllegalStateException naming the
                        // class.
                        repository = repositoryClass.newInstance();
                    } catch (InstantiationException | IllegalAccessException e) {
                        throw new IllegalStateException("Cannot create repository " + repositoryClass.getName(), e);
                    }
                    sRepositories.put(repositoryClass, repository);
                }
            }
        }
        return (R) repository;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (sOkHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS);
            // Application interceptors run in the order added, so the global handler sees each
            // request before the extra interceptors and each response after them.
            if (sGlobalHttpHandler != null) {
                builder.addInterceptor(new GlobalHttpInterceptor(sGlobalHttpHandler));
            }
            for (Interceptor interceptor : sInterceptors) {
                builder.addInterceptor(interceptor);
            }
            sOkHttpClient = builder.build();
        }
        return sOkHttpClient;
    }

    public static synchronized Retrofit getRetrofit() {
        if (sRetrofit == null) {
            // Calling this before init fails here with an explicit message.
            if (sBaseUrl == null) {
                throw new IllegalStateException("RepositoryManager.init(baseUrl, ...) has not been called");
            }
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(sBaseUrl)
                    .client(getOkHttpClient())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return sRetrofit;
    }

    /**
     * 把GlobalHttpHandler接入OkHttp：请求前交给onHttpRequestBefore，响应后把响应体文本交给onHttpResultResponse
     */
    private static class GlobalHttpInterceptor implements Interceptor {
        private final GlobalHttpHandler mHandler;

        GlobalHttpInterceptor(GlobalHttpHandler handler) {
            mHandler = handler;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            // The handler may return a different request, and that one is sent down the chain.
            Request request = mHandler.onHttpRequestBefore(chain, chain.request());
            Response response = chain.proceed(request);
            return mHandler.onHttpResultResponse(readBodyString(response), chain, response);
        }

        /**
         * Reads the body from a copy of its buffer, so the response can still be consumed later.
         */
        private String readBodyString(Response response) throws IOException {
            ResponseBody body = response.body();
            if (body == null || !isText(body.contentType())) {
                return "";
            }
            BufferedSource source = body.source();
            // Requesting Long.MAX_VALUE bytes buffers the whole body; the cloned buffer is then
            // read as a copy, leaving the original bytes for the caller to consume.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer().clone();
            String encoding = response.header("Content-Encoding");
            // Compressed bodies named by Content-Encoding go to ZipHelper as raw bytes, and a null
            // result becomes an empty string.
            if ("gzip".equalsIgnoreCase(encoding)) {
                String text = ZipHelper.decompressForGzip(buffer.readByteArray());
                return text == null ? "" : text;
            } else if ("zlib".equalsIgnoreCase(encoding)) {
                String text = ZipHelper.decompressToStringForZlib(buffer.readByteArray());
                return text == null ? "" : text;
            }
            // Other bodies use the content type's charset and fall back to UTF-8, e.g.
            // "application/json" without a charset is read as UTF-8.
            Charset charset = StandardCharsets.UTF_8;
            MediaType contentType = body.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }
            return buffer.readString(charset);
        }

        /**
         * A missing content type is treated as text (JSON APIs often omit it).
         */
        private boolean isText(MediaType contentType) {
            if (contentType == null) {
                return true;
            }
            // Matches by type or by a subtype fragment: application/json and text/html count as
            // text, while image/png does not and yields an empty string.
            String subtype = contentType.subtype().toLowerCase();
            return "text".equals(contentType.type()) || subtype.contains("json") || subtype.contains("xml")
                    || subtype.contains("html") || subtype.contains("plain");
        }
    }
}
