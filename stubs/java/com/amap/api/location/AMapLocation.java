// Stand-in for the AMap (Gaode) location SDK: a fix, i.e. an Android Location plus the address
// found for it and an error code (0 when the fix is good). Parcelable with the address fields.
package com.amap.api.location;

import android.location.Location;
import android.os.Parcel;

public class AMapLocation extends Location {
    private String province = "";
    private String city = "";
    private String district = "";
    private String address = "";
    private String poiName = "";
    private int errorCode;

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public String getProvince() {
        return province;
    }

    /**
     * These setters are package-private here, so only code in this package can fill the address
     * fields or the error code, unlike the AMap SDK, where AMapLocation's setters are public. A
     * null given to any of them is stored as empty text.
     */
    void setProvince(String province) {
        this.province = orEmpty(province);
    }

    public String getCity() {
        return city;
    }

    void setCity(String city) {
        this.city = orEmpty(city);
    }

    public String getDistrict() {
        return district;
    }

    void setDistrict(String district) {
        this.district = orEmpty(district);
    }

    public String getAddress() {
        return address;
    }

    void setAddress(String address) {
        this.address = orEmpty(address);
    }

    public String getPoiName() {
        return poiName;
    }

    void setPoiName(String poiName) {
        this.poiName = orEmpty(poiName);
    }

    public int getErrorCode() {
        return errorCode;
    }

    void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(address);
        dest.writeString(poiName);
        dest.writeInt(errorCode);
    }

    public static final Creator<AMapLocation> CREATOR = new Creator<AMapLocation>() {
        @Override
        public AMapLocation createFromParcel(Parcel in) {
            AMapLocation location = new AMapLocation(Location.CREATOR.createFromParcel(in));
            location.province = in.readString();
            location.city = in.readString();
            location.district = in.readString();
            location.address = in.readString();
            location.poiName = in.readString();
            location.errorCode = in.readInt();
            return location;
        }

        @Override
        public AMapLocation[] newArray(int size) {
            return new AMapLocation[size];
        }
    };
}
