/*
 * An RxJava mapping step that unwraps a nested response. A non-success reply becomes a
 * ServerCodeErrorException error, while a success yields the value held inside Data.
 */
package renvodor.com.app.rxjava;

import io.reactivex.functions.Function;

import renvodor.com.app.exception.ServerCodeErrorException;
import renvodor.com.entity.Data;
import renvodor.com.entity.response.BaseResponse;

public class DataIntercept<T> implements Function<BaseResponse<Data<T>>, T> {
    @Override
    public T apply(BaseResponse<Data<T>> response) throws Exception {
        if (!response.isSuccess()) {
            throw new ServerCodeErrorException(response);
        }
        // Unwraps two levels: first the response payload, then that Data object's own data field.
        return response.getData().getData();
    }
}
