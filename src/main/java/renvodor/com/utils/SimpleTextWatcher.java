/*
 * Implements all three TextWatcher callbacks as empty methods, so a subclass overrides only the
 * ones it needs.
 */
package renvodor.com.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入监听的空实现，只需重写关心的回调
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
