package renvodor.com.entity.qrcode;

/**
 * Content of an app QR code as JSON: a type (see QrCodeType) and the data of that type.
 */
public class QrCodeBean<T> {

    private String type;
    private T data;

    public QrCodeBean(String type, T data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public T getData() {
        return data;
    }
}
