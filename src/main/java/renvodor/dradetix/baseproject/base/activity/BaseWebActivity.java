/*
 * Shows a web page under the shared title bar, with a thin horizontal progress bar laid over the
 * top of a WebView. The overridden setContentView builds the whole view tree in code. initView
 * then configures the WebView with JavaScript, DOM storage and the clients and script object a
 * subclass supplies. initData writes the subclass cookies for the URL and then loads it. Back
 * presses walk the page history before leaving, and onDestroy detaches and destroys the WebView.
 */
package renvodor.dradetix.baseproject.base.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.Map;

import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.dradetix.baseproject.widget.TitleBar;

/**
 * 网页Activity基类：标题栏 + 顶部进度条 + WebView
 * 子类给出要加载的网址、要写入的Cookie、WebViewClient/WebChromeClient和JS接口对象
 */
public abstract class BaseWebActivity extends TitleBarActivity {
    /**
     * Name under which the page reaches getJavaScriptInterface(), e.g. window.android.back().
     */
    private static final String JS_INTERFACE_NAME = "android";

    /**
     * Created in setContentView and set back to null in onDestroy, which the null check in
     * onBackPressed relies on.
     */
    protected WebView mWebView;
    protected ProgressBar mProgressBar;

    /**
     * 要加载的网址
     */
    public abstract String getLoadUrl();

    /**
     * 加载前写入网址所在域的Cookie
     */
    protected abstract Map<String, String> getCookies();

    /**
     * 供网页调用的JS接口对象，null为不注入
     */
    protected Object getJavaScriptInterface() {
        return null;
    }

    protected WebViewClient getWebViewClient() {
        return new WebViewClient();
    }

    protected WebChromeClient getWebChromeClient() {
        return new WebChromeClient();
    }

    /**
     * 是否用网页的title作为标题
     */
    protected boolean isUseHtmlTitle() {
        return false;
    }

    /**
     * The page has no layout file of its own: the web view and its progress bar are built here,
     * under the same title bar TitleBarActivity shows.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void setContentView(int layoutResId) {
        // The layout id is ignored: a vertical LinearLayout stacks the title bar above a
        // FrameLayout that takes all remaining height (height 0, weight 1).
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mTitleBar = new TitleBar(this);
        root.addView(mTitleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout content = new FrameLayout(this);
        mWebView = new WebView(this);
        content.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Added after the WebView, so the FrameLayout draws it over the page's top edge, 2 dp tall
        // after dip2px.
        mProgressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        content.addView(mProgressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DradetixUtils.dip2px(this, 2)));
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        // The title bar is always created, so mTitleBar is never null here, but it is only shown
        // and set up through initToolbar when isUseTitleBar is true.
        if (isUseTitleBar()) {
            mTitleBar.setVisibility(View.VISIBLE);
            initToolbar();
        } else {
            mTitleBar.setVisibility(View.GONE);
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void initView() {
        WebSettings settings = mWebView.getSettings();
        // JavaScript and DOM storage are on for every page; wide viewport with overview mode lays
        // a wide page out zoomed to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(getWebViewClient());
        mWebView.setWebChromeClient(getWebChromeClient());
        Object jsInterface = getJavaScriptInterface();
        if (jsInterface != null) {
            mWebView.addJavascriptInterface(jsInterface, JS_INTERFACE_NAME);
        }
    }

    @Override
    protected void initData() {
        String url = getLoadUrl();
        // An empty or null URL skips both the cookie writing and the load, leaving a blank
        // WebView.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Map<String, String> cookies = getCookies();
        if (cookies != null) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            for (Map.Entry<String, String> entry : cookies.entrySet()) {
                // Each entry becomes one name=value cookie scoped to the page URL; a null value
                // becomes an empty one, e.g. token mapped to null is written as "token=".
                cookieManager.setCookie(url, entry.getKey() + "=" + (entry.getValue() == null ? "" : entry.getValue()));
            }
            // flush writes the cookies to persistent storage before the page is requested.
            cookieManager.flush();
        }
        mWebView.loadUrl(url);
    }

    /**
     * 网页能后退时先后退，否则关闭页面
     */
    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The WebView is stopped and detached from its FrameLayout before destroy, so it is no
            // longer in the window when released; the null afterwards makes onBackPressed fall
            // through to the default.
            mWebView.stopLoading();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
