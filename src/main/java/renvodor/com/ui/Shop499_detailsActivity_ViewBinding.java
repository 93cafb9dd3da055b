/*
 * Connects Shop499_detailsActivity's annotated fields and click handler to views under a root
 * view, and undoes that on unbind. The constructor looks up each view by id, assigns the seven
 * fields, and attaches debouncing listeners that route the back, buy and consult clicks to
 * target.onClick. The three clickable views are kept so that unbind can remove their listeners.
 * unbind clears the target first, so a second call throws.
 */
package renvodor.com.ui;

import android.view.View;
import android.widget.TextView;

import br.tiagohm.markdownview.MarkdownView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import renvodor.com.R;

public class Shop499_detailsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind uses this to detect a repeated call.
     */
    private Shop499_detailsActivity target;

    private View viewSpDetailsBack;

    private View viewShopDetailsQjs;

    private View viewShopDetailsZx;

    public Shop499_detailsActivity_ViewBinding(Shop499_detailsActivity target) {
        // Uses the activity's decor view as the root so that every view in its window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public Shop499_detailsActivity_ViewBinding(final Shop499_detailsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, if the id is missing or the view has
        // another type, so a layout mismatch surfaces at bind time.
        target.shopDetailsBanner = Utils.findRequiredViewAsType(source, R.id.shop_details_banner, "field 'shopDetailsBanner'", Banner.class);
        target.shopDetailsXsj = Utils.findRequiredViewAsType(source, R.id.shop_details_xsj, "field 'shopDetailsXsj'", TextView.class);
        target.shopDetailsYj = Utils.findRequiredViewAsType(source, R.id.shop_details_yj, "field 'shopDetailsYj'", TextView.class);
        target.shopDetailsName = Utils.findRequiredViewAsType(source, R.id.shop_details_name, "field 'shopDetailsName'", TextView.class);
        target.shopDetailsKc = Utils.findRequiredViewAsType(source, R.id.shop_details_kc, "field 'shopDetailsKc'", TextView.class);
        target.shopDetailsYs = Utils.findRequiredViewAsType(source, R.id.shop_details_ys, "field 'shopDetailsYs'", TextView.class);
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.shop_details_content, "field 'mContentView'", MarkdownView.class);
        view = Utils.findRequiredView(source, R.id.sp_details_back, "method 'onClick'");
        viewSpDetailsBack = view;
        // The debouncing listener drops clicks that arrive before the previous one has been
        // handled, so rapid taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shop_details_qjs, "method 'onClick'");
        viewShopDetailsQjs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shop_details_zx, "method 'onClick'");
        viewShopDetailsZx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        Shop499_detailsActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so that a second call hits the exception above.
        this.target = null;

        target.shopDetailsBanner = null;
        target.shopDetailsXsj = null;
        target.shopDetailsYj = null;
        target.shopDetailsName = null;
        target.shopDetailsKc = null;
        target.shopDetailsYs = null;
        target.mContentView = null;

        // The listeners are removed so the views no longer call back into the activity.
        viewSpDetailsBack.setOnClickListener(null);
        viewSpDetailsBack = null;
        viewShopDetailsQjs.setOnClickListener(null);
        viewShopDetailsQjs = null;
        viewShopDetailsZx.setOnClickListener(null);
        viewShopDetailsZx = null;
    }
}
