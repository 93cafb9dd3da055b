/*
 * Holds four text fields of access credentials nested in FileResponse.
 */
package renvodor.com.entity.response.file;

public class FileCredentialBean {

    public String AccessKeyId;
    public String AccessKeySecret;
    public String Expiration;
    public String SecurityToken;
}
