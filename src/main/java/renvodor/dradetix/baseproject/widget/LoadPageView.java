/*
 * Overlay FrameLayout that shows a loading spinner or an empty or error message, driven entirely
 * by setLoadState. It starts in LOADING.
 */
package renvodor.dradetix.baseproject.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import renvodor.dradetix.baseproject.R;

/**
 * 页面加载状态：加载中、空数据、加载失败；加载成功时隐藏自己露出页面内容
 */
public class LoadPageView extends FrameLayout {
    private ProgressBar mProgressBar;
    private TextView mTvState;

    public enum LoadState {
        LOADING, EMPTY, ERROR, SUCCESS
    }

    public LoadPageView(Context context) {
        this(context, null);
    }

    public LoadPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.base_widget_load_page, this, true);
        mProgressBar = findViewById(R.id.base_widget_load_progress);
        mTvState = findViewById(R.id.base_widget_load_text);
        setLoadState(LoadState.LOADING);
    }

    public void setLoadState(LoadState state) {
        // SUCCESS hides the whole view with GONE, and any other state makes it visible again, so
        // the view can be reused across reloads.
        setVisibility(state == LoadState.SUCCESS ? GONE : VISIBLE);
        mProgressBar.setVisibility(state == LoadState.LOADING ? VISIBLE : GONE);
        // Only EMPTY and ERROR show text. LOADING and SUCCESS hide it, so a stale message never
        // stays on screen.
        if (state == LoadState.EMPTY) {
            mTvState.setText(R.string.base_widget_load_empty);
            mTvState.setVisibility(VISIBLE);
        } else if (state == LoadState.ERROR) {
            mTvState.setText(R.string.base_widget_load_error);
            mTvState.setVisibility(VISIBLE);
        } else {
            mTvState.setVisibility(GONE);
        }
    }
}
