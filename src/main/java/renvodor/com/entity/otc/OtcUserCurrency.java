/*
 * Holds a user's account figures as text, with a getter and setter for each field. Nothing is
 * parsed or checked here, so callers must convert and validate the strings themselves.
 */
package renvodor.com.entity.otc;

public class OtcUserCurrency {
    /**
     * Values here are Strings, so a value such as "12.5" must be parsed before any arithmetic, and
     * parsing a null fails.
     */
    private String point;

    private String balance;
    private String alliance_num;
    private String active_num;

    private String total_active_num;

    private String gold_bean;

    private String point_mortgage;

    private String point_freeze;

    /**
     * is_real_name and agree are text, not booleans, so any test on them has to compare string
     * contents.
     */
    private String is_real_name;

    private String agree;

    /**
     * This field is public and is also reachable through getStcs and setStcs, so both paths read
     * and write the same reference.
     */
    public stcsModel stcs;

    /**
     * Package-private, so classes in this package can read it directly as well as through
     * getRg_count.
     */
    String rg_count;

    public stcsModel getStcs() {
        return stcs;
    }

    public void setStcs(stcsModel stcs) {
        this.stcs = stcs;
    }

    public String getLock() {
        return lock;
    }

    public void setLock(String lock) {
        this.lock = lock;
    }

    /**
     * Declared after its accessors; field order in Java has no effect on getLock or setLock.
     */
    private String lock;

    private String share;

    private String credit;


    public String getGold_bean() {
        return gold_bean;
    }

    public void setGold_bean(String gold_bean) {
        this.gold_bean = gold_bean;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getAgree() {
        return agree;
    }

    public void setAgree(String agree) {
        this.agree = agree;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getPoint_mortgage() {
        return point_mortgage;
    }

    public void setPoint_mortgage(String point_mortgage) {
        this.point_mortgage = point_mortgage;
    }

    public String getPoint_freeze() {
        return point_freeze;
    }

    public void setPoint_freeze(String point_freeze) {
        this.point_freeze = point_freeze;
    }

    public String getIs_real_name() {
        return is_real_name;
    }

    public void setIs_real_name(String is_real_name) {
        this.is_real_name = is_real_name;
    }

    public String getActive_num() {
        return active_num;
    }

    public void setActive_num(String active_num) {
        this.active_num = active_num;
    }

    public String getAlliance_num() {
        return alliance_num;
    }

    public void setAlliance_num(String alliance_num) {
        this.alliance_num = alliance_num;
    }

    public String getTotal_active_num() {
        return total_active_num;
    }

    public void setTotal_active_num(String total_active_num) {
        this.total_active_num = total_active_num;
    }

    public String getRg_count() {
        return rg_count;
    }

    public void setRg_count(String rg_count) {
        this.rg_count = rg_count;
    }
}
