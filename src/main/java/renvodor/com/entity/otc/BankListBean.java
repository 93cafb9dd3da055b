/*
 * A bank entry holding id, name and logo text, plus a mutable selected flag.
 */
package renvodor.com.entity.otc;

public class BankListBean {

    public String id;
    public String name;
    public String logo;

    public boolean selected;

}
