/*
 * Serializable set of public string fields for invite sharing: links, the user code, a code image
 * and three message texts.
 */
package renvodor.com.entity.account;

import java.io.Serializable;

/**
 * 邀请分享的信息
 *
 */
public class InviteShareInfo implements Serializable {
    public String short_url;
    public String user_code;
    public String code_img;//二维码

    public String user_url;

    public String reward_msg1;
    public String reward_msg2;
    public String user_msg;
}
