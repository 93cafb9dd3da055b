/*
 * Invite-sharing data held in public String fields. It is Serializable, so it can travel whole in
 * a Bundle or Intent extra.
 */
package com.dradetix.android.entity.account;

import java.io.Serializable;

public class InviteShareInfo implements Serializable {
    public String user_code;
    public String user_msg;
    // 带邀请码的注册地址
    public String user_url;
    // 短链接
    public String short_url;
    // 二维码
    public String code_img;
    public String reward_msg1;
    public String reward_msg2;
}
