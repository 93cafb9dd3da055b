/*
 * Opens a single WebView screen chosen by a numeric action code. start() maps the action to a URL
 * and stores url, action and settlement as intent extras, and the later methods read them back
 * from the intent. The base activity gets its cookies, JavaScript bridge, WebViewClient and
 * WebChromeClient from overrides here; the bridge lets page scripts go back, close the screen,
 * pay, pick a location, log out or open other screens. Every URL load first goes through the
 * Alipay interceptor. A file-chooser request is answered from the image picker's result in
 * onActivityResult. Back handling depends on the action and on whether the page is still at its
 * start URL.
 */
package renvodor.com.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

import renvodor.com.interfaces.PayType;
import renvodor.dradetix.baseproject.base.AppManager;
import renvodor.dradetix.baseproject.base.activity.BaseWebActivity;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.dradetix.baseproject.utils.LanguageUtils;
import renvodor.com.entity.account.AuthBean;
import renvodor.com.ui.MainActivity;
import renvodor.com.ui.activity.wallet.RechargeActivity;
import renvodor.com.utils.AppUtils;
import renvodor.com.utils.ImageLoader;

public class WebActivity extends BaseWebActivity {

    /**
     * Also the default that getWebAction returns when the intent carries no action extra.
     */
    public static final int WEB_DEBUG_X5_LOAD = 10000;//测试X5是否加载正常的loading网址
    public static final int WEB_NORMAL_WEBSITE = 10001;//可通过intent 设置的网址
    public static final int WEB_FOR_RESULT_CODE = 1002;//for result
    public static final int REQUEST_FOR_PAY = 1005;//for pay
    public static final int WEB_ALI_WEB_PAY = 8000;//支付宝wap支付

    public static final int WEB_OTC_MY_CREDIT = 1200;//OTC信用度
    public static final int WEB_ACTIVE_VALUE = 1201;//分享度+活跃度
    public static final int WEB_OTC_MY_GSE = 1202;//我的资源
    public static final int WEB_OTC_ORIGIN_AREA = 1203;//起源区域
    public static final int WEB_INTEGRAL_EXCHANGE = 1050;//积分兑换
    public static final int WEB_SHOP_GOODS_DETAIL = 2000;//商品详情
    public static final int WEB_SHOP_SEARCH = 2001;//商品检索
    public static final int WEB_SHOP_ALL_CLASS = 2002;//分类检索
    public static final int WEB_SHOP_GOOD_CLASSIFY = 2008;//某个二级分类内的商品列表
    public static final int WEB_SHOP_CONFIRM_ORDER = 2003;//订单提交页面
    public static final int WEB_SHOP_ORDER = 2004;//订单列表
    public static final int WEB_SHOP_ADDRESS = 2005;//地址列表
    public static final int WEB_AFTER_SALE = 2006;//售后
    public static final int WEB_SHOP_SETTLED = 2007;//入驻

    public static final int REQUEST_LOCATION = 1006;
    /**
     * Holds the file-chooser callback from onShowFileChooser until onActivityResult hands it the
     * picked image, an empty array or null.
     */
    private ValueCallback mValueCallback;

