/*
 * Public-field record of one team member, with a helper that masks the phone number for display.
 */
package renvodor.com.entity.account;

import android.text.TextUtils;

public class UserTeamInfoBean {
    // ID
    public String user_id;
    // 用户头像URL
    public String avatar;
    // 用户姓名
    public String name;
    // 认证状态文字
    public String certification_name;
    // vip等级
    public String vip_grade;
    // vip等级名称
    public String vip_grade_info;
    public String team_direct;// 直推
    public String team_count;// 团队
    public String team_plant_num;
    public String direct_plant_num;

    public String yz;
    public String agree;
    public String created_at;//加入时间
    public String phone;

    // 手机号第4到7位以*遮挡
    public String getHiddenPhone(){
        if(TextUtils.isEmpty(phone)){
            return "****";
        }
        StringBuilder sb = new StringBuilder();
        for(int i=0;i<phone.length();i++){
            // Indexes 3 to 6 become "*": "13812345678" gives "138****5678", "12345" gives "123**",
            // and a null or empty phone gives "****".
            if(i>2&&i<7){
                sb.append("*");
            }else{
                sb.append(phone.substring(i,i+1));
            }
        }
        return sb.toString();
    }
}
