/*
 * Shows one product's details, lets the user pick a quantity and buy it, and opens a
 * customer-service chat about the product. onCreate reads the "goods_id" extra and asks
 * GetGoodsInfoPresenter for the product. On success the result is stored in goodsInfoModel, and
 * iniView fills the price, stock and sales labels, the image banner and the markdown description.
 * The buy button opens a bottom popup whose quantity field is kept at 1 or more; confirming it
 * calls AddCartPresenter, and a successful response opens Shop499_qrddActivity with a trimmed copy
 * of the product. The chat button downloads the first product image on a worker thread, then on
 * the UI thread requests storage permission and starts a Meiqia chat prefilled with the product
 * name and image.
 */
package renvodor.com.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import br.tiagohm.markdownview.MarkdownView;
import br.tiagohm.markdownview.css.StyleSheet;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.target.Target;
import com.meiqia.core.MQManager;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.dradetix.baseproject.utils.SPUtils;
import renvodor.com.R;
import renvodor.com.app.BaseHandleSubscriber;
import renvodor.com.app.glide.GlideApp;
import renvodor.com.entity.account.UserInfoBean;
import renvodor.com.ui.activity.Shop499_qrddActivity;
import renvodor.com.ui.adapter.ImageNetAdapter;
import renvodor.com.ui.model.AddCartModel;
import renvodor.com.ui.model.GetGoodsInfoModel;
import renvodor.com.ui.presenter.AddCartPresenter;
import renvodor.com.ui.presenter.GetGoodsInfoPresenter;
import renvodor.com.ui.view.AddCartView;
import renvodor.com.ui.view.GetGoodsInfoView;
import renvodor.com.ui.widget.markdown.MarkDownRule;
import renvodor.com.utils.ImageLoader;
import renvodor.com.utils.StringUtils;
import renvodor.com.view.indicator.NumIndicator;

