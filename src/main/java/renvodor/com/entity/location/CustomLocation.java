/*
 * Wraps an AMap PoiItem so a chosen location can pass between Android components as a Parcelable,
 * and exposes its province, city, area, title and coordinates. Parcelling writes only the PoiItem,
 * and the Parcel constructor reads it back with PoiItem's class loader, so the two must stay in
 * step.
 */
package renvodor.com.entity.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.PoiItem;

public class CustomLocation implements Parcelable {
    private PoiItem mPoiItem;

    public CustomLocation(PoiItem poiItem) {
        mPoiItem = poiItem;
    }

    protected CustomLocation(Parcel in) {
        mPoiItem = in.readParcelable(PoiItem.class.getClassLoader());
    }

    public static final Creator<CustomLocation> CREATOR = new Creator<CustomLocation>() {
        @Override
        public CustomLocation createFromParcel(Parcel in) {
            return new CustomLocation(in);
        }

        @Override
        public CustomLocation[] newArray(int size) {
            return new CustomLocation[size];
        }
    };

    public String getProvinceName() {
        return mPoiItem.getProvinceName();
    }

    public String getCityName() {
        return mPoiItem.getCityName();
    }

    public String getAreaName() {
        return mPoiItem.getAdName();
    }

    public String getAddress() {
        return mPoiItem.getTitle();
    }

    /**
     * Latitude comes first, then longitude; like the other getters, this throws if the PoiItem is
     * null.
     */
    public double[] getLatLng() {
        return new double[]{mPoiItem.getLatLonPoint().getLatitude(), mPoiItem.getLatLonPoint().getLongitude()};
    }

    public PoiItem getPoiItem() {
        return mPoiItem;
    }

    public void setPoiItem(PoiItem poiItem) {
        mPoiItem = poiItem;
    }

    /**
     * Unlike the getters, this returns an empty string for a null PoiItem; the parts are joined
     * with no separator in order province, city, area, snippet, title.
     */
    public String formatAddress() {
        if (getPoiItem() == null) return "";
        return getPoiItem().getProvinceName() +
                getPoiItem().getCityName() +
                getPoiItem().getAdName() +
                getPoiItem().getSnippet() +
                getPoiItem().getTitle();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mPoiItem, flags);
    }
}
