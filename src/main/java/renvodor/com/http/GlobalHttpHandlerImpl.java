/*
 * Intercepts each HTTP exchange, before the request is sent and after the response arrives.
 * onHttpRequestBefore adds a timestamp-based RSA header and an MD5 header to every request outside
 * DOMAIN_SHOP. It also attaches the tokens held in Globle.authBean whenever that is set.
 * onHttpResultResponse rewrites "[]" to "null" in the body of a successful HTTP response whose
 * parsed BaseResponse does not report success. The Context is stored; the Gson instance is used
 * only for that parse.
 */
package renvodor.com.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import timber.log.Timber;

import renvodor.dradetix.baseproject.http.GlobalHttpHandler;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.com.app.Globle;
import renvodor.com.entity.account.AuthBean;
import renvodor.com.entity.response.BaseResponse;
import renvodor.com.utils.MsaUtils;
import renvodor.com.utils.RSAForJdkTransforUtils;

public class GlobalHttpHandlerImpl implements GlobalHttpHandler{

    private Context context;
    private Gson gson;

    public GlobalHttpHandlerImpl(Context context) {
        this.context = context;
        this.gson = new Gson();
    }

    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) throws IOException {

        // Logs only the length of the body, not its content.
        Log.e("httpResult", "length: " + (httpResult == null ? 0 : httpResult.length()));
        Log.e("body",response.body().toString());
        //这里可以在请求服务器之后拿到response,做一些操作比如重新请求,修改response,这里拿到的是服务器返回的数据
        //以下是根据自己的实际逻辑,对失败json格式进行再处理的代码逻辑
        //同时解决返回null和 抓包bug 因为返回数据http 200请求下 接口会返回code 和msg字段 没具体数据情况,
        //所以再次判断 jsonArray情况

        if (response.isSuccessful() && !TextUtils.isEmpty(httpResult)) {
            try {
                BaseResponse<Object> baseResponse = gson.fromJson(httpResult, BaseResponse.class);
                // The body is returned as is when the payload reports success or when it contains
                // no "[]" at all.
                if(baseResponse.isSuccess() || httpResult == null || !httpResult.contains("[]")){
                    return response;
                }
                // Replaces every "[]" in the text. For example, {"code":1,"data":[]} becomes
                // {"code":1,"data":null}.
                String jsonBody = httpResult.replace("[]","null");
                // A new ResponseBody is built from the rewritten string, keeping the original
                // content type.
                return response.newBuilder()
                        .body(ResponseBody.create(response.body().contentType(), jsonBody))
                        .build();
            } catch (Exception e) {
                // If the JSON cannot be parsed, the error is logged and the original response is
                // returned.
                Timber.e(e);
            }
        }
        return response;
    }

    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        //这里可以做一些操作,比如token刷新等,这里拿到的是原始请求
        //如果这里没有对 request 任何操作,那么直接返回 request 参数
        //这里返回了一个重新构建的request,因为这里加了一个请求头,这也是为什么拦截器返回值是request
        Request.Builder requestBuilder;
        if(!isShopRequest(request)){
            // The timestamp is in seconds, and the same value feeds both the RSA plaintext and the
            // MD5 input.
            long time = System.currentTimeMillis() / 1000L;
            StringBuffer plainBuffer = new StringBuffer();
            plainBuffer.append("%7#");
            plainBuffer.append("%5*_");
            plainBuffer.append(time + "" + "_%7#%5*");
            // The plaintext is "%7#%5*_" + seconds + "_%7#%5*". For example, time 1000 gives
            // "%7#%5*_1000_%7#%5*".
            String plain = plainBuffer.toString();
            // This text is sent as the header value when encryption throws.
            String encreStr = "加密失败";
            try {
                encreStr = RSAForJdkTransforUtils.encryptByPublicKey(plain);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 签名：版本号与时间戳的MD5
            String dest = DradetixUtils.encodeToMD5("2.10.4_%7#%5*_" + time);
            // The builder starts from chain.request(), not from the request parameter, which is
            // read only by isShopRequest.
            requestBuilder = chain.request().newBuilder()
                    .header("Accept", "application/json")
                    .header("client", "android")
                    .header("deviceId", MsaUtils.getDeviceId())
                    .header("Vv8cPx", encreStr)
                    .header("version", "2.10.4")
                    .header("UmFsOf", dest);
        }else {
            requestBuilder = chain.request().newBuilder();
        }

        // Token headers are added to shop and non-shop requests alike, but only while
        // Globle.authBean is non-null.
        AuthBean authBean = Globle.authBean;
        if (authBean != null) {
            // The value begins with a space before "Bearer".
            requestBuilder.header("Authorization", " Bearer "+(authBean.getSns_token()));
            requestBuilder.header("tokenValue", (authBean.getShop_token()));
            requestBuilder.header("token", (authBean.getToken()));
        }
        return requestBuilder.build();
    }

    /**
     * Plain prefix test on the full URL string, so the scheme and host must match DOMAIN_SHOP
     * exactly.
     */
    private boolean isShopRequest(Request request){
        String url = request.url().toString();
        return url.startsWith(Api.DOMAIN_SHOP);
    }


}
