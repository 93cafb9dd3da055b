/*
 * Shows one info entry: a title, an optional quoted summary and Markdown content in two
 * MarkdownViews. Callers pass either a full bean, which is drawn at once in initView, or only an
 * id. initData always refetches details by id. The result fills the title only if no bean came in,
 * replaces the intent's bean, then renders the content. On error, content falls back to the bean
 * passed in. RulesActivity reuses this flow by overriding the layout, the content style and
 * load().
 */
package com.dradetix.android.ui.activity.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import br.tiagohm.markdownview.MarkdownView;
import br.tiagohm.markdownview.b.c_2;

import butterknife.BindView;

import com.dradetix.android.api.ApiManager;
import com.dradetix.android.entity.info.InfoListBean;
import com.dradetix.android.http.RequestObserver;
import com.dradetix.android.ui.widget.markdown.MarkDownRule;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressBarHelper;
import com.dradetix.baseproject.helper.TitleBarHelper;
import com.dradetix.baseproject.manager.AppManager;

import util.log.LogUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import renvodor.com.R;

/**
 * 相关信息 详细
 */
public class InfoDetailsActivity extends TitleBarActivity {

    /**
     * Either info or infoId may be null; both extras are always written.
     */
    public static void start(Activity activity, InfoListBean info, Long infoId) {
        Intent intent = new Intent(activity, InfoDetailsActivity.class);
        intent.putExtra("info", info);
        intent.putExtra("infoId", infoId);
        activity.startActivity(intent);
    }

    public static void start(InfoListBean info) {
        // Nothing opens when no activity is current.
        Activity a = AppManager.getInstance().getCurrentActivity();
        if (a != null) start(a, info, null);
    }

    public static void start(Long infoId) {
        Activity a = AppManager.getInstance().getCurrentActivity();
        if (a != null) start(a, null, infoId);
    }

    protected WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture,
                                      Message resultMsg) {
            // New-window requests are answered with the same WebView, so links that ask for a new
            // window load in place.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(view);
            resultMsg.sendToTarget();
            return true;
        }
    };
    @BindView(R.id.tv_info_title)
    TextView mTvInfoTitle;
    @BindView(R.id.info_content_subject)
    MarkdownView mSubjectView;
    @BindView(R.id.info_detail_content)
    protected MarkdownView mContentView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_details;
    }

    private InfoListBean getInfo() {
        return (InfoListBean) getIntent().getSerializableExtra("info");
    }

    private long getInfoId() {
        // With a bean, the id comes from it; otherwise from the infoId extra, which is 0 when
        // absent.
        return getInfo() == null ? getIntent().getLongExtra("infoId", 0L) : getInfo().getId();
    }

    @Override
    protected void initView() {
        // Title and summary appear immediately when a bean was passed; otherwise they wait for the
        // fetch.
        if (getInfo() != null) load(getInfo());
    }

    @Override
    protected void initData() {
        ApiManager.getService().getInfoDetail(getInfoId()).subscribe(new RequestObserver<InfoListBean>(this) {
            @Override
            protected void onSuccess(InfoListBean bean) {
                // Header drawing runs here only when it was skipped in initView.
                if (getInfo() == null) load(bean);
                // From here on, getInfo() returns the fetched bean rather than the one passed in.
                getIntent().putExtra("info", bean);
                loadData(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Falls back to the passed-in bean's content; loadData ignores a null bean, so an
                // id-only start shows no content.
                loadData(getInfo());
            }
        });
    }

    @Override
    public String setCenterTitle() {
        // Placeholder title until load() sets the entry's title.
        return "-";
    }

    protected c_2 getContentStyle() {
        return MarkDownRule.generateStandardStyle();
    }

    protected void load(InfoListBean info) {
        mTitleBar.setTitleText(info.getTitle());
        mTvInfoTitle.setText(info.getTitle());
        if (!TextUtils.isEmpty(info.getSubject())) {
            // Rewrites the bean's own subject as a Markdown quote with a bold label. Example:
            // "abc" becomes ">**[摘要]** abc" followed by a blank line.
            info.setSubject(">**[摘要]** " + info.getSubject() + "\n\n");
            mSubjectView.setVisibility(View.VISIBLE);
            mSubjectView.c(MarkDownRule.generateStandardQuoteStyle());
            mSubjectView.d(info.getSubject());
        } else {
            // An empty or null subject hides the summary view entirely.
            mSubjectView.setVisibility(View.GONE);
        }
    }

    protected void loadData(InfoListBean info) {
        // Nothing is rendered for a null bean or empty content, leaving the view as it was.
        if (info != null && !TextUtils.isEmpty(info.getContent())) {
            mContentView.setWebChromeClient(mWebChromeClient);
            mContentView.c(getContentStyle());
            mContentView.d(dealPic(info.getContent()));
        }
    }

    @Override
    public int setRightImg() {
        return TitleBarHelper.getRightImg(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarHelper.getRightLeftImg(this);
    }

    /**
     * 将 @![..](id) 形式的图片引用替换为图片地址
     */
    private String dealPic(String data) {
        // Matches "@![alt](digits)" and captures the digits. Example: "@![a](42)" has every digit
        // run replaced by a file URL containing 42 with a q=80 query, then every "@" is dropped,
        // giving "![a](<url>)". The replace call changes all identical occurrences at once.
        Pattern p = Pattern.compile("@!\\[.*?]\\((\\d+)\\)");
        Matcher matcher = p.matcher(data);
        while (matcher.find()) {
            String group = matcher.group(0);
            String url = group.replaceAll("\\d+", "https://host.example/api/v2/files/"
                    + matcher.group(1) + "?q=80").replace("@", "");
            data = data.replace(group, url);
        }
        return data;
    }

    @Override
    protected void onDestroy() {
        // Both web views are released before the base class tears the activity down.
        destroyWeb(mSubjectView);
        destroyWeb(mContentView);
        super.onDestroy();
    }

    protected void destroyWeb(WebView webView) {
        try {
            ((ViewGroup)webView.getParent()).removeAllViews();
            webView.destroy();
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    @Override
    public void showProgressBar() {
        ProgressBarHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressBarHelper.show(this, msg);
    }
}
