package renvodor.com.entity.response;

import com.google.gson.annotations.SerializedName;

import renvodor.com.http.Api;

/**
 * Envelope of every Retrofit response: {"code": ..., "msg": ..., "data": ...}.
 */
public class BaseResponse<T> {

    private String code;

    @SerializedName("msg")
    private String message;

    private T data;

    /**
     * Only code "200" counts as success.
     */
    public boolean isSuccess() {
        return Api.RequestSuccess.equals(code);
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
