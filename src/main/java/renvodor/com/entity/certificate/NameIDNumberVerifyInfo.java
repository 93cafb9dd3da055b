/*
 * Gson model for name and ID verification; JSON keys BizId and VerifyToken fill bizId and token.
 */
package renvodor.com.entity.certificate;

import com.google.gson.annotations.SerializedName;

public class NameIDNumberVerifyInfo {
    @SerializedName("BizId")
    public String bizId;
    @SerializedName("VerifyToken")
    public String token;
    //是否走人工审核
    public boolean manual_audit;
}
