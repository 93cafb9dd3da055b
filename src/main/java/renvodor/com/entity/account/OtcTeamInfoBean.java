/*
 * Public-field data holder for a user's team and VIP figures, made up of counts, requirements for
 * the next level, and details of the inviter. The numeric figures come in mixed types, some int or
 * double and many String, so string counts such as real_name_count must be parsed before any
 * arithmetic is done on them.
 */
package renvodor.com.entity.account;

public class OtcTeamInfoBean {
    // 用户姓名
    public String name;
    // 用户头像
    public String avatar;
    // 今日实名数量
    public int today_real_name_count;
    // 实名人数
    public String real_name_count;

    // VIP要求
    public int config_direct;
    /**
     * These two requirement values are doubles, while config_direct and config_vip are ints; the
     * declared type decides how a JSON parser reads each value, so keep the types in step with the
     * data.
     */
    public double config_agree;
    public double config_alliance_agree;
    public int config_vip;
    // 非实名人数
    public String no_real_name_count;
    // 团队人数
    public String team_count;
    // 下一级信息
    public String next_level;
    // 我的等级信息
    public String vip_grade_info;
    // 实名认证
    public String certification_info;
    // 升级下一级要求
    public String require_vip;
    /**
     * need_vip and need_planting_num are Strings, while the three need_ values between them are
     * numbers.
     */
    public String need_vip;
    public double need_agree;
    public double need_alliance;
    public int need_direct;
    public String need_planting_num;

    // 我的种植数量
    public String my_planting_num;
    /**
     * Like my_planting_num, these are held as text rather than numbers.
     */
    public String config_planting_num;
    // 认种来源币种
    public String config_planting_source_name;
    public String config_gener_num;

    // 直推人数
    public String team_direct;
    // 联盟人数
    public String alliance_num;
    public String team_hyz_count;


    public String my_vip_num;//	我的VIP等级

    public String agree;//	同意状态

    public String inviter_name;// 	推荐人姓名
    public String inviter_avatar;// 	推荐人头像
    public String inviter_vip_grade;// 	推荐人vip等级
    public String inviter_certification;// 	推荐人认证状态
    public String inviter_phone;// 	推荐人手机号
}
