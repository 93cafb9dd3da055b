/*
 * Connects a HomeFragment to its layout. The constructor looks up the toolbar, banner and
 * indicator and stores them in the fragment's fields. It then finds six clickable views and routes
 * their clicks to HomeFragment.onClick through debouncing listeners. Each clickable view is also
 * kept here so unbind can detach its listener. unbind reverses everything and may run only once.
 */
package renvodor.com.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import renvodor.com.R;
import renvodor.com.ui.widget.IndicatorContainerView;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null target is how a repeated unbind is detected.
     */
    private HomeFragment target;

    /**
     * These references exist only so unbind can remove the listeners it attached.
     */
    private View tvSearchView;
    private View itvIolView;
    private View itvDailyChemicalView;
    private View itvSpecialOfferView;
    private View itvNewView;
    private View itvClassView;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has the wrong type. The
        // description string names the field in that error.
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", IndicatorContainerView.class);

        View view;
        // The string names the onClick method in the error raised if this id is not in the layout.
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        this.tvSearchView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so rapid taps do not open a page twice. doClick passes the view to the shared
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.itv_iol, "method 'onClick'");
        this.itvIolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.itv_daily_chemical, "method 'onClick'");
        this.itvDailyChemicalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.itv_special_offer, "method 'onClick'");
        this.itvSpecialOfferView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.itv_new, "method 'onClick'");
        this.itvNewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.itv_class, "method 'onClick'");
        this.itvClassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind fails loudly instead of silently clearing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first so any later unbind hits the check above.
        this.target = null;

        // Nulling the fragment's fields releases the views after unbinding.
        target.rlToolbar = null;
        target.banner = null;
        target.mIndicator = null;

        // Removing each listener drops the views' references to the fragment before the fields are
        // cleared.
        this.tvSearchView.setOnClickListener(null);
        this.tvSearchView = null;
        this.itvIolView.setOnClickListener(null);
        this.itvIolView = null;
        this.itvDailyChemicalView.setOnClickListener(null);
        this.itvDailyChemicalView = null;
        this.itvSpecialOfferView.setOnClickListener(null);
        this.itvSpecialOfferView = null;
        this.itvNewView.setOnClickListener(null);
        this.itvNewView = null;
        this.itvClassView.setOnClickListener(null);
        this.itvClassView = null;
    }
}
