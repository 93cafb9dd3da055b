/*
 * Public-field payload for adding an income way, filled directly by callers.
 */
package renvodor.com.entity.otc;

public class AddIncomeWayReq {

    public int type;
    public String bank_id;
    public String realName;
    public String account;
    public String bankadd;
    public String password;
    public String image;

}
