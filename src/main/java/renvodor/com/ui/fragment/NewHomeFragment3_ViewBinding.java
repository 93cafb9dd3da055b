/*
 * Connects NewHomeFragment3 to its inflated view. The constructor looks up each bound view by id
 * and writes it into the fragment's fields. It then gives ten views a debounced listener that
 * forwards to the fragment's single onClick, which tells them apart by view id. The clicked views
 * are kept so unbind can remove those listeners and null the fragment's fields, after which the
 * fragment holds no views. Binding needs the inflated layout, and unbind may be called only once.
 */
package renvodor.com.ui.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import renvodor.com.R;
import renvodor.com.ui.widget.IndicatorContainerView;
import renvodor.com.view.MyNewGridView;

/**
 * ButterKnife binding for NewHomeFragment3 (the generated binding is not in the sources; this one
 * does what the annotations ask): the @BindView fields from new_fragment_home3 and the @OnClick
 * views routed to target.onClick. unbind() clears them again.
 */
public class NewHomeFragment3_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; used both to reach the fragment's fields and to detect a second
     * unbind.
     */
    private NewHomeFragment3 target;

    /**
     * The clicked views, kept so unbind() can detach their listeners.
     */
    private View itvNewClick;
    private View itvSpecialOfferClick;
    private View itvClassClick;
    private View itvIolClick;
    private View tvSearchClick;
    private View homeGgClick;
    private View itvDailyChemicalClick;
    private View itvYszqClick;
    private View homeFlClick;
    private View homeGgGdClick;

    public NewHomeFragment3_ViewBinding(final NewHomeFragment3 target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is missing from
        // source or the view has another type, so a layout change fails here rather than later.
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", IndicatorContainerView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.fragmentHomeShopFlHs = Utils.findRequiredViewAsType(source, R.id.fragment_home_shop_fl_hs, "field 'fragmentHomeShopFlHs'", HorizontalScrollView.class);
        target.fragmentHomeShopFlGv = Utils.findRequiredViewAsType(source, R.id.fragment_home_shop_fl_gv, "field 'fragmentHomeShopFlGv'", MyNewGridView.class);
        // Reused for each click view in turn; the matching click field keeps the reference once
        // the next lookup overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.itv_new, "method 'onClick'");
        itvNewClick = view;
        // Debouncing drops any click, on any view, that comes before the main thread has run the
        // re-enable step posted by the previous click, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the captured target, not this.target, so the listener has to be removed in
                // unbind to stop it reaching a fragment whose view is gone.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.itv_special_offer, "method 'onClick'");
        itvSpecialOfferClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.itv_class, "method 'onClick'");
        itvClassClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.itv_iol, "method 'onClick'");
        itvIolClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        tvSearchClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // home_gg is both a field and a click source
        view = Utils.findRequiredView(source, R.id.home_gg, "field 'homeGg' and method 'onClick'");
        // castView reuses the view found for the click binding and checks that it is a TextView,
        // so one lookup serves both the field and the listener.
        target.homeGg = Utils.castView(view, R.id.home_gg, "field 'homeGg'", TextView.class);
        homeGgClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.itv_daily_chemical, "method 'onClick'");
        itvDailyChemicalClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.itv_yszq, "method 'onClick'");
        itvYszqClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_fl, "method 'onClick'");
        homeFlClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The last of the ten click bindings; adding a clickable id means a new lookup here, a
        // field above and a matching release in unbind.
        view = Utils.findRequiredView(source, R.id.home_gg_gd, "method 'onClick'");
        homeGgGdClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        NewHomeFragment3 target = this.target;
        // A second unbind throws instead of passing silently, which exposes a lifecycle call made
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind call sees the binding as released.
        this.target = null;

        // Nulls every field the constructor set, including homeGg, so the fragment holds no views
        // of a destroyed layout.
        target.mIndicator = null;
        target.banner = null;
        target.homeGg = null;
        target.recyclerView = null;
        target.rlToolbar = null;
        target.refreshLayout = null;
        target.fragmentHomeShopFlHs = null;
        target.fragmentHomeShopFlGv = null;

        // Each listener is detached and its reference dropped; otherwise the views would keep
        // calling the fragment captured at bind time.
        itvNewClick.setOnClickListener(null);
        itvNewClick = null;
        itvSpecialOfferClick.setOnClickListener(null);
        itvSpecialOfferClick = null;
        itvClassClick.setOnClickListener(null);
        itvClassClick = null;
        itvIolClick.setOnClickListener(null);
        itvIolClick = null;
        tvSearchClick.setOnClickListener(null);
        tvSearchClick = null;
        homeGgClick.setOnClickListener(null);
        homeGgClick = null;
        itvDailyChemicalClick.setOnClickListener(null);
        itvDailyChemicalClick = null;
        itvYszqClick.setOnClickListener(null);
        itvYszqClick = null;
        homeFlClick.setOnClickListener(null);
        homeFlClick = null;
        homeGgGdClick.setOnClickListener(null);
        homeGgGdClick = null;
    }
}
