/*
 * Wires the views of a MineFragment2 layout to that fragment under ButterKnife's Unbinder
 * contract. The constructor looks up each required view in the source hierarchy by resource id. It
 * stores ten of them into the fragment's fields: eight typed as ImageView, TextView or
 * IconTextView that also take clicks, plus rlToolbar and tvCzdz, which take none. It gives
 * thirty-two views a debouncing click listener, and every listener forwards to the fragment's
 * single onClick method. Those thirty-two views are also kept in this object's own fields so
 * unbind can detach the listeners and drop every reference the constructor created.
 */
package renvodor.com.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import renvodor.com.R;
import renvodor.com.ui.widget.view.IconTextView;

public class MineFragment2_ViewBinding implements Unbinder {

    /**
     * The fragment being bound. It is non-null from construction until the first unbind, which
     * sets it to null so that a second unbind can be detected and refused.
     */
    private MineFragment2 target;

    /**
     * Each of these fields holds a view that received a click listener, whether or not the
     * fragment also has a field for it. Unbind needs them to remove the listeners, because the
     * constructor gives the fragment no reference to most of these views.
     */
    private View ivAvatarView;
    private View tvNameView;
    private View tvLevelView;
    private View tvOrderWaitPayView;
    private View tvOrderWaitReceiveView;
    private View tvOrderWaitCommonView;
    private View tvOrderAfterSaleView;
    private View tvCertView;
    private View tvMddView;
    private View ivScanView;
    private View tvToReceiveView;
    private View ivWalletView;
    private View tvReceivingCodeView;
    private View tvSeedView;
    private View tvContributeView;
    private View tvActiveValueView;
    private View tvGoldBeanView;
    private View llTeamView;
    private View llInviteView;
    private View tvAddressView;
    private View tvSettingView;
    private View tvAuthView;
    private View tvAuthorizationView;
    private View tvConnectUsView;
    private View tvAboutView;
    private View tvUpdateView;
    private View tvServiceView;
    private View tvLogoutView;
    private View tvAllOrderView;
    private View tvShopView;
    private View tvOrderTo499View;
    /**
     * This is the last of the thirty-two listener views. Adding a clickable view means adding a
     * field here, a block in the constructor and a matching pair of lines in unbind.
     */
    private View tvZtpmView;

