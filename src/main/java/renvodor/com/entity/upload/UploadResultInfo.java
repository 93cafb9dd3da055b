/*
 * Upload target returned by the server: the video id, address, upload credential and domain.
 */
package renvodor.com.entity.upload;

public class UploadResultInfo {

    public String VideoId;

    public String UploadAddress;

    public String UploadAuth;

    public String domain;

}
