/*
 * Typed result of the balance-info request made by GetBalanceInfoPresenter. It extends the shared
 * base response, adds a withdrawing string and nests an AccountModel that holds the account
 * figures. The presenter passes this class's Type to the network helper and hands the parsed
 * instance straight to its view, so field names here must match the response keys exactly.
 */
package renvodor.com.ui.model;

import java.io.Serializable;

import renvodor.com.network.NewShopBaseModel;

public class BalanceInfoModel extends NewShopBaseModel implements Serializable {

    /**
     * Null when the response carries no account object, so callers should check it before reading
     * any figure inside.
     */
    public AccountModel account;
    /**
     * Kept as raw text like the account figures; nothing here parses or validates it.
     */
    public String withdrawing;

    /**
     * Every figure in this class, amounts and counts alike, is held as a String. Callers must
     * parse values such as balance_money or luckdraw_num before doing arithmetic, and must handle
     * a null or non-numeric value themselves.
     */
    public class AccountModel implements Serializable {

        public String user_id;
        public String total_dividend;
        public String total_integral;
        public String suppfund;
        public String balance_money;
        public String withdraw_money_total;
        public String use_integral;
        public String luckdraw_num;
        public String update_time;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getTotal_dividend() {
            return total_dividend;
        }

        public void setTotal_dividend(String total_dividend) {
            this.total_dividend = total_dividend;
        }

        public String getTotal_integral() {
            return total_integral;
        }

        public void setTotal_integral(String total_integral) {
            this.total_integral = total_integral;
        }

        public String getSuppfund() {
            return suppfund;
        }

        public void setSuppfund(String suppfund) {
            this.suppfund = suppfund;
        }

        public String getBalance_money() {
            return balance_money;
        }

        public void setBalance_money(String balance_money) {
            this.balance_money = balance_money;
        }

        public String getWithdraw_money_total() {
            return withdraw_money_total;
        }

        public void setWithdraw_money_total(String withdraw_money_total) {
            this.withdraw_money_total = withdraw_money_total;
        }

        public String getUse_integral() {
            return use_integral;
        }

        public void setUse_integral(String use_integral) {
            this.use_integral = use_integral;
        }

        public String getLuckdraw_num() {
            return luckdraw_num;
        }

        public void setLuckdraw_num(String luckdraw_num) {
            this.luckdraw_num = luckdraw_num;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }
    }

    public String getWithdrawing() {
        return withdrawing;
    }

    public void setWithdrawing(String withdrawing) {
        this.withdrawing = withdrawing;
    }

    public AccountModel getAccount() {
        return account;
    }

    public void setAccount(AccountModel account) {
        this.account = account;
    }
}