    /**
     * Starts from whichever activity AppManager reports as current and does nothing if there is
     * none. What datas holds depends on the action: the URL itself, an id or status appended as a
     * query value, or, for the order confirmation, settlement in datas[0] and the gold bean count
     * in datas[1]. For example, start(WEB_SHOP_ORDER, "2") builds
     * ".../shop/#/orders?order_status=2".
     */
    public static void start(int action, String... datas) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, WebActivity.class);
        String webUrl = "";
        String settlement = "";
        switch (action) {
            case WEB_DEBUG_X5_LOAD:
                webUrl = "http://debugtbs.qq.com";
                break;

            // Both the plain website and the Alipay wap pay actions take the URL exactly as passed
            // in datas[0].
            case WEB_NORMAL_WEBSITE:
                webUrl = datas[0];
                break;

            case WEB_ALI_WEB_PAY:
                webUrl = datas[0];
                break;

            case WEB_OTC_MY_CREDIT:
                webUrl = "https://otc.app.example/otc/#/MyCredit";
                break;
            case WEB_INTEGRAL_EXCHANGE:
                webUrl = "https://otc.app.example/otc/#/balance";
                break;
            case WEB_ACTIVE_VALUE:
                webUrl = "https://otc.app.example/otc/#/SharingDegree";
                break;
            case WEB_OTC_MY_GSE:
                webUrl = "https://otc.app.example/otc/#/MySource";
                break;
            case WEB_OTC_ORIGIN_AREA:
                webUrl = "https://otc.app.example/otc/#/origin";
                break;
            case WEB_SHOP_GOODS_DETAIL:
                webUrl = "https://member.app.example/shop/#/goodsDetails?goods_id=" + datas[0];
                break;
            case WEB_SHOP_ORDER:
                webUrl = "https://member.app.example/shop/#/orders" + "?order_status=" + datas[0];
                break;
            case WEB_SHOP_CONFIRM_ORDER:
                webUrl = "https://member.app.example/shop/#/ConfirmOrder" + "?from=android&gold_bean_num=" + datas[1];
                // The settlement string is not put in the URL; it travels as its own extra, and
                // the page asks for it through the bridge's getSettlement.
                settlement = datas[0];
                break;
            case WEB_SHOP_SEARCH:
                webUrl = "https://member.app.example/shop/#/search";
                break;
            case WEB_SHOP_ALL_CLASS:
                webUrl = "https://member.app.example/shop/#/allGoodsClass";
                break;
            case WEB_SHOP_GOOD_CLASSIFY:
                webUrl = "https://member.app.example/shop/#/allGoodsClass" + "?type=" + datas[0];
                break;
            case WEB_SHOP_ADDRESS:
                webUrl = "https://member.app.example/shop/#/address";
                break;
            case WEB_AFTER_SALE:
                webUrl = "https://member.app.example/shop/#/afterSale";
                break;
            case WEB_SHOP_SETTLED:
                webUrl = "https://member.app.example/shop/#/settled" + "?shop_apply_state=" + datas[0];
                break;
        }

        Timber.d("******************" + webUrl + "******************");
        // An action with no case in the switch leaves webUrl empty, so it lands here and shows a
        // toast instead of opening the screen.
        if (!TextUtils.isEmpty(webUrl)) {
            intent.putExtra("url", webUrl);
            intent.putExtra("action", action);
            intent.putExtra("settlement", settlement);
            activity.startActivity(intent);
        } else {
            DradetixUtils.toast("网络链接为空");
        }
    }

    @Override
    protected Map<String, String> getCookies() {
        // The language cookie is "en" only when the app's chosen locale has the English language
        // code; any other language sends "cn".
        String language = Locale.ENGLISH.getLanguage().equals(LanguageUtils.getSetLanguageLocale(this).getLanguage()) ? "en" : "cn";
        Map<String, String> cookiesMap = new HashMap<>();
        cookiesMap.put("language", language);
        cookiesMap.put("odrplatform", "android");
        AuthBean authBean = AppUtils.getCurrentAuth();
        // The three token cookies are added only when there is a current auth; otherwise only
        // language and platform are sent.
        if (authBean != null) {
            cookiesMap.put("token", authBean.getToken());
            cookiesMap.put("sns_token", authBean.getSns_token());
            cookiesMap.put("shop_token", authBean.getShop_token());
        }
        return cookiesMap;
    }

    @Override
    protected Object getJavaScriptInterface() {
        return new JavascriptBridge(this);
    }

    /**
     * Object exposed to page JavaScript. Its annotated methods are called off the UI thread, so
     * the ones that touch the WebView or back navigation post their work with runOnUiThread.
     */
    private class JavascriptBridge {
        protected Activity activity;

        public JavascriptBridge(Activity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public void back() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JavascriptBridge.this.activity.onBackPressed();
                }
            });
        }

        @JavascriptInterface
        public void goback() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // On the goods detail page at its start URL the screen closes outright,
                    // because onBackPressed would instead call the page's good_Show(). Here
                    // JavascriptBridge.this.finish() is the bridge method, which finishes the
                    // activity.
                    if (getWebAction() == WEB_SHOP_GOODS_DETAIL && mWebView.getUrl().equals(getLoadUrl())) {
                        JavascriptBridge.this.finish();
                    } else {
                        onBackPressed();
                    }
                }
            });
        }

        @JavascriptInterface
        public void gotoPay(String ordersn, String title, String amount) {
            JavascriptBridge.this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Opens the shop payment screen for the given order with an empty last
                    // argument, then closes this page.
                    PayWayActivity.start(JavascriptBridge.this.activity, PayType.SHOP, ordersn, title, amount, "");
                    JavascriptBridge.this.finish();
                }
            });
        }

        @JavascriptInterface
        public void getSettlement() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (getWebAction() == WEB_SHOP_CONFIRM_ORDER) {
                        // Replies by calling the page's getSettlement function with the settlement
                        // extra wrapped in single quotes; for any other action the request is
                        // ignored.
                        mWebView.loadUrl("javascript:getSettlement('" + getSettlementLocal() + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void gologin(String data) {
            // The data argument is not used; like loginExpire, this only logs out through
            // AppUtils.exitLogin.
            AppUtils.exitLogin();
        }

        @JavascriptInterface
        public void finish() {
            JavascriptBridge.this.activity.finish();
        }

        @JavascriptInterface
        public void chat(long id, String headPic) {

        }

        @JavascriptInterface
        public void selectLocation() {
            JavascriptBridge.this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The chosen location comes back to onActivityResult under REQUEST_LOCATION.
                    LocationActivity.start(JavascriptBridge.this.activity, REQUEST_LOCATION);
                }
            });
        }

        @JavascriptInterface
        public void loginExpire(boolean needLogin) {
            AppUtils.exitLogin();
        }

        @JavascriptInterface
        public void goHome() {
            DradetixUtils.startActivity(MainActivity.class);
        }
        @JavascriptInterface
        public void goShopCart() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DradetixUtils.startActivity(ShopCartActivity.class);
                }
            });
        }
    }

    @Override
    public String getLoadUrl() {
        // The "url" extra from start() comes first. If it is empty, the "url" query parameter of
        // the intent's data URI is used, so a deep link carrying ?url=... also works. The result
        // is null when neither is present.
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url) && getIntent().getData() != null) {
            url = getIntent().getData().getQueryParameter("url");
        }
        return url;
    }

    public String getSettlementLocal() {
        return getIntent().getStringExtra("settlement");
    }


    @Override
    protected WebViewClient getWebViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Always returns true, so the WebView never loads a URL on its own: either Alipay
                // takes the URL, or the code below loads it.
                PayTask task = new PayTask(WebActivity.this);
                // Alipay intercepts its own pay URLs; any other URL is loaded in the WebView
                boolean needH5 = !task.payInterceptorWithUrl(url, true, new H5PayCallback() {

                    @Override
                    public void onPayResult(H5PayResultModel resultData) {
                        runOnUiThread(() -> {
                            // The toast reports success only when the result code equals "9000".
                            // The recharge screen is closed in both cases.
                            DradetixUtils.toast("9000".equals(resultData.getResultCode()) ? "支付成功" : "支付失败");
                            AppManager.getAppManager().killActivity(RechargeActivity.class);
                        });
                        Timber.d("******resultCode:" + resultData.getResultCode() + "_resultUrl:" + resultData.getReturnUrl());
                        String resultUrl = resultData.getReturnUrl();
                        // The page's return URL is loaded when Alipay gives one; otherwise this
                        // screen closes.
                        if (!TextUtils.isEmpty(resultUrl)) {
                            runOnUiThread(() -> mWebView.loadUrl(resultUrl));
                        } else {
                            WebActivity.this.finish();
                        }
                    }
                });
                if (needH5) {
                    mWebView.loadUrl(url);
                }
                return true;
            }

        };
    }

    @Override
    protected WebChromeClient getWebChromeClient() {
        return new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is hidden only at 100 percent and shown at every lower value.
                mProgressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                mProgressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // Only the plain website action uses the page's title, and only when
                // setCenterTitle is empty. Because setCenterTitle returns null in this class, that
                // second check always passes here.
                if (isUseHtmlTitle() && TextUtils.isEmpty(setCenterTitle())) {
                    mTitleBar.setTitleText(s);
                }
            }

            // For Android 5.0+
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true means the callback must later receive exactly one value, so it is
                // kept here until the image picker returns.
                mValueCallback = filePathCallback;
                ImageLoader.startSelectPicture(WebActivity.this, null);
                return true;
            }

        };
    }


    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 设置中间标题
     */
    @Override
    public String setCenterTitle() {
        // Returning null leaves the title bar free to take the HTML title in onReceivedTitle.
        return null;
    }

    @Override
    public boolean isUseRxPermission() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            // a cancelled image pick must still answer the pending file chooser
            if (requestCode == ImageLoader.REQ_CODE_SELECT_IMAGE && mValueCallback != null) {
                // Passing null tells the WebView the choice was cancelled, which lets the page
                // open the chooser again.
                mValueCallback.onReceiveValue(null);
            }
            return;
        }
        if (requestCode == ImageLoader.REQ_CODE_SELECT_IMAGE) {
            List<Uri> uriList = ImageLoader.onImageSelectActivityResultUri(requestCode, resultCode, data);
            if (uriList != null && uriList.size() > 0) {
                if (mValueCallback != null) {
                    // Only the first selected image is handed to the page. An empty or null list
                    // gives an empty array.
                    mValueCallback.onReceiveValue(new Uri[]{uriList.get(0)});
                }
            } else {
                if (mValueCallback != null) {
                    mValueCallback.onReceiveValue(new Uri[]{});
                }
            }
            return;
        }
        if (requestCode == REQUEST_LOCATION) {
            // Passes the location screen's "data" extra to the page's getAddressInfo, wrapped in
            // single quotes.
            mWebView.loadUrl("javascript:getAddressInfo('" + data.getStringExtra("data") + "')");
        }
    }

    @Override
    protected boolean isUseHtmlTitle() {
        return getWebAction() == WEB_NORMAL_WEBSITE;
    }

    protected int getWebAction() {
        // Defaults to WEB_DEBUG_X5_LOAD, so an intent opened from a deep link without an action
        // extra behaves as that action.
        return getIntent().getIntExtra("action", WEB_DEBUG_X5_LOAD);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Order list and after-sale pages close the screen at once, whatever the page history
        // holds.
        if (getWebAction() == WEB_SHOP_ORDER || getWebAction() == WEB_AFTER_SALE) {
            finish();
            return;
        }

        // On the goods detail start page, back is passed to the page's good_Show() instead of
        // closing the screen.
        if (getWebAction() == WEB_SHOP_GOODS_DETAIL && mWebView.getUrl().equals(getLoadUrl())) {
            mWebView.loadUrl("javascript:good_Show()");
            return;
        }

        // Closes when the current URL still begins with the start URL. For example, start
        // ".../shop/#/address" and current ".../shop/#/address?id=3" close the screen, while any
        // other URL goes to the base back handling.
        if (mWebView.getUrl().startsWith(getLoadUrl())) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

}
