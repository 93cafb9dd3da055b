/*
 * Wraps the user's address list. The outer class is not Serializable; only its entries are, so a
 * single address can be passed between screens but the wrapper cannot. Each entry pairs region
 * codes (province, city, district) with display names. Only the codes have setters, so editing an
 * entry through setters changes a code without touching the matching *_name text.
 */
package renvodor.com.ui.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user's shipping addresses.
 */
public class AddressModel {
    /**
     * No initializer, so this is null until filled in; check it before iterating.
     */
    public ArrayList<Address_itemModel> list;

    public ArrayList<Address_itemModel> getList() {
        return list;
    }

    /**
     * One shipping address. Also the JSON body of the add/update requests, and passed between
     * screens as a Serializable extra. is_default "1" marks the default address.
     */
    public static class Address_itemModel implements Serializable {
        public String id;
        public String consigner;
        public String mobile;
        /**
         * Region code. province_name holds its display text and setProvince does not update it.
         */
        public String province;
        public String province_name;
        public String city;
        public String city_name;
        public String district;
        public String district_name;
        public String address;
        public String address_info;
        /**
         * Kept as text rather than a boolean; "1".equals(getIs_default()) reads a null value as
         * not default.
         */
        public String is_default;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getConsigner() {
            return consigner;
        }

        public void setConsigner(String consigner) {
            this.consigner = consigner;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress_info() {
            return address_info;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }
    }
}
