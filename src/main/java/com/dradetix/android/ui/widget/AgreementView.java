/*
 * Shows one line of small grey agreement text with a checkbox drawable on its left. Tapping the
 * view toggles the checked state, and tapping either bracketed agreement title calls back through
 * AgreementListener. The checked state is stored on the inner text view, and isSelected reads it
 * from there so callers can ask the outer view whether the user agreed.
 */
package com.dradetix.android.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dradetix.baseproject.utils.ActivityUtils;
import com.dradetix.baseproject.utils.span.SpanClickListener;
import com.dradetix.baseproject.utils.span.SpanUtil;
import com.dradetix.baseproject.widget.span.ClickSpanTextView;

import renvodor.com.R;

public class AgreementView extends FrameLayout {
    public AgreementView(Context context) {
        this(context,null);
    }

    public AgreementView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AgreementView(Context context,  AttributeSet attrs,int defStyle) {
        super(context, attrs, defStyle);
        ClickSpanTextView tv = new ClickSpanTextView(context);
        // Full width and wrap height; this text view stays child 0, which isSelected relies on.
        addView(tv,new LayoutParams(-1,-2));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setTextColor(Color.parseColor("#666666"));
        tv.setCompoundDrawablePadding(ActivityUtils.dp2px(getContext(),8));
        tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.selector_checkbox,0,0,0);
        // Flips the inner view's selected state, which the selector_checkbox drawable displays;
        // isSelected() here returns that same inner state, so each tap toggles it.
        setOnClickListener(v->{
            tv.setSelected(!isSelected());
        });
        tv.setText(getAgreementText());
    }
    @Override
    public boolean isSelected() {
        // There are no children until the constructor adds the text view, so before then the
        // frame's own flag is returned.
        if(getChildCount() > 0){
            return getChildAt(0).isSelected();
        }
        return super.isSelected();
    }

    protected SpannableString getAgreementText() {
        String text ="同意"+"《用户协议》"+"和"+"《隐私协议》";
        int highLightColor = getResources().getColor(R.color.colorAccent);
        // The user-agreement span is built first and passed into clickSpans along with the privacy
        // phrase. Both phrases get the accent colour and their own handler. Each handler looks up
        // the listener at click time, so it can be set after construction, and with no listener
        // the tap does nothing.
        return SpanUtil.clickSpans(SpanUtil.clickSpan(text, "《用户协议》", highLightColor,
                new SpanClickListener() {
                    @Override
                    public void onClick(@NonNull View view) {
                        if(agreementListener != null) agreementListener.onReadUserRule();
                    }
                }), text, "《隐私协议》", highLightColor, new SpanClickListener() {
            @Override
            public void onClick(@NonNull View view) {
                if(agreementListener != null) agreementListener.onReadPrivacyPolicy();
            }
        });
    }
    private AgreementListener agreementListener;

    public void setAgreementListener(AgreementListener agreementListener) {
        this.agreementListener = agreementListener;
    }

    public interface AgreementListener {
        /**
         * 查看用户协议
         */
        void onReadUserRule();

        /**
         * 查看隐私政策
         */
        void onReadPrivacyPolicy();
    }
}
