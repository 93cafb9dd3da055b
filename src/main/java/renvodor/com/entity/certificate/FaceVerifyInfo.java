/*
 * Face verification data: the user's identity material and a download path.
 */
package renvodor.com.entity.certificate;

/**
 * 人脸识别
 */
public class FaceVerifyInfo {
    public FaceVerifyUserInfo Material;//用户信息
    public String downloadFilePath;


}
