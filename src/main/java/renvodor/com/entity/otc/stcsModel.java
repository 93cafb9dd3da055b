package renvodor.com.entity.otc;

/**
 * The user's MDD holding inside OtcUserCurrency.
 */
public class stcsModel {

    private String num;

    public String getNum() {
        return num;
    }
}
