/*
 * Describes one income way entry that Android can pass in a Parcel, and turns its type code into
 * an icon, a label, an English key and the matching account. Each type-based getter switches on
 * type so that 1 and 0 get their own branches, while 2 and every other value fall through to the
 * bank branch. The Parcel constructor and writeToParcel must keep one shared field order, because
 * a Parcel holds values by position, not by name.
 */
package renvodor.com.entity.otc;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import renvodor.com.R;

public class IncomeWayListBean implements Parcelable {

    public String id;
    public String url;
    public String truename;
    private String wechat;
    public String wechat_pic;
    private String alipay;
    public String alipay_pic;
    public String bankname;
    public String bankadd;
    private String bankcard;
    public String name;
    public int status;
    private int type;//0微信1支付宝2银行卡

    /**
     * Reads the thirteen values in exactly the order writeToParcel writes them, so any new field
     * must be added at the same spot in both methods.
     */
    protected IncomeWayListBean(Parcel in) {
        id = in.readString();
        url = in.readString();
        truename = in.readString();
        wechat = in.readString();
        wechat_pic = in.readString();
        alipay = in.readString();
        alipay_pic = in.readString();
        bankname = in.readString();
        bankadd = in.readString();
        bankcard = in.readString();
        name = in.readString();
        status = in.readInt();
        type = in.readInt();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<IncomeWayListBean> CREATOR = new Creator<IncomeWayListBean>() {
        @Override
        public IncomeWayListBean createFromParcel(Parcel in) {
            return new IncomeWayListBean(in);
        }

        @Override
        public IncomeWayListBean[] newArray(int size) {
            return new IncomeWayListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used, and every field is written, nulls included; readString gives those nulls
     * back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(url);
        dest.writeString(truename);
        dest.writeString(wechat);
        dest.writeString(wechat_pic);
        dest.writeString(alipay);
        dest.writeString(alipay_pic);
        dest.writeString(bankname);
        dest.writeString(bankadd);
        dest.writeString(bankcard);
        dest.writeString(name);
        dest.writeInt(status);
        dest.writeInt(type);
    }

    public int getTypeIcon(){

        switch (type){
            case 1:
                return R.mipmap.ic_alipay;
            case 0:
                return R.mipmap.ic_wechat;
            case 2:
            default:
                return R.mipmap.ic_bank;

        }
    }

    public String getTypeText(){


        switch (type){
            case 1:
                return "支付宝";
            case 0:
                return "微信";

            case 2:
            default:
                // TextUtils.isEmpty treats null and zero-length alike, so a bank entry with no
                // name gets the fixed bank label.
                return TextUtils.isEmpty(name) ? "银行卡" :name;

        }
    }

    /**
     * Returns fixed lowercase keys instead of the labels from getTypeText, and ignores name for
     * bank entries.
     */
    public String getTypeTextEn(){


        switch (type){
            case 1:
                return "alipay";
            case 0:
                return "wechat";

            case 2:
            default:
                return "bank";

        }
    }

    /**
     * Returns whichever private account field fits type. For example, type 1 gives alipay, and
     * type 7, like type 2, gives bankcard. The result is null if that field was never set.
     */
    public String getAccountName(){


        switch (type){
            case 1:
                return alipay;
            case 0:
                return wechat;

            case 2:
            default:
                return bankcard;

        }

    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
