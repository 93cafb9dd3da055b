/*
 * Limits a text field to one decimal point and at most scale fraction digits. It builds the text
 * the edit would produce and rejects the edit when that text breaks a rule.
 */
package renvodor.com.ui.widget.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入过滤：最多保留scale位小数，只允许一个小数点
 */
public class NumberScaleFilter implements InputFilter {
    private final int scale;

    public NumberScaleFilter(int scale) {
        this.scale = scale;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        // Builds the would-be text by replacing dest[dstart, dend) with the input, e.g. "1.2" plus
        // "3" typed at the end gives "1.23".
        String result = dest.subSequence(0, dstart) + input + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        // a leading "." becomes "0."
        if (".".equals(result) && dstart == 0) {
            return scale > 0 ? "0." : "";
        }
        int dot = result.indexOf('.');
        if (dot >= 0) {
            if (scale <= 0 || result.indexOf('.', dot + 1) >= 0) {
                return "";
            }
            // Counts the digits after the dot. With scale 2, "1.234" gives 5 - 1 - 1 = 3 digits,
            // which is more than 2, so "" drops the typed characters. Returning null keeps them.
            if (result.length() - dot - 1 > scale) {
                return "";
            }
        }
        return null;
    }
}
