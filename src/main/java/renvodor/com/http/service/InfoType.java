package renvodor.com.http.service;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * describe:资讯类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface InfoType {

    /**
     * SOURCE retention keeps this annotation out of the compiled class; only the int values reach
     * the server. Values are not contiguous (6 and 11 are not defined) and must stay unique.
     */
    int ABOUT_US = 1;       //关于我们
    int NOTICE_LIST = 2;       //公告通知
    int PRIVACY_POLICY = 3; //隐私政策
    int USER_AGREEMENT = 4; //用户协议
    int CONTACT_US = 5;    //联系我们


    //游戏规则


    int RULE_EXCHANGE_RULE = 12;                    //兌換規則

    int RULE_FARM = 7;                                         // 农场规则

    int RULE_GONGXIANZHI = 8;    //农场 公顺值

    int RULE_TEAM = 9;                                       //团队

    int RULE_GOLD_BEAN = 10;         //金豆说明

    int HOME_GG = 13;      //  首页公告


    int ZTJRPH = 14;       //  总投金瑞排行

    int GGFH = 15;  //   广告返还
    int YYZX = 16;  //   营运中心
    int DRJJ = 17;
}
