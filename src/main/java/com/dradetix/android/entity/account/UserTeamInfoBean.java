/*
 * Team-member record of public String fields; its one method masks the phone number for display.
 */
package com.dradetix.android.entity.account;

import android.text.TextUtils;

/**
 * 团队
 */
public class UserTeamInfoBean {

    // 用户id
    public String user_id;
    // 用户名称
    public String name;
    // 用户电话号
    public String phone;
    // 用户等级
    public String vip_grade;
    // 团队人员
    public String team_count;
    public String team_plant_num;

    public String yz;
    // 注册时间
    public String created_at;
    public String team_direct;
    // 用户等级信息
    public String vip_grade_info;
    public String certification_name;
    // 头像
    public String avatar;
    public String direct_plant_num;
    public String agree;

    /**
     * @return 第4至7位替换为星号的手机号
     */
    public String getHiddenPhone() {
        if (!TextUtils.isEmpty(phone)) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < phone.length(); i++) {
                // Indices 3 to 6 are masked, so "13812345678" becomes "138****5678". A 5-digit
                // "12345" becomes "123**", and characters past index 6 are kept.
                if (i > 2 && i < 7) {
                    sb.append("*");
                }else {
                    sb.append(phone, i, i + 1);
                }
            }
            return sb.toString();
        }
        // A null or empty phone yields a fixed four-star mask.
        return "****";
    }
}