    /**
     * source is the root view searched for every id, and target receives the bindings. target is
     * final so each anonymous listener below can capture it. A missing id or a wrong view type
     * makes the constructor throw partway, leaving earlier fragment fields assigned and earlier
     * listeners attached.
     */
    public MineFragment2_ViewBinding(final MineFragment2 target, View source) {
        this.target = target;

        // Reused for every lookup. Each block finishes with it before the next lookup overwrites
        // it.
        View view;
        // The description string only feeds the exception message when the id is not found, naming
        // both the field and the method that needed the view.
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
        // castView checks the found view against ImageView.class before assigning. A layout that
        // puts a different widget under iv_avatar therefore fails here, not at first use in the
        // fragment.
        target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        // Kept so unbind can clear this view's listener. The fragment's ivAvatar field is nulled
        // separately.
        ivAvatarView = view;
        // DebouncingOnClickListener ignores further clicks that arrive while a recent one is still
        // being handled, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor calls this same method with the tapped view,
                // so any per-view behaviour in the fragment has to be chosen from v.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
        target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
        tvNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_level, "field 'tvLevel' and method 'onClick'");
        target.tvLevel = Utils.castView(view, R.id.tv_level, "field 'tvLevel'", TextView.class);
        tvLevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // findRequiredViewAsType finds and casts in one call. No listener is attached and no view
        // field is kept, so unbind only has to null the fragment field.
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_order_wait_pay, "field 'tvOrderWaitPay' and method 'onClick'");
        // The four order-status entries are cast to IconTextView, so the layout must use that
        // class under these ids.
        target.tvOrderWaitPay = Utils.castView(view, R.id.tv_order_wait_pay, "field 'tvOrderWaitPay'", IconTextView.class);
        tvOrderWaitPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_wait_receive, "field 'tvOrderWaitReceive' and method 'onClick'");
        target.tvOrderWaitReceive = Utils.castView(view, R.id.tv_order_wait_receive, "field 'tvOrderWaitReceive'", IconTextView.class);
        tvOrderWaitReceiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_wait_common, "field 'tvOrderWaitCommon' and method 'onClick'");
        target.tvOrderWaitCommon = Utils.castView(view, R.id.tv_order_wait_common, "field 'tvOrderWaitCommon'", IconTextView.class);
        tvOrderWaitCommonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_after_sale, "field 'tvOrderAfterSale' and method 'onClick'");
        target.tvOrderAfterSale = Utils.castView(view, R.id.tv_order_after_sale, "field 'tvOrderAfterSale'", IconTextView.class);
        tvOrderAfterSaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cert, "field 'tvCert' and method 'onClick'");
        target.tvCert = Utils.castView(view, R.id.tv_cert, "field 'tvCert'", TextView.class);
        tvCertView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Like rlToolbar, this view is only assigned to a fragment field and gets no click
        // handling.
        target.tvCzdz = Utils.findRequiredViewAsType(source, R.id.tv_czdz, "field 'tvCzdz'", TextView.class);
        // From here on the description names only the method, because these views get a listener
        // but no fragment field. The reference to each lives only in this binding object.
        view = Utils.findRequiredView(source, R.id.tv_mdd, "method 'onClick'");
        tvMddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
        ivScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_receive, "method 'onClick'");
        tvToReceiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wallet, "method 'onClick'");
        ivWalletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_receiving_code, "method 'onClick'");
        tvReceivingCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_seed, "method 'onClick'");
        tvSeedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contribute, "method 'onClick'");
        tvContributeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_active_value, "method 'onClick'");
        tvActiveValueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gold_bean, "method 'onClick'");
        tvGoldBeanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // As with every listener-only view, no cast is made, so whatever widget type the layout
        // uses under ll_team is accepted.
        view = Utils.findRequiredView(source, R.id.ll_team, "method 'onClick'");
        llTeamView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_invite, "method 'onClick'");
        llInviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_address, "method 'onClick'");
        tvAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onClick'");
        tvSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_auth, "method 'onClick'");
        tvAuthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_authorization, "method 'onClick'");
        tvAuthorizationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_connect_us, "method 'onClick'");
        tvConnectUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_about, "method 'onClick'");
        tvAboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_update, "method 'onClick'");
        tvUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
        tvServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
        tvLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all_order, "method 'onClick'");
        tvAllOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shop, "method 'onClick'");
        tvShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_to499, "method 'onClick'");
        tvOrderTo499View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // If the constructor gets past this block, all thirty-four lookups succeeded and every
        // listener field is non-null. Unbind relies on that when it calls setOnClickListener on
        // each field without a null check.
        view = Utils.findRequiredView(source, R.id.tv_ztpm, "method 'onClick'");
        tvZtpmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Undoes the constructor by clearing the fragment's fields, detaching every listener and
     * dropping this object's view references. After this the binding cannot be reused.
     */
    @Override
    public void unbind() {
        // Read into a local first so the field clearing below still has the fragment after
        // this.target is nulled.
        MineFragment2 target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the rest of the work marks the binding as cleared. Even if a later
        // step threw, a retry would hit the guard rather than repeat the clearing.
        this.target = null;

        // Exactly the ten fragment fields the constructor assigned are nulled here, so the
        // fragment no longer holds views from a layout that is being torn down.
        target.ivAvatar = null;
        target.tvName = null;
        target.tvLevel = null;
        target.rlToolbar = null;
        target.tvOrderWaitPay = null;
        target.tvOrderWaitReceive = null;
        target.tvOrderWaitCommon = null;
        target.tvOrderAfterSale = null;
        target.tvCert = null;
        target.tvCzdz = null;

        // Each anonymous listener captured target, so a view still holding one would keep the
        // fragment reachable for as long as the view lives. Removing the listener before dropping
        // the reference breaks that link.
        ivAvatarView.setOnClickListener(null);
        ivAvatarView = null;
        tvNameView.setOnClickListener(null);
        tvNameView = null;
        tvLevelView.setOnClickListener(null);
        tvLevelView = null;
        tvOrderWaitPayView.setOnClickListener(null);
        tvOrderWaitPayView = null;
        tvOrderWaitReceiveView.setOnClickListener(null);
        tvOrderWaitReceiveView = null;
        tvOrderWaitCommonView.setOnClickListener(null);
        tvOrderWaitCommonView = null;
        tvOrderAfterSaleView.setOnClickListener(null);
        tvOrderAfterSaleView = null;
        tvCertView.setOnClickListener(null);
        tvCertView = null;
        tvMddView.setOnClickListener(null);
        tvMddView = null;
        ivScanView.setOnClickListener(null);
        ivScanView = null;
        tvToReceiveView.setOnClickListener(null);
        tvToReceiveView = null;
        ivWalletView.setOnClickListener(null);
        ivWalletView = null;
        tvReceivingCodeView.setOnClickListener(null);
        tvReceivingCodeView = null;
        tvSeedView.setOnClickListener(null);
        tvSeedView = null;
        tvContributeView.setOnClickListener(null);
        tvContributeView = null;
        tvActiveValueView.setOnClickListener(null);
        tvActiveValueView = null;
        tvGoldBeanView.setOnClickListener(null);
        tvGoldBeanView = null;
        llTeamView.setOnClickListener(null);
        llTeamView = null;
        llInviteView.setOnClickListener(null);
        llInviteView = null;
        tvAddressView.setOnClickListener(null);
        tvAddressView = null;
        tvSettingView.setOnClickListener(null);
        tvSettingView = null;
        tvAuthView.setOnClickListener(null);
        tvAuthView = null;
        tvAuthorizationView.setOnClickListener(null);
        tvAuthorizationView = null;
        tvConnectUsView.setOnClickListener(null);
        tvConnectUsView = null;
        tvAboutView.setOnClickListener(null);
        tvAboutView = null;
        tvUpdateView.setOnClickListener(null);
        tvUpdateView = null;
        tvServiceView.setOnClickListener(null);
        tvServiceView = null;
        tvLogoutView.setOnClickListener(null);
        tvLogoutView = null;
        tvAllOrderView.setOnClickListener(null);
        tvAllOrderView = null;
        tvShopView.setOnClickListener(null);
        tvShopView = null;
        tvOrderTo499View.setOnClickListener(null);
        tvOrderTo499View = null;
        // This list must stay in step with the constructor's blocks. A view bound there but missed
        // here would keep its listener, and the fragment along with it.
        tvZtpmView.setOnClickListener(null);
        tvZtpmView = null;
    }
}
