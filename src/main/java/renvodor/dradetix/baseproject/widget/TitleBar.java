/*
 * Title bar view that inflates its own layout of a left image, a centred title and two right-side
 * text buttons, then lets callers set each part. The constructor reads the title text and an
 * optional colour from XML attributes, and onMeasure fixes the height when the parent leaves it
 * open. Both right buttons go through one shared setup path, which hides a button that has neither
 * image nor text.
 */
package renvodor.dradetix.baseproject.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import renvodor.dradetix.baseproject.R;

/**
 * 标题栏：左边返回按钮，中间标题，右边两个图片/文字按钮
 */
public class TitleBar extends RelativeLayout {
    /**
     * Child views looked up once after inflation; every setter writes straight to one of them.
     */
    private ImageView mIvLeft;
    private TextView mTvTitle;
    private TextView mTvRight;
    private TextView mTvRightSec;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the layout's views become children of this bar and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.base_widget_title_bar, this, true);
        mIvLeft = findViewById(R.id.base_widget_title_left);
        mTvTitle = findViewById(R.id.base_widget_title_text);
        mTvRight = findViewById(R.id.base_widget_title_right);
        mTvRightSec = findViewById(R.id.base_widget_title_right_sec);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        mTvTitle.setText(a.getString(R.styleable.TitleBar_tb_title));
        // The colour is set only when the attribute is present, so without it the colour from the
        // inflated layout stays.
        if (a.hasValue(R.styleable.TitleBar_tb_title_color)) {
            mTvTitle.setTextColor(a.getColor(R.styleable.TitleBar_tb_title_color, 0));
        }
        // recycle releases the TypedArray, so it must not be read after this.
        a.recycle();
    }

    /**
     * Without a fixed height the bar takes the standard title bar height plus its vertical padding
     * (e.g. room left for the status bar).
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only an EXACTLY height from the parent is kept; AT_MOST or UNSPECIFIED is replaced. For
        // example, a 144 px dimension with 60 px top padding and no bottom padding measures the
        // bar at exactly 204 px.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = getResources().getDimensionPixelSize(R.dimen.base_widget_title_bar_height)
                    + getPaddingTop() + getPaddingBottom();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setTitleText(CharSequence title) {
        mTvTitle.setText(title);
    }

    public void setTitleTextColor(int color) {
        mTvTitle.setTextColor(color);
    }

    /**
     * @param size 单位sp
     */
    public void setTitleTextSize(int size) {
        // The int is taken as sp, so 18 shows as 18sp and follows the user's font scale.
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setRightTextColor(int color) {
        // Both right buttons always share one text colour.
        mTvRight.setTextColor(color);
        mTvRightSec.setTextColor(color);
    }

    public void setLeftVisible(boolean visible) {
        mIvLeft.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLeftDrawable(int resId) {
        mIvLeft.setImageResource(resId);
    }

    public void setLeftClick(OnClickListener listener) {
        mIvLeft.setOnClickListener(listener);
    }

    /**
     * 设置右边按钮
     *
     * @param imgRes 图片，0为没有图片
     * @param text   文字，可为空
     */
    public void setRightImageAndClick(int imgRes, String text, OnClickListener listener) {
        setupRightView(mTvRight, imgRes, text, listener);
    }

    /**
     * 设置右边第二个按钮（在右边按钮的左侧）
     *
     * @param imgRes 图片，0为没有图片
     * @param text   文字，可为空
     */
    public void setRightSecImageAndClick(int imgRes, String text, OnClickListener listener) {
        setupRightView(mTvRightSec, imgRes, text, listener);
    }

    private void setupRightView(TextView view, int imgRes, String text, OnClickListener listener) {
        // The image goes on the left of the text; a resource id of 0 clears the drawable.
        view.setCompoundDrawablesWithIntrinsicBounds(imgRes, 0, 0, 0);
        view.setText(text);
        view.setOnClickListener(listener);
        // The button shows when it has an image or non-empty text; imgRes 0 with null or empty
        // text makes it GONE, so it takes no room in the bar.
        view.setVisibility(imgRes != 0 || !TextUtils.isEmpty(text) ? VISIBLE : GONE);
    }

    /**
     * @return 右边按钮（图片和文字都在这个View上）
     */
    public TextView getRightTextView() {
        return mTvRight;
    }
}
