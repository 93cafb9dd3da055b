/*
 * Displays one info article: a title, an optional quoted summary and a Markdown body rendered in
 * web-based Markdown views. The article may arrive whole in the intent or only as an id. initView
 * draws the title and summary from any passed article, and initData always fetches the full
 * details by id before rendering the body. A global flag set by the launcher decides whether an
 * extra link is shown. Subclasses change the header handling, content style and layout through the
 * protected hooks.
 */
package renvodor.com.ui.activity.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import br.tiagohm.markdownview.MarkdownView;
import br.tiagohm.markdownview.css.StyleSheet;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

import renvodor.dradetix.baseproject.base.AppManager;
import renvodor.dradetix.baseproject.base.activity.TitleBarActivity;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.com.R;
import renvodor.com.app.BaseHandleSubscriber;
import renvodor.com.app.Globle;
import renvodor.com.entity.info.InfoListBean;
import renvodor.com.http.HttpRepository;
import renvodor.com.ui.activity.GoldBeanValueActivity;
import renvodor.com.ui.widget.markdown.MarkDownRule;

public class InfoDetailsActivity extends TitleBarActivity {
    @BindView(R.id.tv_info_title)
    TextView mTvInfoTitle;
    @BindView(R.id.info_content_subject)
    MarkdownView mSubjectView;
    @BindView(R.id.info_detail_content)
    protected MarkdownView mContentView;

    @BindView(R.id.tv_ydrg)
    TextView tvYdrg ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public static void start(InfoListBean it) {
        Activity topActivity = AppManager.getAppManager().getTopActivity();
        // Does nothing when there is no foreground activity to launch from.
        if (topActivity != null)
            start(topActivity, it, null);
    }

    public static void start(Long infoId) {
        Activity topActivity = AppManager.getAppManager().getTopActivity();
        if (topActivity != null)
            start(topActivity, null, infoId);
    }

    public static void start(Activity context, InfoListBean it, Long infoId) {
        Intent starter = new Intent(context, InfoDetailsActivity.class);
        starter.putExtra("info", it);
        // Either extra may be null; getInfoId prefers the article's own id over this one.
        starter.putExtra("infoId", infoId);
        context.startActivity(starter);
    }

    private InfoListBean getInfo() {
        return (InfoListBean) getIntent().getSerializableExtra("info");
    }

    private long getInfoId() {
        // Example: started with only an id of 42, getInfo is null and 42 is used; with neither
        // extra the id is 0.
        return getInfo() == null ? getIntent().getLongExtra("infoId", 0) : getInfo().getId();
    }

    @Override
    protected void initView() {
        // Shown only when the launcher used InfoActivity.start2, which sets this flag to "1".
        if ("1".equals(Globle.TYPE_InfoDetailsActivity)) {
            tvYdrg.setVisibility(View.VISIBLE);
        } else {
            tvYdrg.setVisibility(View.GONE);
        }

        tvYdrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DradetixUtils.startActivity(GoldBeanValueActivity.class);
            }
        });
        // Draws the header at once from the passed article, without waiting for the network.
        if (getInfo() != null) {
            load(getInfo());
        }
    }

    @Override
    protected void initData() {
        HttpRepository.getInfoRepository().getInfoDetails(getInfoId())
                .subscribe(new BaseHandleSubscriber<InfoListBean>(this) {
                    @Override
                    protected void onSuccess(InfoListBean it) {
                        // The header is drawn here only when nothing was passed, so the summary is
                        // not loaded twice.
                        if (getInfo() == null) {
                            load(it);
                        }
                        // Storing the fetched article makes later getInfo calls return it, so
                        // getInfoId and the error fallback see the full data.
                        getIntent().putExtra("info", it);
                        loadData(it);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Falls back to the passed article's content; when none was passed,
                        // loadData ignores the null.
                        loadData(getInfo());
                    }
                });
    }


	protected WebChromeClient mWebChromeClient = new WebChromeClient(){

		@Override
		public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
			// Routes any new-window request back into the same view, so links that ask for a
			// window load in place.
			WebView.WebViewTransport wvTransport = (WebView.WebViewTransport) resultMsg.obj;
			wvTransport.setWebView(view);
			resultMsg.sendToTarget();
			return true;
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
		}
	};
	
    @Override
    protected void onDestroy() {
		
		// The web views are detached and destroyed before the base teardown so they release their
		// resources.
		destroyWeb(mSubjectView);
		destroyWeb(mContentView);
		
		super.onDestroy();
    }

    protected void load(InfoListBean it) {
        mTitleBar.setTitleText(it.getTitle());
        mTvInfoTitle.setText(it.getTitle());
        if (!TextUtils.isEmpty(it.getSubject())) {
            // Rewrites the bean's subject into a Markdown block quote with a bold label and a
            // trailing blank line.
            it.setSubject(">**[摘要]** " + it.getSubject() + "\n\n");
            mSubjectView.setVisibility(View.VISIBLE);
            mSubjectView.addStyleSheet(MarkDownRule.generateStandardQuoteStyle());
            mSubjectView.loadMarkdown(it.getSubject());
        } else {
            mSubjectView.setVisibility(View.GONE);
        }
    }

    protected void loadData(InfoListBean it) {
        // Skips rendering when there is no article or its content is empty, leaving the body
        // blank.
        if (it != null && !TextUtils.isEmpty(it.getContent())) {
			mContentView.setWebChromeClient(mWebChromeClient);
            mContentView.addStyleSheet(getContentStyle());
            mContentView.loadMarkdown(dealPic(it.getContent()));
        }
    }

    protected StyleSheet getContentStyle() {
        return MarkDownRule.generateStandardStyle();
    }

	
	// 圖片路徑過濾+顯示
	private String dealPic(String data) {
		// Matches image placeholders of the form @![alt](digits) and captures the digits as a file
		// id.
		Pattern pattern = Pattern.compile("@!\\[.*?]\\((\\d+)\\)");
		Matcher matcher = pattern.matcher(data);
		while (matcher.find()) {
			String old = matcher.group(0);
			// Keeps the text before and after the id, swaps the id for the file URL with a quality
			// parameter, and drops the @. Example: @![a](7) becomes ![a](<files url>7?q=80).
			String picUrl = (old.substring(0, matcher.start(1) - matcher.start(0)) + "https://member.app.example/api/v2/files/" + matcher.group(1) + "?q=80"
					+ old.substring(matcher.end(1) - matcher.start(0))).replace("@", "");
			// Replaces every identical occurrence at once; the matcher still scans the original
			// string, so later matches stay valid.
			data = data.replace(old, picUrl);
		}
		return data;
	}
	
	
	protected void destroyWeb(WebView mWeb){
		try{
			ViewGroup parent = (ViewGroup) mWeb.getParent();
			// Removes every child of the parent, not just this view, before destroying it;
			// failures such as a missing parent are only logged.
			parent.removeAllViews();
			mWeb.destroy();
		}catch (Exception e){
			Timber.e(e);
		}
	}
	
	
    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_details;
    }

    @Override
    public String setCenterTitle() {
        // Placeholder title; load replaces it with the article title.
        return "-";
    }
}
