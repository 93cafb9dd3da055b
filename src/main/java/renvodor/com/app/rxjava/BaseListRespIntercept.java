/*
 * An RxJava mapping step that unwraps a list response. A non-success server reply becomes a
 * ServerCodeErrorException error in the stream, so only successful lists reach the downstream
 * code.
 */
package renvodor.com.app.rxjava;

import io.reactivex.functions.Function;

import java.util.List;

import renvodor.com.app.exception.ServerCodeErrorException;
import renvodor.com.entity.response.BaseListResponse;

public class BaseListRespIntercept<T> implements Function<BaseListResponse<T>, List<T>> {
    @Override
    public List<T> apply(BaseListResponse<T> response) throws Exception {
        if (!response.isSuccess()) {
            throw new ServerCodeErrorException(response);
        }
        return response.getListData();
    }
}
