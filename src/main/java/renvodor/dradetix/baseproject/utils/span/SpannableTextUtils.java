/*
 * Applies a ForegroundColorSpan, and optionally a clickable span, to an index range or to the
 * first occurrence of a keyword. The String overloads wrap the text in a new SpannableString and
 * funnel into the five-argument method. That method finds the keyword in the plain text and marks
 * the spannable it was given, returning that same object so spans can be layered by repeated
 * calls.
 */
package renvodor.dradetix.baseproject.utils.span;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 给文字的一部分着色或加点击事件
 */
public class SpannableTextUtils {

    private SpannableTextUtils() {
    }

    /**
     * 把 [start, end) 的文字设为color
     */
    public static SpannableString getColorfulString(SpannableString spannableString, int start, int end, int color) {
        // Indices must lie within the text with start <= end, or setSpan throws.
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncolored.
        spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 把text中第一次出现的keyword设为color；找不到时原样返回
     */
    public static SpannableString getColorfulString(String text, String keyword, int color) {
        return getColorfulString(new SpannableString(text), text, keyword, color, null);
    }

    /**
     * 把text中第一次出现的keyword设为color并可点击
     */
    public static SpannableString getColorfulString(String text, String keyword, int color, TextClickableSpan clickableSpan) {
        return getColorfulString(new SpannableString(text), text, keyword, color, clickableSpan);
    }

    /**
     * 在已有span的spannableString上，把keyword(位置按其文字text查找)设为color并可点击，原有span保留
     *
     * @param clickableSpan 为null时只着色
     */
    public static SpannableString getColorfulString(SpannableString spannableString, String text, String keyword,
                                                    int color, TextClickableSpan clickableSpan) {
        // Offsets are found in text, so text must match spannableString's characters or the span
        // lands in the wrong place. Only the first match counts: keyword "ab" in "xabab" covers
        // [1, 3).
        int start = text.indexOf(keyword);
        if (start < 0) {
            return spannableString;
        }
        int end = start + keyword.length();
        spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (clickableSpan != null) {
            // Covers the same range as the color. Clicks only fire if the TextView also uses
            // LinkMovementMethod, which these helpers do not set.
            spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
