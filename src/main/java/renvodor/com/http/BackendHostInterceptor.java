package renvodor.com.http;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends every request to one backend when the system property "renvodor.backend" is set (e.g.
 * "http://127.0.0.1:8765"): scheme, host and port are replaced, path and query kept, and the
 * original host goes along in the header "X-Backend-Host". Without the property requests pass
 * unchanged.
 */
public class BackendHostInterceptor implements Interceptor {

    public static final String PROPERTY_BACKEND = "renvodor.backend";
    public static final String HEADER_BACKEND_HOST = "X-Backend-Host";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String backend = System.getProperty(PROPERTY_BACKEND);
        if (backend == null || backend.trim().isEmpty()) {
            return chain.proceed(request);
        }
        HttpUrl target = HttpUrl.parse(backend.trim());
        if (target == null) {
            throw new IOException("Invalid " + PROPERTY_BACKEND + ": " + backend);
        }
        HttpUrl original = request.url();
        HttpUrl url = original.newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
        return chain.proceed(request.newBuilder()
                .url(url)
                .header(HEADER_BACKEND_HOST, original.host())
                .build());
    }
}
