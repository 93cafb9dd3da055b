/*
 * Shows the signed-in user's profile and shop order counts, and routes taps on this screen to
 * other screens, web pages and a customer-service chat. Each time the fragment becomes visible,
 * through onResume or by being un-hidden, it requests fresh user info and order status. Each
 * request first disposes the previous one of its kind, then stores its new Disposable. The
 * user-info response fills the header views and caches the bean; later, the authorization tap
 * reads the certification tag from tvCert and the chat launch reads the cached bean.
 */
package renvodor.com.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.paylib.PayLib;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import renvodor.com.http.service.InfoType;
import renvodor.dradetix.baseproject.base.activity.BaseActivity;
import renvodor.dradetix.baseproject.base.fragment.BaseFragment;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.com.R;
import renvodor.com.app.BaseHandleSubscriber;
import renvodor.com.entity.account.UserInfoBean;
import renvodor.com.entity.shop.OrderStatusBean;
import renvodor.com.http.HttpRepository;
import renvodor.com.ui.activity.AddressActivity;
import renvodor.com.ui.activity.GoldBeanValueActivity;
import renvodor.com.ui.activity.JRPHActivity;
import renvodor.com.ui.activity.MineActiveValueActivity;
import renvodor.com.ui.activity.MineContributeValueActivity;
import renvodor.com.ui.activity.MineSeedActivity;
import renvodor.com.ui.activity.MineTeamActivity;
import renvodor.com.ui.activity.MyMddActivity;
import renvodor.com.ui.activity.ReceiveSeedActivity;
import renvodor.com.ui.activity.Shop499_ddActivity;
import renvodor.com.ui.activity.UserInfoActivity;
import renvodor.com.ui.activity.WebActivity;
import renvodor.com.ui.activity.certificate.CertificationActivity;
import renvodor.com.ui.activity.info.InfoActivity;
import renvodor.com.ui.activity.password.SecurityManageActivity;
import renvodor.com.ui.activity.qrcode.InviteFriendViewPageActivity;
import renvodor.com.ui.activity.wallet.IncomeWayListActivity;
import renvodor.com.ui.activity.wallet.WalletActivity;
import renvodor.com.ui.dialog.ConfirmDialog;
import renvodor.com.ui.widget.view.IconTextView;
import renvodor.com.utils.AppUtils;
import renvodor.com.utils.ImageLoader;
import renvodor.com.utils.QrCodeUtils;
import renvodor.com.utils.VersionCheckUtils;

