/*
 * Read-only record of one warehouse package, apart from the expand flag that the list toggles to
 * show or hide a row's details. Every value except source_id is kept as text, so callers must
 * parse numbers and dates themselves. A missing value is null, not zero.
 */
package renvodor.com.entity.farm;

/**
 * One planting package in the warehouse, with its release and mortgage details.
 */
public class WarehouseItemBean {

    private int source_id;
    private String name;
    private String number;
    private String status;
    private String create_time;
    private String type_name;
    /**
     * These three match the seed totals in PlantBean: yielded in all, already harvested, and still
     * to be harvested.
     */
    private String total_release;
    private String access_point;
    private String remaining_point;
    private String expire_time;
    private String transfer_amount;
    private String redeem_amount;
    private String rate;
    private String mortgage_date;
    private String remaining_days;
    private String mortgage_point;
    /**
     * Kept on the client only: whether the row shows its details.
     */
    private boolean expand;

    public int getSource_id() {
        return source_id;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getStatus() {
        return status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getType_name() {
        return type_name;
    }

    public String getTotal_release() {
        return total_release;
    }

    public String getAccess_point() {
        return access_point;
    }

    public String getRemaining_point() {
        return remaining_point;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public String getTransfer_amount() {
        return transfer_amount;
    }

    public String getRedeem_amount() {
        return redeem_amount;
    }

    public String getRate() {
        return rate;
    }

    public String getMortgage_date() {
        return mortgage_date;
    }

    public String getRemaining_days() {
        return remaining_days;
    }

    public String getMortgage_point() {
        return mortgage_point;
    }

    public boolean isExpand() {
        return expand;
    }

    /**
     * expand starts false, so each row stays collapsed until it is set to true.
     */
    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
