/*
 * Holds a single static check that treats whitespace-only text as empty.
 */
package renvodor.com.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * null、空串以及只有空白字符的串都算空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
