/*
 * Resolves the app's locale. A language code saved in SPUtils under KEY_LANGUAGE wins; otherwise
 * the Application's current configuration locale is used.
 */
package renvodor.dradetix.baseproject.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 应用语言设置
 */
public class LanguageUtils {
    /**
     * SPUtils中保存所选语言(如 "zh"、"en")的键
     */
    public static final String KEY_LANGUAGE = "app_language";

    private LanguageUtils() {
    }

    /**
     * @return 保存过的语言；没有设置时为应用当前的语言(跟随系统)
     */
    public static Locale getSetLanguageLocale(Context context) {
        String language = SPUtils.getInstance().getString(KEY_LANGUAGE);
        // SPUtils.getString returns "" for an unsaved key, so this check covers both unset and
        // blank.
        if (TextUtils.isEmpty(language)) {
            return context.getApplicationContext().getResources().getConfiguration().locale;
        }
        // Only the language is set, with no country or variant.
        return new Locale(language);
    }
}
