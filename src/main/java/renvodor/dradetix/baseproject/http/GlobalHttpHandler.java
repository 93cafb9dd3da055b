package renvodor.dradetix.baseproject.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 全局请求处理：每个请求发出前和收到响应后由RepositoryManager的拦截器调用
 */
public interface GlobalHttpHandler {

    /**
     * 请求发出前调用，可加请求头等
     *
     * @return 实际发出的请求，不修改时返回request
     */
    Request onHttpRequestBefore(Interceptor.Chain chain, Request request);

    /**
     * 收到响应后调用
     *
     * @param httpResult 响应体文本(非文本内容时为空串)，读取它不会消耗response的响应体
     * @return 交给调用方的响应，不修改时返回response
     */
    Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) throws IOException;
}
