/*
 * Footer for pull-up loading in SmartRefreshLayout: a small platform progress spinner centred in
 * the footer, hidden once the list reports it has no more data.
 */
package renvodor.dradetix.baseproject.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * 列表上拉加载的Footer：居中一个小进度圈，没有更多数据时隐藏。
 * setNoMoreData 返回 true，SmartRefreshLayout 才接受"没有更多数据"的状态。
 */
public class RefreshProgressFooter extends SimpleComponent implements RefreshFooter {
    private final ProgressBar mProgressBar;

    public RefreshProgressFooter(Context context) {
        this(context, null);
    }

    public RefreshProgressFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // progressBarStyleSmall gives the small spinner; the footer adds nothing else, so the
        // spinner is its only content.
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(mProgressBar, params);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // INVISIBLE rather than GONE keeps the spinner's space in the layout, so the footer keeps
        // its size when loading ends.
        mProgressBar.setVisibility(noMoreData ? INVISIBLE : VISIBLE);
        return true;
    }
}
