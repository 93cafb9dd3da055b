package renvodor.com.entity.account;

/**
 * One line of the wallet balance bill. number_type "1" is income, anything else an outlay.
 */
public class BalanceDetailItemBean {

    private String content;
    private String number;
    private String number_type;
    private String create_time;

    public String getContent() {
        return content;
    }

    public String getNumber() {
        return number;
    }

    public String getNumber_type() {
        return number_type;
    }

    public String getCreate_time() {
        return create_time;
    }
}
