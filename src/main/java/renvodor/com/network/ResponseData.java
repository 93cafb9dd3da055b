package renvodor.com.network;

/**
 * Envelope of the responses handled by RxJavaUtil. When status is present it decides the result,
 * otherwise code does ("200" success, "401" session lost).
 */
public class ResponseData<T> {

    private String status;
    private String code;
    private String msg;
    private T data;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
