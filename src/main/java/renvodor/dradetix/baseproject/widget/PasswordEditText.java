/*
 * EditText that starts masked and shows an eye icon as its right compound drawable; tapping the
 * icon toggles between masked and plain text. showPassword holds that state: it swaps the
 * transformation method, dims or brightens the icon, and restores the cursor. A later setInputType
 * call also resets the field to masked.
 */
package renvodor.dradetix.baseproject.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import renvodor.dradetix.baseproject.utils.DradetixUtils;

/**
 * 密码输入框：右边的眼睛按钮切换密码明文/密文显示
 */
public class PasswordEditText extends AppCompatEditText {
    /**
     * Icon alpha on a 0–255 scale: dimmed while masked, fully opaque while the text is shown.
     */
    private static final int ALPHA_HIDDEN = 90;
    private static final int ALPHA_SHOWN = 255;
    private Drawable mEyeDrawable;
    private boolean mPasswordShown;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Input types that are not text or number password variations are replaced with a text
        // password, so an ordinary XML inputType still masks.
        int variation = getInputType() & InputType.TYPE_MASK_VARIATION;
        if (variation != InputType.TYPE_TEXT_VARIATION_PASSWORD
                && variation != InputType.TYPE_NUMBER_VARIATION_PASSWORD) {
            // This goes through the override below while mEyeDrawable is still null, so
            // showPassword is not called yet.
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        mEyeDrawable = getResources().getDrawable(android.R.drawable.ic_menu_view).mutate();
        int size = DradetixUtils.dip2px(context, 20);
        mEyeDrawable.setBounds(0, 0, size, size);
        Drawable[] drawables = getCompoundDrawables();
        // Replaces any right drawable set in XML and keeps the other three.
        setCompoundDrawables(drawables[0], drawables[1], mEyeDrawable, drawables[3]);
        showPassword(false);
    }

    /**
     * 重新设置输入类型后恢复为密文显示
     */
    @Override
    public void setInputType(int type) {
        super.setInputType(type);
        // Null while the superclass constructor or the constructor above sets the input type;
        // showPassword would otherwise dereference it.
        if (mEyeDrawable != null) {
            showPassword(false);
        }
    }

    private void showPassword(boolean shown) {
        mPasswordShown = shown;
        // Changing the transformation method can move the cursor, so the selection end is saved
        // and restored when it is still within the text.
        int selection = getSelectionEnd();
        setTransformationMethod(shown ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        mEyeDrawable.setAlpha(shown ? ALPHA_SHOWN : ALPHA_HIDDEN);
        if (selection >= 0 && selection <= length()) {
            setSelection(selection);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mEyeDrawable != null) {
            // Uses the same right-edge hit strip as the clear button in EditTextWithDel. Returning
            // true keeps super from also handling this release.
            int eyeLeft = getWidth() - getPaddingRight() - mEyeDrawable.getBounds().width();
            if (event.getX() >= eyeLeft) {
                showPassword(!mPasswordShown);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
