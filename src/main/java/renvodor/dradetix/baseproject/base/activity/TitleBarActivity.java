/*
 * Base activity that wraps each subclass layout in a shared frame holding a title bar and an
 * optional divider line, then styles the bar from overridable hook methods. setContentView builds
 * the frame, places the subclass view inside it and calls initToolbar. initToolbar reads colors,
 * icons, titles and click handlers from those hooks, most of which take their defaults from the
 * status bar color and light-mode flag. Subclasses change the bar by overriding the hooks, which
 * are read while the content is being set.
 */
package renvodor.dradetix.baseproject.base.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import renvodor.dradetix.baseproject.R;
import renvodor.dradetix.baseproject.interfaces.ITitleBarView;
import renvodor.dradetix.baseproject.widget.TitleBar;

/**
 * 带标题栏的Activity基类
 */

public abstract class TitleBarActivity extends BaseActivity implements ITitleBarView {
    protected TitleBar mTitleBar;
    protected View mVLine;
    private FrameLayout contentView;

    /**
     * Layout used as the real activity content; it must contain the frame fl_contenview, while
     * titlebar and v_line are null-checked and may be left out.
     */
    protected int getTitleBarLayoutId() {
        return R.layout.activity_title_bar;
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(getTitleBarLayoutId());
        // Inflated without a parent, so the view has no layout params of its own; match-parent
        // params are set on the next line before it is added to the frame.
        View view = LayoutInflater.from(this).inflate(layoutResId, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentView = findViewById(R.id.fl_contenview);
        contentView.addView(view);
        mTitleBar = findViewById(R.id.titlebar);
        mVLine = findViewById(R.id.v_line);
        if (mTitleBar != null) {
            if (isUseTitleBar()) {
                mTitleBar.setVisibility(View.VISIBLE);
                initToolbar();
            } else {
                mTitleBar.setVisibility(View.GONE);
            }
        }

        if (mTitleBar != null) {
            if (isUseTitleBar()) {
                mTitleBar.setVisibility(View.VISIBLE);
                initToolbar();
            } else {
                mTitleBar.setVisibility(View.GONE);
            }
        }
        if (mVLine != null) {
            mVLine.setVisibility(isShowLine() ? View.VISIBLE : View.GONE);
        }
    }

    protected FrameLayout getContView() {
        return contentView;
    }

    @Override
    public int getTitleBarBackgroundColor() {
        return getStatusBarColor();
    }

    @Override
    public int getTitleTextColor() {
        // Black text on a light status bar, white text otherwise.
        return isStatusBarLightMode() ? Color.BLACK : Color.WHITE;
    }

    protected void initToolbar() {
        mTitleBar.setBackgroundColor(getTitleBarBackgroundColor());
        mTitleBar.setTitleTextColor(getTitleTextColor());
        mTitleBar.setRightTextColor(getTitleTextColor());
        // A zero resource id hides the back button; the default always supplies a back icon, so
        // the button shows unless a subclass returns 0.
        if (setLeftImg() != 0) {
            mTitleBar.setLeftVisible(true);
            mTitleBar.setLeftDrawable(setLeftImg());
            mTitleBar.setLeftClick(v -> setLeftClick());
        } else {
            mTitleBar.setLeftVisible(false);
        }

        if (!TextUtils.isEmpty(setCenterTitle())) {
            mTitleBar.setTitleText(setCenterTitle());
            mTitleBar.setTitleTextSize(17);
        }

        // With the default empty right text, the right slot is filled only when setRightImg
        // returns a non-zero id.
        if (setRightImg() != 0 || !TextUtils.isEmpty(setRightText())) {
            mTitleBar.setRightImageAndClick(setRightImg(), setRightText(), v -> setRightClick());
        }
        if(setRightLeftImg() != 0){
            mTitleBar.setRightSecImageAndClick(setRightLeftImg(),null,v->setRightLeftClick());
        }
    }

    @Override
    public boolean isShowLine() {
        // Exact ARGB match: 0xFFFFFFFF shows the line, while an off-white such as 0xFFFEFEFE hides
        // it.
        return getTitleBarBackgroundColor() == Color.WHITE;
    }

    /**
     * 设置返回按钮
     *
     * @return 0 为没有返回按钮
     */
    @Override
    public int setLeftImg() {
        return isStatusBarLightMode() ? R.mipmap.topbar_back_black : R.mipmap.topbar_back_white;
    }

    @Override
    public void setLeftClick() {
        finish();
    }

    /**
     * 设置右边文字
     */
    @Override
    public String setRightText() {
        return "";
    }

    /**
     * 右边文字点击事件
     */
    @Override
    public void setRightClick() {

    }

    /**
     * 第二个右边文字点击事件
     */
    @Override
    public void setRightLeftClick(){

    }

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

}
