/*
 * Binds views from a fragment's layout into fields of a NewHomeFragment2 and routes clicks on
 * fourteen views to that fragment's onClick. The constructor looks up every view under the given
 * root, assigns eight of them to target fields and attaches a click listener to fourteen, keeping
 * each clicked view in a field of its own. unbind undoes all of it and may be called only once per
 * binding; a second call throws.
 */
package renvodor.com.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import renvodor.com.R;
import renvodor.com.ui.widget.IndicatorContainerView;
import renvodor.com.view.MyNewGridView;

/**
 * Owns the link between one fragment instance and one inflated view tree; create a new binding
 * each time the fragment's view is created, and call unbind when that view is torn down.
 */
public class NewHomeFragment2_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses a null value here to detect that bindings were already
     * cleared.
     */
    private NewHomeFragment2 target;

    /**
     * These fields hold the views that received click listeners, so unbind can detach them; only
     * homeGg is also stored on the target, so the rest are reachable only from here.
     */
    private View homeGgClick;
    private View homeSysClick;
    private View tvSearchClick;
    private View homeGgGdClick;
    private View itvYyzxClick;
    private View itvFjsjClick;
    private View itvZtphClick;
    private View itvGgfhClick;
    private View itvDrjjClick;
    private View itvYszqClick;
    private View itvIolClick;
    private View itvMdxyClick;
    private View itvZxkfClick;
    private View itvGdspClick;

    /**
     * source is the root to search; every lookup is required, so a layout missing any of these ids
     * makes construction fail instead of leaving a null field.
     */
    public NewHomeFragment2_ViewBinding(final NewHomeFragment2 target, View source) {
        this.target = target;

        // The quoted text only names the field in the exception message thrown when the id is
        // absent or the view has the wrong type.
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", IndicatorContainerView.class);
        View view;
        // homeGg is both a field and a click target, so the view is found once as a plain View,
        // then cast for the field; the listener and the field therefore refer to the same
        // instance.
        view = Utils.findRequiredView(source, R.id.home_gg, "field 'homeGg' and method 'onClick'");
        target.homeGg = Utils.castView(view, R.id.home_gg, "field 'homeGg'", TextView.class);
        homeGgClick = view;
        // The listener suppresses rapid repeat clicks and passes the clicked view to onClick,
        // which must tell the fourteen sources apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.fragmentHomeShopFlGv = Utils.findRequiredViewAsType(source, R.id.fragment_home_shop_fl_gv, "field 'fragmentHomeShopFlGv'", MyNewGridView.class);
        target.fragmentHomeShopListGv = Utils.findRequiredViewAsType(source, R.id.fragment_home_shop_list_gv, "field 'fragmentHomeShopListGv'", MyNewGridView.class);
        target.fragmentHomeShopFlHs = Utils.findRequiredViewAsType(source, R.id.fragment_home_shop_fl_hs, "field 'fragmentHomeShopFlHs'", HorizontalScrollView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        // This view and those below get only a listener and are never assigned to the target.
        view = Utils.findRequiredView(source, R.id.home_sys, "method 'onClick'");
        homeSysClick = view;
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
        view = Utils.findRequiredView(source, R.id.home_gg_gd, "method 'onClick'");
        homeGgGdClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.itv_yyzx, "method 'onClick'");
        itvYyzxClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.itv_fjsj, "method 'onClick'");
        itvFjsjClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.itv_ztph, "method 'onClick'");
        itvZtphClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.itv_ggfh, "method 'onClick'");
        itvGgfhClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.itv_drjj, "method 'onClick'");
        itvDrjjClick = view;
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
        view = Utils.findRequiredView(source, R.id.itv_iol, "method 'onClick'");
        itvIolClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.itv_mdxy, "method 'onClick'");
        itvMdxyClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.itv_zxkf, "method 'onClick'");
        itvZxkfClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.itv_gdsp, "method 'onClick'");
        itvGdspClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Releases the fragment's references to views and listeners so the old view tree can be
     * collected after it is destroyed.
     */
    @Override
    public void unbind() {
        NewHomeFragment2 target = this.target;
        // Guards against a double unbind, which would otherwise call setOnClickListener on the
        // already-nulled click fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so that any later call hits the guard above, even though
        // the local copy is still used for the rest of this method.
        this.target = null;

        // Nulling these fields means the fragment must not touch these views after unbind until a
        // new binding assigns them again.
        target.rlToolbar = null;
        target.banner = null;
        target.mIndicator = null;
        target.homeGg = null;
        target.fragmentHomeShopFlGv = null;
        target.fragmentHomeShopListGv = null;
        target.fragmentHomeShopFlHs = null;
        target.container = null;

        // Each anonymous listener captures target, so leaving it attached would let a view keep
        // the fragment reachable; the listener is removed first and the field is nulled second.
        homeGgClick.setOnClickListener(null);
        homeGgClick = null;
        homeSysClick.setOnClickListener(null);
        homeSysClick = null;
        tvSearchClick.setOnClickListener(null);
        tvSearchClick = null;
        homeGgGdClick.setOnClickListener(null);
        homeGgGdClick = null;
        itvYyzxClick.setOnClickListener(null);
        itvYyzxClick = null;
        itvFjsjClick.setOnClickListener(null);
        itvFjsjClick = null;
        itvZtphClick.setOnClickListener(null);
        itvZtphClick = null;
        itvGgfhClick.setOnClickListener(null);
        itvGgfhClick = null;
        itvDrjjClick.setOnClickListener(null);
        itvDrjjClick = null;
        itvYszqClick.setOnClickListener(null);
        itvYszqClick = null;
        itvIolClick.setOnClickListener(null);
        itvIolClick = null;
        itvMdxyClick.setOnClickListener(null);
        itvMdxyClick = null;
        itvZxkfClick.setOnClickListener(null);
        itvZxkfClick = null;
        itvGdspClick.setOnClickListener(null);
        itvGdspClick = null;
    }
}
