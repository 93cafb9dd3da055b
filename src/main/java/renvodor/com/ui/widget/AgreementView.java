/*
 * Shows one line of small grey consent text with a checkbox drawable on its left, where the two
 * bracketed agreement titles are coloured clickable spans. Tapping the frame flips the selected
 * state of the inner text view, and isSelected reports that state, so callers read consent from
 * this view. Tapping either title calls the matching AgreementListener method, which is looked up
 * at click time and may be null.
 */
package renvodor.com.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.dradetix.baseproject.utils.span.SpannableTextUtils;
import renvodor.dradetix.baseproject.utils.span.TextClickableSpan;
import renvodor.dradetix.baseproject.widget.span.ClickSpanTextView;
import renvodor.com.R;

public class AgreementView extends FrameLayout {
    /**
     * 协议阅读方法分发监听器
     */
    private AgreementListener agreementListener;

    public void setAgreementListener(AgreementListener agreementListener) {
        this.agreementListener = agreementListener;
    }

    public AgreementView(Context context) {
        this(context, null);
    }

    public AgreementView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AgreementView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final ClickSpanTextView clickSpanTextView = new ClickSpanTextView(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the text view is child 0, which isSelected
        // relies on.
        addView(clickSpanTextView, new LayoutParams(-1, -2));
        clickSpanTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        clickSpanTextView.setTextColor(Color.parseColor("#666666"));
        clickSpanTextView.setCompoundDrawablePadding(DradetixUtils.dip2px(getContext(), 8));
        clickSpanTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.selector_checkbox, 0, 0, 0);
        // isSelected reads the child, so this flips the child's own state and the selector
        // drawable shows checked or unchecked; the frame's own selected flag is left untouched.
        setOnClickListener((v) -> clickSpanTextView.setSelected(!isSelected()));
        clickSpanTextView.setText(getAgreementText());
    }

    @Override
    public boolean isSelected() {
        // Before the child is added, as during the super constructor, the frame's own flag is used
        // instead.
        if (getChildCount() > 0) {
            return getChildAt(0).isSelected();
        } else {
            return super.isSelected();
        }
    }

    /**
     * Runs from the constructor, before any listener can be set, so each span tests
     * agreementListener when clicked rather than when built; both titles take the colorAccent
     * colour.
     */
    protected SpannableString getAgreementText() {
        String agreementText = "同意《用户协议》和《隐私协议》";
        int color = getResources().getColor(R.color.colorAccent);
        SpannableString spannableString = SpannableTextUtils.getColorfulString(agreementText, "《用户协议》", color, new TextClickableSpan() {
            @Override
            public void onClick(View view) {
                if (agreementListener != null) {
                    agreementListener.onReadUserRule();
                }
            }
        });

        // The result of the first call is passed back in with the plain text, so the privacy
        // title's span lands on the same string that already carries the user-agreement span.
        spannableString = SpannableTextUtils.getColorfulString(spannableString, agreementText, "《隐私协议》", color, new TextClickableSpan() {
            @Override
            public void onClick(View view) {
                if (agreementListener != null) {
                    agreementListener.onReadPrivacyPolicy();
                }
            }
        });
        return spannableString;
    }

    /**
     * 阅读用户协议和隐私协议,回调到分发层处理,具体协议内容由对应的页面完成
     *
     */
    public interface AgreementListener {
        /**
         * 阅读隐私协议
         */
        void onReadPrivacyPolicy();

        /**
         * 阅读用户协议
         */
        void onReadUserRule();
    }
}
