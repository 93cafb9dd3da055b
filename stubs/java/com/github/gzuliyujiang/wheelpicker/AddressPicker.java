// Stand-in for the AndroidPicker (gzu-liyujiang AddressPicker) library: a bottom dialog with a title
// bar (cancel, title, confirm) over three linked columns province / city / county, read from a JSON
// file in the app's assets.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.github.gzuliyujiang.wheelpicker.utility.AddressJsonParser;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A bottom dialog that fills its three address columns from the JSON asset when shown, then
 * refills the columns to the right of whichever column changes. Unlike the library, where the
 * linked columns follow a wheel as it is scrolled, a selection here changes only when a row is
 * tapped.
 */
public class AddressPicker extends Dialog {
    private static final String TAG = "AddressPicker";

    private final Activity activity;
    private final TextView titleView;
    private final LinkageWheelLayout wheelLayout;
    private String assetPath;
    private AddressJsonParser parser;
    private String defaultProvince;
    private String defaultCity;
    private String defaultCounty;
    private OnAddressPickedListener onAddressPickedListener;
    private List<ProvinceEntity> provinces = new ArrayList<>();

    public AddressPicker(Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(activity);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancelView = headerText("取消");
        cancelView.setOnClickListener(v -> dismiss());
        titleView = headerText("");
        titleView.setGravity(Gravity.CENTER);
        TextView okView = headerText("确定");
        okView.setOnClickListener(v -> onOk());
        header.addView(cancelView);
        header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(okView);
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        wheelLayout = new LinkageWheelLayout(activity);
        root.addView(wheelLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(240)));
        setContentView(root);

        // A tap in a column changes the columns to its right and reports the new selection.
        getFirstWheelView().setOnItemClickListener((parent, view, position, id) -> {
            fillCities(false);
            wheelLayout.notifyLinkageSelected();
        });
        getSecondWheelView().setOnItemClickListener((parent, view, position, id) -> {
            fillCounties(false);
            wheelLayout.notifyLinkageSelected();
        });
        getThirdWheelView().setOnItemClickListener((parent, view, position, id) -> wheelLayout.notifyLinkageSelected());
    }

    /**
     * Only the province / city / county mode (0) is shown, whatever addressMode is given. The file
     * is read and parsed when the dialog is shown.
     */
    public void setAddressMode(String assetPath, int addressMode, AddressJsonParser parser) {
        this.assetPath = assetPath;
        this.parser = parser;
    }

    /**
     * Names to select at first; a name not found in its column selects that column's first row.
     */
    public void setDefaultValue(String province, String city, String county) {
        defaultProvince = province;
        defaultCity = city;
        defaultCounty = county;
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        onAddressPickedListener = listener;
    }

    public LinkageWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public WheelView getFirstWheelView() {
        return wheelLayout.getFirstWheelView();
    }

    public WheelView getSecondWheelView() {
        return wheelLayout.getSecondWheelView();
    }

    public WheelView getThirdWheelView() {
        return wheelLayout.getThirdWheelView();
    }

    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public void show() {
        provinces = loadProvinces();
        int provinceIndex = 0;
        for (int i = 0; i < provinces.size(); i++) {
            if (provinces.get(i).getName().equals(defaultProvince)) {
                provinceIndex = i;
            }
        }
        getFirstWheelView().setData(provinces, provinceIndex);
        fillCities(true);
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        wheelLayout.notifyLinkageSelected();
    }

    /**
     * Fills the city column from the selected province and then the county column from the
     * selected city. With useDefaults the default names are selected, otherwise the first rows.
     */
    private void fillCities(boolean useDefaults) {
        ProvinceEntity province = (ProvinceEntity) getFirstWheelView().getCurrentItem();
        List<CityEntity> cities = province == null ? new ArrayList<>() : province.getCityList();
        int position = 0;
        for (int i = 0; useDefaults && i < cities.size(); i++) {
            if (cities.get(i).getName().equals(defaultCity)) {
                position = i;
            }
        }
        getSecondWheelView().setData(cities, position);
        fillCounties(useDefaults);
    }

    private void fillCounties(boolean useDefaults) {
        CityEntity city = (CityEntity) getSecondWheelView().getCurrentItem();
        List<CountyEntity> counties = city == null ? new ArrayList<>() : city.getCountyList();
        int position = 0;
        for (int i = 0; useDefaults && i < counties.size(); i++) {
            if (counties.get(i).getName().equals(defaultCounty)) {
                position = i;
            }
        }
        getThirdWheelView().setData(counties, position);
    }

    /**
     * Confirming closes the dialog and hands the three selected items to the listener; a column
     * without rows gives null.
     */
    private void onOk() {
        dismiss();
        if (onAddressPickedListener != null) {
            onAddressPickedListener.onAddressPicked((ProvinceEntity) getFirstWheelView().getCurrentItem(),
                    (CityEntity) getSecondWheelView().getCurrentItem(),
                    (CountyEntity) getThirdWheelView().getCurrentItem());
        }
    }

    /**
     * A missing or unreadable file leaves the columns empty.
     */
    private List<ProvinceEntity> loadProvinces() {
        if (assetPath == null || parser == null) {
            return new ArrayList<>();
        }
        try (InputStream in = activity.getAssets().open(assetPath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return parser.parseData(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot read address data " + assetPath, e);
            return new ArrayList<>();
        }
    }

    private TextView headerText(String text) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(Color.DKGRAY);
        view.setPadding(dp(16), dp(12), dp(16), dp(12));
        return view;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }
}
