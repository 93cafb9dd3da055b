/*
 * Application entry point that configures networking and ads at start-up. attachBaseContext builds
 * the global OkGo client first. onCreate then sets up the base library's app manager,
 * activity-lifecycle tracking, RepositoryManager with the base URL, and the ad SDK. The OkGo
 * client checks server certificates through the inner SystemTrustManager and
 * SystemHostnameVerifier, which leave the final decision to the platform defaults.
 */
package renvodor.com;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.SPCookieStore;
import com.lzy.okgo.https.HttpsUtils;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.mob.adsdk.AdConfig;
import com.mob.adsdk.AdSdk;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import renvodor.com.http.BackendHostInterceptor;
import renvodor.com.http.GlobalHttpHandlerImpl;
import renvodor.dradetix.baseproject.base.AppManager;
import renvodor.dradetix.baseproject.base.lifecycle.BaseActivityLifecycle;
import renvodor.dradetix.baseproject.http.repository.RepositoryManager;

public class AppApplication extends Application
{
    @Override
    protected void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext so getApplicationInfo(), SPCookieStore and OkGo.init
        // can use the attached base context; OkGo is therefore ready before onCreate runs.
        initOkGo();
    }
    
    @Override
    public void onCreate()
    {
        super.onCreate();
        // The base library: the activity stack and the repositories' Retrofit set-up
        AppManager.getAppManager().init(this);
        registerActivityLifecycleCallbacks(new BaseActivityLifecycle());
        // The Retrofit repositories get their own GlobalHttpHandlerImpl and a separate
        // BackendHostInterceptor instance from the one added to the OkGo client.
        RepositoryManager.init(getBaseUrl(), new GlobalHttpHandlerImpl(this), new BackendHostInterceptor());
    
        // 初始化广告SDK
        initAds();
    }

    private void initAds()
    {
        String channel = null;

        Context context = getApplicationContext();

        AdConfig.Builder configBuilder = new AdConfig.Builder();
        configBuilder.appId("YOUR_MOB_AD_APP_ID");
        configBuilder.channel(channel);// 渠道可空
        configBuilder.multiProcess(false);
        configBuilder.debug(false);
        AdSdk.getInstance().init(context, configBuilder.build(), null);
    }
    
    /**
     * Protected so a subclass can supply another API root; it is read once, in onCreate.
     */
    protected String getBaseUrl()
    {
        //接口基础地址
        return "https://member.app.example/api/v2/";
    }

    /**
     * 初始化OkGo配置
     */
    private void initOkGo()
    {
        //全局的请求头信息
        HttpHeaders headers = new HttpHeaders();
        //全局的请求参数
        HttpParams params = new HttpParams();
        
        // 设置OKHttp配置
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
    
        // 日志拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        // BODY prints full request and response headers and bodies for every call; it is used only
        // in debuggable builds.
        boolean debuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        loggingInterceptor.setPrintLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        loggingInterceptor.setColorLevel(Level.INFO);
        
        builder.addInterceptor(loggingInterceptor);
        // Application interceptors run in the order added, so the logger sees each request before
        // BackendHostInterceptor handles it.
        builder.addInterceptor(new BackendHostInterceptor());
        // 设置超时时间
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);
        // The read, write and connect limits are each 60000 ms (60 s), so a stalled phase fails
        // after at most that long.
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);
        
        // 使用Cookie的持久化
        CookieJarImpl cookieJar = new CookieJarImpl(new SPCookieStore(this));
        // SPCookieStore keeps cookies in SharedPreferences, so they survive restarts and are sent
        // on every OkGo call.
        builder.cookieJar(cookieJar);
    
        // 自定义TrustManager：校验证书有效期并交由系统信任库验证
        HttpsUtils.SSLParams sslConfig = HttpsUtils.getSslSocketFactory(new SystemTrustManager());
        // OkHttp needs the trust manager alongside the socket factory; taking both from the one
        // SSLParams keeps them consistent.
        builder.sslSocketFactory(sslConfig.sSLSocketFactory, sslConfig.trustManager);
        builder.hostnameVerifier(new SystemHostnameVerifier());
        
        // OkGo全局初始化
        OkGo okGo = OkGo.getInstance();
        okGo.init(this);
        okGo.setOkHttpClient(builder.build());// 使用OkHttpClient请求网络
        okGo.setCacheMode(CacheMode.NO_CACHE);// 设置全局缓存模式为NO_CACHE
        okGo.setCacheTime(-1L);
        // OkGo retries a failed request up to 3 times before the error reaches the caller.
        okGo.setRetryCount(3);
        // The headers and params were created empty above, so these calls register empty sets.
        okGo.addCommonHeaders(headers);// 设置全局公共请求头
        okGo.addCommonParams(params);// 设置全局公共请求参数
    }
    
    // 校验证书有效期，并由系统默认信任库校验证书链
    private class SystemTrustManager implements X509TrustManager
    {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType)
            throws CertificateException
        {
        }
    
        /**
         * Rejects the chain if any certificate is outside its validity dates, then lets the
         * platform's default X509 trust manager decide whether the chain leads to a trusted CA.
         */
        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType)
            throws CertificateException
        {
            try
            {
                for (X509Certificate certificate : chain)
                {
                    // checkValidity throws CertificateExpiredException or
                    // CertificateNotYetValidException, which stops the check before the trust
                    // store is consulted.
                    certificate.checkValidity();
                }
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory load the platform's default trusted CA store.
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers())
                {
                    // Only the first X509TrustManager is consulted. Its checkServerTrusted throws
                    // on an untrusted chain, so reaching return means the chain passed.
                    if (manager instanceof X509TrustManager)
                    {
                        ((X509TrustManager) manager).checkServerTrusted(chain, authType);
                        return;
                    }
                }
            }
            catch (Exception e)
            {
                // Every failure, including a CertificateException from the checks above, is
                // wrapped in a new CertificateException with the original as its cause.
                throw new CertificateException(e);
            }
            // Reached only when the factory returns no X509TrustManager, so the chain is rejected
            // rather than accepted.
            throw new CertificateException("No X509TrustManager available");
        }
    
        @Override
        public X509Certificate[] getAcceptedIssuers()
        {
            return new X509Certificate[0];
        }
    }
    
    // 使用系统默认的主机名校验
    private class SystemHostnameVerifier implements HostnameVerifier
    {
    
        @Override
        public boolean verify(String hostname, SSLSession session)
        {
            // Delegates to the platform's default verifier, which matches the hostname against the
            // names in the server certificate.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }
}