public class Shop499_detailsActivity extends MyBaseActivity implements GetGoodsInfoView, AddCartView {
    /**
     * Product id from the launching intent; it is null if the extra is absent, and it is passed
     * unchanged to the goods info request.
     */
    String Goods_id;
    @BindView(R.id.shop_details_banner)
    Banner shopDetailsBanner;
    @BindView(R.id.shop_details_xsj)
    TextView shopDetailsXsj;
    @BindView(R.id.shop_details_yj)
    TextView shopDetailsYj;
    @BindView(R.id.shop_details_name)
    TextView shopDetailsName;
    @BindView(R.id.shop_details_kc)
    TextView shopDetailsKc;
    @BindView(R.id.shop_details_ys)
    TextView shopDetailsYs;
    @BindView(R.id.shop_details_content)
    MarkdownView mContentView;
    GetGoodsInfoPresenter getGoodsInfoPresenter;
    /**
     * Null until GetGoodsInfoSeccuss runs. The click handler checks it before opening the popup or
     * the chat, because every later step reads from it.
     */
    GetGoodsInfoModel goodsInfoModel;
    AddCartPresenter addCartPresenter;
    /**
     * Recreated on each showpopupWindow call; Address_mrSeccuss dismisses whichever popup was
     * shown last.
     */
    PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_shop_details);
        ButterKnife.bind(this);
        Goods_id = getIntent().getStringExtra("goods_id");
        inidata();
    }

    private void inidata() {
        addCartPresenter = new AddCartPresenter(this);
        getGoodsInfoPresenter = new GetGoodsInfoPresenter(this);
        // The loading indicator opened here is closed by either GetGoodsInfoSeccuss or
        // GetGoodsInfoFail.
        Startloading(this);
        getGoodsInfoPresenter.GetShopLogin(Goods_id);
    }

    /**
     * Reads everything from goodsInfoModel, so it must run only after GetGoodsInfoSeccuss has
     * stored the result.
     */
    private void iniView() {
        shopDetailsXsj.setText("￥" + goodsInfoModel.getShop_price());
        shopDetailsYj.setText("￥" + goodsInfoModel.getMarket_price());
        // setFlags replaces the whole paint flag set, so the existing flags are passed along and
        // strike-through is added to them.
        shopDetailsYj.getPaint().setFlags(shopDetailsYj.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        shopDetailsName.setText(goodsInfoModel.getGoods_name());
        shopDetailsKc.setText("库存: " + goodsInfoModel.getGoods_number());
        shopDetailsYs.setText("已售: " + goodsInfoModel.getSale_count());
        // The banner cycles through the product image list with a NumIndicator overlay.
        shopDetailsBanner.setAdapter(new ImageNetAdapter(goodsInfoModel.getImgList(), 1))
                .setIndicator(new NumIndicator(this))
                .setIndicatorGravity(2)
                .setLoopTime(10000)
                .start();
        // The description is markdown whose image references carry numeric ids; loadData rewrites
        // them before rendering.
        loadData(goodsInfoModel.getM_goods_desc());
    }

    protected void loadData(String data) {
        // The chrome client is installed before loading so that pages which ask for a new window
        // open inside this same view.
        mContentView.setWebChromeClient(mWebChromeClient);
        mContentView.addStyleSheet(getContentStyle());
        // dealPic runs first so that image ids have become file paths by the time the markdown is
        // rendered.
        mContentView.loadMarkdown(dealPic(data));
    }

    protected StyleSheet getContentStyle() {
        return MarkDownRule.generateStandardStyle();
    }

    /**
     * 处理markdown中的图片，将图片id替换为文件地址
     */
    private String dealPic(String mData) {
        // Matches "@![alt](digits)" and captures only the digit run as group 1. Images without the
        // leading @, or with non-numeric targets, are left untouched.
        Pattern regex = Pattern.compile("@!\\[.*?]\\((\\d+)\\)");
        // 现在创建 matcher 对象
        Matcher matcher = regex.matcher(mData);
        while (matcher.find()) {
            String str = matcher.group(0);
            // Splices the path around the captured id and then drops every "@". For
            // "@![pic](123)", the prefix up to the id is "@![pic](" and the suffix from its end is
            // ")", which gives "![pic](api/v2/files/123?q=80)".
            String replacement = (str.substring(0, matcher.start(1) - matcher.start(0)) + "api/v2/files/" + matcher.group(1) + "?q=80"
                    + str.substring(matcher.end(1) - matcher.start(0))).replace("@", "");
            // Replaces every occurrence of the matched text. The matcher keeps scanning the
            // unchanged original string, so a later match of the same text finds nothing left to
            // replace.
            mData = mData.replace(str, replacement);
        }
        return mData;
    }

    @OnClick({R.id.sp_details_back, R.id.shop_details_qjs, R.id.shop_details_zx})
    public void onClick(View view) {
        // Clicks reach here through the generated binding, which debounces them.
        switch (view.getId()) {
            case R.id.sp_details_back:
                finish();
                break;
            case R.id.shop_details_qjs:
                // Ignored until the goods info has loaded, since the popup reads prices and images
                // from the model.
                if (goodsInfoModel == null) {
                    break;
                }
                showpopupWindow();
                break;
            case R.id.shop_details_zx:
                if (goodsInfoModel == null) {
                    break;
                }
                // Sends the product name and the first image's url, so the image list must be
                // non-empty here.
                ToMeiqia(goodsInfoModel.getGoods_name(), goodsInfoModel.getImgList().get(0).getGoods_img());
                break;
        }
    }

    /**
     * Builds a fresh purchase popup on each call, fills it from goodsInfoModel, and wires up the
     * quantity, buy and cancel controls. The activity window is dimmed while the popup shows and
     * restored when it is dismissed.
     */
    private void showpopupWindow() {
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // 引入弹窗布局
        View popupView = mLayoutInflater.inflate(R.layout.layout_popwindow_spgm, null);
        ImageView popwindow_spgm_img = popupView.findViewById(R.id.popwindow_spgm_img);
        TextView popwindow_spgm_name = popupView.findViewById(R.id.popwindow_spgm_name);
        TextView popwindow_spgm_ssj = popupView.findViewById(R.id.popwindow_spgm_ssj);
        TextView popwindow_spgm_yj = popupView.findViewById(R.id.popwindow_spgm_yj);
        TextView popwindow_spgm_kc = popupView.findViewById(R.id.popwindow_spgm_kc);
        TextView popwindow_spgm_js = popupView.findViewById(R.id.popwindow_spgm_js);
        LinearLayout popwindow_spgm_add = popupView.findViewById(R.id.popwindow_spgm_add);
        TextView popwindow_spgm_ljgm = popupView.findViewById(R.id.popwindow_spgm_ljgm);
        EditText popwindow_spgm_sl = popupView.findViewById(R.id.popwindow_spgm_sl);
        ImageView popwindow_spgm_qx = popupView.findViewById(R.id.popwindow_spgm_qx);
        //初始化页面
        ImageLoader.loadRoundImage(popwindow_spgm_img, goodsInfoModel.getImgList().get(0).getGoods_img(), DradetixUtils.dip2px(this, 6));
        popwindow_spgm_ssj.setText("￥" + goodsInfoModel.getShop_price());
        popwindow_spgm_yj.setText("￥" + goodsInfoModel.getMarket_price());
        popwindow_spgm_yj.getPaint().setFlags(popwindow_spgm_yj.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        popwindow_spgm_name.setText(goodsInfoModel.getGoods_name());
        popwindow_spgm_kc.setText("库存: " + goodsInfoModel.getGoods_number());
        //点击事件
        //减号
        popwindow_spgm_js.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parses the current quantity and writes back one less. The cursor is then moved
                // to the end because setText resets the selection. The text watcher below disables
                // this control once the value reaches 1.
                popwindow_spgm_sl.setText(Integer.valueOf(popwindow_spgm_sl.getText().toString()) - 1 + "");
                popwindow_spgm_sl.setSelection(popwindow_spgm_sl.getText().toString().length());
            }
        });
        //加号
        popwindow_spgm_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Increment works the same way; the resulting text change fires the watcher, which
                // re-enables the minus control.
                popwindow_spgm_sl.setText(Integer.valueOf(popwindow_spgm_sl.getText().toString()) + 1 + "");
                popwindow_spgm_sl.setSelection(popwindow_spgm_sl.getText().toString().length());
            }
        });
        //立即购买
        popwindow_spgm_ljgm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity is stored on the model before the request, because
                // Address_mrSeccuss copies it from there into the order.
                goodsInfoModel.setGoods_shop_number(popwindow_spgm_sl.getText().toString());
                Startloading(Shop499_detailsActivity.this);
                // Success arrives in Address_mrSeccuss and failure in Address_mrFail, and both
                // close the loading indicator.
                addCartPresenter.AddCart(goodsInfoModel.getGoods_id(), popwindow_spgm_sl.getText().toString());
            }
        });
        //取消
        popwindow_spgm_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        popwindow_spgm_sl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text, "0", or anything that parses to zero such as "00" is reset to "1".
                // That setText re-enters this watcher, which then sees "1" and changes nothing
                // further.
                if (StringUtils.isEmpty(editable.toString()) || "0".equals(editable.toString()) || Integer.valueOf(editable.toString()) == 0) {
                    popwindow_spgm_sl.setText("1");
                    popwindow_spgm_sl.setSelection(popwindow_spgm_sl.getText().toString().length());
                }
                // At exactly "1" the minus control is grayed out and made unclickable; any other
                // value, such as "2", restores it.
                if ("1".equals(popwindow_spgm_sl.getText().toString())) {
                    popwindow_spgm_js.setTextColor(getResources().getColor(R.color.gray_969696));
                    popwindow_spgm_js.setClickable(false);
                } else {
                    popwindow_spgm_js.setTextColor(getResources().getColor(R.color.black));
                    popwindow_spgm_js.setClickable(true);
                }
            }
        });
        // 创建 PopupWindow对象
        popupWindow = new PopupWindow(popupView);
        // Focusable so that the quantity field can take keyboard input.
        popupWindow.setFocusable(true);
        //设置自己布局file大小
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Resizes for the soft keyboard so that the popup stays above it.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置背景
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // Setting a background drawable, here fully transparent, is what lets setOutsideTouchable
        // dismiss the popup on outside touches.
        popupWindow.setBackgroundDrawable(dw);
        //设置点击外部可以消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.pop_down_up_anim_style);
        // Anchored at the bottom right of the window; the banner view serves only to supply the
        // window to show in.
        popupWindow.showAtLocation(shopDetailsBanner,
                Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the whole activity to 60% opacity behind the popup; the dismiss listener below sets
        // alpha back to 1.
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    protected WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public boolean onCreateWindow(final WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // Hands back the same WebView as the new window and sends the result, so any page that
            // asks for a new window loads in place. Returning true tells WebView that the request
            // was handled.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(view);
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public void onProgressChanged(final WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    };

    @Override
    protected void onDestroy() {
        // The web view is torn down before super.onDestroy, and the Meiqia service is closed
        // afterwards.
        destroyWeb(mContentView);
        super.onDestroy();
        MQManager.getInstance(this).closeMeiqiaService();
    }

    /**
     * Detaches the view by clearing every child of its parent, then destroys it. Any exception,
     * such as one from a null parent, is ignored so that onDestroy continues.
     */
    protected void destroyWeb(WebView mExploreWeb) {
        try {
            ((ViewGroup) mExploreWeb.getParent()).removeAllViews();
            mExploreWeb.destroy();
        } catch (Exception e) {
        }
    }


    @Override
    public void GetGoodsInfoSeccuss(GetGoodsInfoModel data) {
        Stoploading();
        goodsInfoModel = data;
        iniView();
    }

    @Override
    public void GetGoodsInfoFail(String message) {
        Stoploading();
        showMessage(message);
    }

    @Override
    public Context getcontext() {
        return getApplicationContext();
    }

    /**
     * Glide's get() blocks until the download finishes, so it runs on a new thread. On success,
     * Meiqia continues on the UI thread; on failure, the error is only printed and no chat opens.
     */
    public void ToMeiqia(String message, String URL) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File resource = GlideApp.with(Shop499_detailsActivity.this)
                            .load(URL)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get();
                    Meiqia(resource, message);
                } catch (final ExecutionException e) {
                    e.printStackTrace();
                } catch (final InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Requests storage read and write permission, then initialises Meiqia and starts its chat
     * screen. The chat uses the user's phone as the customized id, sends name, phone and address
     * as client info, and pre-sends the product name and the downloaded image.
     */
    public void Meiqia(final File file, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Read once before the permission request and used later inside the init callback.
                final UserInfoBean userInfoBean = SPUtils.getInstance().getObject("user_info", UserInfoBean.class);
                mRxPermission = new RxPermissions(Shop499_detailsActivity.this);
                mRxPermission
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseHandleSubscriber<Boolean>(Shop499_detailsActivity.this) {
                            @Override
                            protected void onSuccess(Boolean granted) {
                                if (granted) {
                                    // The chat opens only after init succeeds; an init failure
                                    // just shows its message as a toast.
                                    MQConfig.init(Shop499_detailsActivity.this, "YOUR_MEIQIA_APP_KEY", new OnInitCallback() {
                                        @Override
                                        public void onSuccess(String clientId) {
                                            // 开启美洽服务的方法
                                            HashMap<String, String> info = new HashMap<>();
                                            info.put("name", userInfoBean.getName());
                                            info.put("tel", userInfoBean.getPhone());
                                            info.put("address", userInfoBean.getAddress());
                                            Intent intent = new MQIntentBuilder(Shop499_detailsActivity.this)
                                                    .setCustomizedId(userInfoBean.getPhone())
                                                    .updateClientInfo(info).setPreSendTextMessage(message).setPreSendImageMessage(file)
                                                    .build();
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onFailure(int code, String message) {
                                            DradetixUtils.toast(message);
                                        }
                                    });
                                } else {
                                    // 拒绝申请权限
                                    DradetixUtils.toast("请打开存储权限");
                                }
                            }
                        });
            }
        });
    }

    @Override
    public void Address_mrSeccuss(AddCartModel data) {
        Stoploading();
        // This local variable shadows the field, so the this.goodsInfoModel reads below come from
        // the loaded product.
        GetGoodsInfoModel goodsInfoModel = new GetGoodsInfoModel();
        goodsInfoModel.setGoods_id(this.goodsInfoModel.getGoods_id());
        goodsInfoModel.setGoods_name(this.goodsInfoModel.getGoods_name());
        goodsInfoModel.setShop_price(this.goodsInfoModel.getShop_price());
        goodsInfoModel.setGoods_img(this.goodsInfoModel.getImgList().get(0).getGoods_img());
        goodsInfoModel.setGoods_shop_number(this.goodsInfoModel.getGoods_shop_number());
        goodsInfoModel.setRec_id(data.getRec_id());
        Intent intent = new Intent(this, Shop499_qrddActivity.class);
        intent.putExtra("goodsInfoModel", goodsInfoModel);
        // Dismissing the popup before leaving also restores the window alpha through its dismiss
        // listener.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        startActivity(intent);
    }

    @Override
    public void Address_mrFail(String message) {
        Stoploading();
        showMessage(message);
    }
}
