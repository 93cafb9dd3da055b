/*
 * Holds one way of receiving payment (WeChat, Alipay or bank card) and carries it between Android
 * components as a Parcelable. The int type picks the variant. 0 and 1 select the WeChat and Alipay
 * fields, and any other value falls through to the bank fields. The label, icon and account
 * getters all use that same switch. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so the two must always change together.
 */
package com.dradetix.android.entity.otc;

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
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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

    /**
     * Reads eleven strings and then status and type, the same order writeToParcel writes them;
     * adding or reordering a field on one side only shifts every later value into the wrong field.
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns a fixed lowercase key; for example type 5 yields "bank", because every value other
     * than 0 and 1 counts as bank.
     */
    public String getTypeTextEn() {
        switch (type) {
            case 0:
                return "wechat";
            case 1:
                return "alipay";
            default:
                return "bank";
        }
    }

    /**
     * Returns a Chinese display label; for bank types a non-empty name is preferred, and a null or
     * empty name falls back to the generic bank card label.
     */
    public String getTypeText() {
        switch (type) {
            case 0:
                return "微信";
            case 1:
                return "支付宝";
            default:
                if(!TextUtils.isEmpty(name)){
                    return name;
                }
                return "银行卡";
        }
    }

    /**
     * Returns a mipmap resource id from the app's R class, chosen by the same type rules as the
     * labels.
     */
    public int getTypeIcon() {
        switch (type) {
            case 0:
                return R.mipmap.ic_wechat;
            case 1:
                return R.mipmap.ic_alipay;
            default:
                return R.mipmap.ic_bank;
        }
    }

    /**
     * Returns the account string for the current type, which is the wechat, alipay or bankcard
     * field; the result is null when that field was never set.
     */
    public String getAccountName() {
        switch (type) {
            case 0:
                return wechat;
            case 1:
                return alipay;
            default:
                return bankcard;
        }
    }

    /**
     * The write order here must mirror the Parcel constructor field for field.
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
}
