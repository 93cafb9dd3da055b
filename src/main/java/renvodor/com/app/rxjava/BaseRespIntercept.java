package renvodor.com.app.rxjava;

import io.reactivex.functions.Function;

import renvodor.com.app.exception.ServerCodeErrorException;
import renvodor.com.entity.response.BaseResponse;

public class BaseRespIntercept<T> implements Function<BaseResponse<T>, T> {
    @Override
    public T apply(BaseResponse<T> response) throws Exception {
        // A non-success response ends the stream with the server's code and message.
        if (!response.isSuccess()) {
            throw new ServerCodeErrorException(response.getCode(), response.getMessage());
        }
        return response.getData();
    }
}
