/*
 * Plain holder of ID-card name, ID number and face image URL.
 */
package renvodor.com.entity.certificate;

/**
 * FaceVerifyInfo中的用户信息
 */
public class FaceVerifyUserInfo {

    public String IdCardName;//身份证名字
    public String IdCardNumber;//证件ID号
    public String FaceImageUrl;//图片路径
}
