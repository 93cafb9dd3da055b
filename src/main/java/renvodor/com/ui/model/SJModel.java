package renvodor.com.ui.model;

/**
 * One nearby merchant. distance is in metres; lat/lng are the merchant's coordinates as text; bili
 * is the reward percentage.
 */
public class SJModel {
    public String shop_name;
    public String pic;
    public String bili;
    public String distance;
    public String phone;
    public String address;
    public String describe;
    public String lat;
    public String lng;

    public String getShop_name() {
        return shop_name;
    }

    public String getPic() {
        return pic;
    }

    public String getBili() {
        return bili;
    }

    public String getDistance() {
        return distance;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getDescribe() {
        return describe;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