public class MineFragment2 extends BaseFragment {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_cert)
    TextView tvCert;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_czdz)
    TextView tvCzdz;

    @BindView(R.id.tv_order_wait_pay)
    IconTextView tvOrderWaitPay;
    @BindView(R.id.tv_order_wait_receive)
    IconTextView tvOrderWaitReceive;
    @BindView(R.id.tv_order_wait_common)
    IconTextView tvOrderWaitCommon;
    @BindView(R.id.tv_order_after_sale)
    IconTextView tvOrderAfterSale;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    /**
     * Set only inside WX_SQ, which creates and registers a fresh API object on every call.
     */
    private IWXAPI api;

    /**
     * Stays null until the first user-info response arrives; Meiqia then skips attaching visitor
     * details.
     */
    public UserInfoBean userInfoBean;
    /**
     * Subscription of the latest user-info request, kept so the next refresh can cancel it before
     * starting another.
     */
    private Disposable userDisposable;
    /**
     * Same role as userDisposable, for the order-status request.
     */
    private Disposable orderStatusDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine2;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View v) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams ) rlToolbar.getLayoutParams();
        // Sets the toolbar's top margin to the status bar height so the toolbar begins below the
        // status bar.
        params.topMargin = DradetixUtils.getStatusBarHeight(getActivity());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide through fragment transactions do not trigger onResume, so un-hiding
        // refreshes here; a call with hidden true does nothing.
        if (!isAdded() || hidden) {
            return;
        }
        getUserInfoFromService();
        getOrderStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment that is hidden behind another is not visible, so it skips the requests when
        // its activity resumes; onHiddenChanged covers it once it is shown.
        if (!isAdded() || !isVisible()) {
            return;
        }
        getUserInfoFromService();
        getOrderStatus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan started from iv_scan passes this fragment as the caller, so its result arrives
        // here and is forwarded to QrCodeUtils.
        QrCodeUtils.handleQrCodeResultWithAction(requestCode, resultCode, data);
    }

    @OnClick({R.id.tv_setting, R.id.tv_auth, R.id.tv_address, R.id.tv_about, R.id.tv_connect_us,
            R.id.tv_update, R.id.tv_authorization, R.id.tv_logout, R.id.tv_czdz, R.id.tv_service,
            R.id.tv_all_order, R.id.tv_order_wait_pay, R.id.tv_order_wait_receive, R.id.tv_order_wait_common,
            R.id.tv_order_after_sale, R.id.tv_name, R.id.tv_cert, R.id.iv_avatar, R.id.tv_mdd,
            R.id.iv_scan, R.id.iv_wallet, R.id.tv_seed, R.id.tv_contribute, R.id.tv_active_value,
            R.id.ll_team, R.id.ll_invite, R.id.tv_to_receive, R.id.tv_ztpm, R.id.tv_gold_bean,
            R.id.tv_shop, R.id.tv_order_to499, 2131233355})
    public void onClick(View v) {
        // Each bound id maps to one destination; an id with no case falls through to default and
        // does nothing.
        switch (v.getId()) {
            case R.id.iv_avatar:
                DradetixUtils.startActivity(UserInfoActivity.class);
                break;
            case R.id.iv_scan:
                QrCodeUtils.startScan(getActivity(), this);
                break;
            case R.id.ll_invite:
                DradetixUtils.startActivity(InviteFriendViewPageActivity.class);
                break;
            case R.id.tv_address:
                Intent intent = new Intent(getActivity(), AddressActivity.class);
                // Opened with an explicit intent carrying the action "MineFragment" rather than
                // through the startActivity helper used by most cases.
                intent.setAction("MineFragment");
                getActivity().startActivity(intent);
                break;
            case R.id.tv_about:
                InfoActivity.start(InfoType.ABOUT_US);
                break;
            case R.id.tv_active_value:
                DradetixUtils.startActivity(MineActiveValueActivity.class);
                break;
            case R.id.tv_all_order:
                // The shop order page takes a status filter: "" here, "0" for wait-pay, "2" for
                // wait-receive and "4" for wait-comment below.
                WebActivity.start(WebActivity.WEB_SHOP_ORDER, "");
                break;
            case R.id.tv_auth:
                DradetixUtils.startActivity(CertificationActivity.class);
                break;
            case R.id.tv_authorization:
                // the tag holds the certification state, "1" means certified
                String tag = (String) this.tvCert.getTag();
                // The tag is set from getIs_certification in getUserInfoFromService. Before the
                // first response it is null, so the toast shows; a tag of "0" shows the toast as
                // well, and only "1" opens the income-way list.
                if (TextUtils.isEmpty(tag) || !tag.equals("1")) {
                    DradetixUtils.toast("请先进行实名认证");
                } else {
                    DradetixUtils.startActivity(IncomeWayListActivity.class);
                }
                break;
            case R.id.tv_cert:
                // Compares the displayed text with the literal "已认证". Any other text, including an
                // empty label before data loads, opens certification.
                if (!"已认证".equals(tvCert.getText().toString())) {
                    DradetixUtils.startActivity(CertificationActivity.class);
                }
                break;
            case R.id.tv_connect_us:
                InfoActivity.start(InfoType.CONTACT_US);
                break;
            case R.id.tv_contribute:
                DradetixUtils.startActivity(MineContributeValueActivity.class);
                break;
            case R.id.tv_gold_bean:
                DradetixUtils.startActivity(GoldBeanValueActivity.class);
                break;
            case R.id.tv_logout:
                // Logout runs only from the dialog's confirm callback; dismissing the dialog
                // leaves the session as it is.
                new ConfirmDialog(getActivity(), "是否退出登录？", new ConfirmDialog.DialogClickListener() {
                    @Override
                    public void onConfirm() {
                        AppUtils.exitLogin();
                    }
                }).showDialog();
                break;
            case R.id.tv_mdd:
                DradetixUtils.startActivity(MyMddActivity.class);
                break;
            case R.id.tv_order_after_sale:
                WebActivity.start(WebActivity.WEB_AFTER_SALE);
                break;
            case R.id.tv_order_wait_common:
                WebActivity.start(WebActivity.WEB_SHOP_ORDER, "4");
                break;
            case R.id.tv_order_wait_pay:
                WebActivity.start(WebActivity.WEB_SHOP_ORDER, "0");
                break;
            case R.id.tv_order_wait_receive:
                WebActivity.start(WebActivity.WEB_SHOP_ORDER, "2");
                break;
            case R.id.tv_seed:
                DradetixUtils.startActivity(MineSeedActivity.class);
                break;
            case R.id.tv_setting:
                DradetixUtils.startActivity(SecurityManageActivity.class);
                break;
            case R.id.tv_name:
                DradetixUtils.startActivity(UserInfoActivity.class);
                break;

            case R.id.iv_wallet:
                DradetixUtils.startActivity(WalletActivity.class);
                break;
            case R.id.tv_update:
                VersionCheckUtils.startCheck((BaseActivity) getActivity(), true);
                break;
            case R.id.ll_team:
                DradetixUtils.startActivity(MineTeamActivity.class);
                break;
            case R.id.tv_shop:
                // With no current user the tap does nothing. Apply state 1 shows the review toast
                // and leaves the switch early; any other state, for example 2, opens the settle-in
                // page with that state as a string, "2".
                if(AppUtils.getCurrentUser()!=null){
                if (AppUtils.getCurrentUser().getShop_apply_state() == 1) {
                    DradetixUtils.toast("正在审核");
                    break;
                }
                WebActivity.start(WebActivity.WEB_SHOP_SETTLED, AppUtils.getCurrentUser().getShop_apply_state()+"");
                }
                break;
            case R.id.tv_to_receive:
                DradetixUtils.startActivity(ReceiveSeedActivity.class);
                break;
            case R.id.tv_ztpm:
                Intent i = new Intent(getActivity(), JRPHActivity.class);
                // Passes "1" under the "type" extra to JRPHActivity.
                i.putExtra("type", "1");

                getActivity().startActivity(i);
                break;
            case R.id.tv_service:
                Meiqia();
                break;
            case R.id.tv_order_to499:
                DradetixUtils.startActivity(Shop499_ddActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a WeChat API object for PayLib.WX_APP_ID, registers that id, and sends an auth
     * request with scope snsapi_userinfo and a fixed state string.
     */
    public void WX_SQ() {
        api = WXAPIFactory.createWXAPI(getActivity(), PayLib.WX_APP_ID, true);
        api.registerApp(PayLib.WX_APP_ID);
        if (api != null) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            api.sendReq(req);
        }
    }

    /**
     * Asks for read and write storage permission first. RxPermissions emits a single boolean that
     * is true only if every requested permission is granted; the chat SDK is initialized only in
     * that case.
     */
    public void Meiqia() {
        mRxPermission = new RxPermissions(this);
        // Results are observed on the main thread because the callbacks show toasts and start
        // activities.
        mRxPermission.request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHandleSubscriber<Boolean>(MineFragment2.this) {
                    @Override
                    protected void onSuccess(Boolean granted) {
                        if (granted) {

                            MQConfig.init(getActivity(), "YOUR_MEIQIA_APP_KEY", new OnInitCallback() {
                                @Override
                                public void onSuccess(String clientId) {
                                    // visitor info passed to the customer service chat, when the
                                    // user's details have arrived
                                    MQIntentBuilder builder = new MQIntentBuilder(getActivity());
                                    // The phone number serves as the customized visitor id, so the
                                    // same account maps to the same chat visitor; name, phone and
                                    // address travel as client info.
                                    if (userInfoBean != null) {
                                        HashMap<String, String> info = new HashMap<>();
                                        info.put("name", userInfoBean.getName());
                                        info.put("tel", userInfoBean.getPhone());
                                        info.put("address", userInfoBean.getAddress());

                                        builder.setCustomizedId(userInfoBean.getPhone())
                                                .updateClientInfo(info);
                                    }
                                    // Opens the chat screen even without visitor info, using only
                                    // the builder's defaults.
                                    startActivity(builder.build());

                                }

                                @Override
                                public void onFailure(int code, String message) {
                                    // SDK initialization failure surfaces only as a toast of the
                                    // SDK's message; the chat is not opened.
                                    DradetixUtils.toast(message);
                                }
                            });
                        } else {
                            DradetixUtils.toast("请打开存储权限");
                        }
                    }
                });
    }

    private void getOrderStatus() {
        // Quick consecutive refreshes, such as resume followed by un-hide, cancel the pending
        // request so that only the latest response updates the badges.
        if (orderStatusDisposable != null && !orderStatusDisposable.isDisposed())
            orderStatusDisposable.dispose();
        HttpRepository.getShopRepository().getShopOrderStatus().subscribe(new BaseHandleSubscriber<OrderStatusBean>(this) {
            @Override
            protected void onSuccess(OrderStatusBean b) {
                // Each badge gets the count for its status; the tap targets of these views open
                // the matching filtered order pages in onClick.
                tvOrderWaitPay.setBadge(b.getWait_pay_order());
                tvOrderWaitReceive.setBadge(b.getGet_order());
                tvOrderWaitCommon.setBadge(b.getComment_order());
                tvOrderAfterSale.setBadge(b.getSale_order());
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // The handle is captured at subscription time, so the next call can dispose this
                // request even before it completes.
                orderStatusDisposable = d;
            }
        });
    }

    private void getUserInfoFromService() {
        // Same cancel-then-request pattern as getOrderStatus, so a stale profile response cannot
        // overwrite a newer one.
        if (userDisposable != null && !userDisposable.isDisposed()) {
            userDisposable.dispose();
        }
        HttpRepository.getAccountRepository().getCurrentUserInfo().subscribe(new BaseHandleSubscriber<UserInfoBean>(this) {
            @Override
            protected void onSuccess(UserInfoBean userInfoBean) {
                // Caches the response for Meiqia, which reads the fields from this instance.
                MineFragment2.this.userInfoBean = userInfoBean;
                initData();
                ImageLoader.loadUserHead(ivAvatar, userInfoBean.getAvatar());
                tvName.setText(userInfoBean.getName());
                tvLevel.setText(userInfoBean.getVip_grade_info());
                tvCert.setText(userInfoBean.getCertification_info());
                // The raw certification flag goes into the tag while the display text goes into
                // the label; tv_authorization checks the tag and tv_cert checks the text.
                tvCert.setTag(userInfoBean.getIs_certification());
                tvCzdz.setText(userInfoBean.getOperator_city_name());
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                userDisposable = d;
            }
        });
    }

    /**
     * Delegates to the superclass with no extra work of its own.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Delegates to the superclass with no extra work of its own.
     */
    @Override
    public void onStop() {
        super.onStop();
    }
}
