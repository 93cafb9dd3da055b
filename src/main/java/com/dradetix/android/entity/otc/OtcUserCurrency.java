/*
 * Plain holder of a user's account figures, all kept as strings with paired getters and setters.
 * No parsing, defaults or validation happen here, so a caller that turns a value into a number
 * must handle null or non-numeric text itself.
 */
package com.dradetix.android.entity.otc;

public class OtcUserCurrency {

    /**
     * Public and also exposed through getStcs and setStcs, so it can be replaced without going
     * through the setter.
     */
    public stcsModel stcs;
    private String balance;//金钱余额
    private String point;//米粒数量
    private String active_num;//今日激活(保留)
    private String total_active_num;//累计激活(保留)
    /**
     * Like the other figures, kept as text exactly as it was assigned.
     */
    private String lock;
    private String credit;//获米金额
    private String share;//金豆
    private String point_freeze;//冻结米粒
    private String point_mortgage;//质押米粒
    private String alliance_num;//联盟
    private String agree;//赞同次数
    private String gold_bean;//已激活粮池数
    /**
     * Held as a String, not a boolean, so callers must compare its text to decide the verification
     * state.
     */
    private String is_real_name;//是否实名认证

    /**
     * Each getter returns the stored string unchanged, null if it was never set.
     */
    public String getActive_num() {
        return active_num;
    }

    public String getAgree() {
        return agree;
    }

    public String getAlliance_num() {
        return alliance_num;
    }

    public String getBalance() {
        return balance;
    }

    public String getCredit() {
        return credit;
    }

    public String getGold_bean() {
        return gold_bean;
    }

    public String getIs_real_name() {
        return is_real_name;
    }

    public String getLock() {
        return lock;
    }

    public String getPoint() {
        return point;
    }

    public String getPoint_freeze() {
        return point_freeze;
    }

    public String getPoint_mortgage() {
        return point_mortgage;
    }

    public String getShare() {
        return share;
    }

    public stcsModel getStcs() {
        return stcs;
    }

    public String getTotal_active_num() {
        return total_active_num;
    }

    /**
     * Setters store the value as given, accepting null or any text.
     */
    public void setActive_num(String active_num) {
        this.active_num = active_num;
    }

    public void setAgree(String agree) {
        this.agree = agree;
    }

    public void setAlliance_num(String alliance_num) {
        this.alliance_num = alliance_num;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setGold_bean(String gold_bean) {
        this.gold_bean = gold_bean;
    }

    public void setIs_real_name(String is_real_name) {
        this.is_real_name = is_real_name;
    }

    public void setLock(String lock) {
        this.lock = lock;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setPoint_freeze(String point_freeze) {
        this.point_freeze = point_freeze;
    }

    public void setPoint_mortgage(String point_mortgage) {
        this.point_mortgage = point_mortgage;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public void setStcs(stcsModel stcs) {
        this.stcs = stcs;
    }

    public void setTotal_active_num(String total_active_num) {
        this.total_active_num = total_active_num;
    }
}
