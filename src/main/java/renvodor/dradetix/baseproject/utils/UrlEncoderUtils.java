/*
 * Detects whether text contains a percent sign followed by two hex digits, scanning once with a
 * small hex-character check.
 */
package renvodor.dradetix.baseproject.utils;

/**
 * URL编码判断
 */
public class UrlEncoderUtils {

    private UrlEncoderUtils() {
    }

    /**
     * @return 含有 "%XX"(两位十六进制)形式的编码字符时为true
     */
    public static boolean hasUrlEncoded(String text) {
        if (text == null) {
            return false;
        }
        // i + 2 < length keeps both following characters in range. For "a%2F" (length 4) the last
        // i is 1, which finds "%2F".
        for (int i = 0; i + 2 < text.length(); i++) {
            if (text.charAt(i) == '%' && isHex(text.charAt(i + 1)) && isHex(text.charAt(i + 2))) {
                return true;
            }
        }
        return false;
    }

    private static boolean isHex(char c) {
        return (c >= '0' && c <= '9') || (c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F');
    }
}
