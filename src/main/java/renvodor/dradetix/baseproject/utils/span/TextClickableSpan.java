/*
 * Clickable span base that only turns off underlining. Not calling super leaves the paint color as
 * other spans set it.
 */
package renvodor.dradetix.baseproject.utils.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * 可点击文字：不加下划线，文字颜色由同一段上的颜色span决定
 */
public abstract class TextClickableSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
