/*
 * Static helpers for turning values into display strings and data into other forms: number
 * formatting that strips trailing zeros and abbreviates large counts in units of 万, phone-number
 * and emoji-length checks, weekday names, URL encoding, Base64 Java serialization, rendering a
 * View to a Bitmap and saving it as a JPEG, and reading a Retrofit error body into text and
 * pulling a message out of its JSON. The methods keep no state. format and cutLastZero are the
 * shared base that the numeric helpers build on.
 */
package renvodor.com.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ScrollView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Response;

import renvodor.dradetix.baseproject.utils.ZipHelper;

public class ConvertUtils {

    /**
     * Shorthand with no plus sign. n is the count of decimals kept before trailing zeros are cut.
     */
    public static String format(double d, int n) {
        return format(d, n, false);
    }

    /**
     * Locale.ENGLISH keeps the decimal separator a dot, which cutLastZero searches for. Example:
     * format(2.0, 2, true) gives "2.00", which is trimmed to "2" and then becomes "+2". Zero and
     * negative values never get a plus sign.
     */
    public static String format(double d, int n, boolean showPlus) {
        String str = String.format(Locale.ENGLISH, "%." + n + "f", d);
        String result = cutLastZero(str);
        if (d > 0 && showPlus) result = "+" + result;
        return result;
    }

    /**
     * A null or unparsable string falls back to 0 and so yields "0". "3.456" yields "3.46".
     */
    public static String formatNumStrRetain2Decimals(String str) {
        double d = 0;
        try {
            d = Double.parseDouble(str);
        } catch (Exception e) {
        }
        return format(d, 2, false);
    }

    /**
     * Trailing zeros are cut only when a dot is present. So "100" stays whole, "1.500" becomes
     * "1.5", and "2.00" becomes "2" once the bare dot is also dropped. Null or empty input gives
     * an empty string.
     */
    public static String cutLastZero(String str) {
        String result = "";
        if (!TextUtils.isEmpty(str)) {
            if (str.contains(".")) {
                result = str.replaceAll("0+?$", "");
                result = result.replaceAll("[.]$", "");
            } else {
                result = str;
            }
        }
        return result;
    }

    /**
     * Accepts only an eleven-character string made of "1", a two-character prefix from the listed
     * groups, then eight digits. matches() requires the whole string to fit. Null or empty input
     * gives false.
     */
    public static boolean isMobile(String mobile) {
        boolean flag = false;
        if (!TextUtils.isEmpty(mobile)) {
            String regex = "^[1](([3|5|8][\\d])|([4][5,6,7,8,9])|([6][5,6])|([7][3,4,5,6,7,8])|([9][8,9]))[\\d]{8}$";
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(mobile);
            flag = m.matches();
        }
        return flag;
    }

    /**
     * Renders a view into a new ARGB bitmap. For a ScrollView, the height is the sum of its
     * children's heights and the width is its current width, so content scrolled out of sight is
     * included. Other views use their measured size and must have been measured first.
     */
    public static Bitmap view2Bitmap(View view) {
        if (view == null) {
            return null;
        }
        Bitmap bitmap = null;
        if (view instanceof ScrollView) {
            int h = 0;
            for (int i = 0; i < ((ScrollView) view).getChildCount(); i++) {
                h += ((ScrollView) view).getChildAt(i).getHeight();
                bitmap = Bitmap.createBitmap(view.getWidth(), h, Bitmap.Config.ARGB_8888);
            }
        }
        else{
            bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = view.getBackground();
        // The background, or plain white when there is none, is painted before the view so that
        // transparent areas come out opaque.
        if (bgDrawable != null) {
            // has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        } else {
            // does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to the public Pictures directory, named by the
     * current time in milliseconds. It then broadcasts a media-scan request so gallery apps list
     * the file. Returns 1 on success and -1 when an IOException occurs. The stream is closed
     * either way.
     */
    public static int saveImageToGallery(Context context, Bitmap bitmap) {
        File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        int result = -1;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            result = 1;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Reads the response's error body, which Retrofit fills only for unsuccessful responses. The
     * whole body is buffered first and a clone is decoded, so the original buffer stays unread.
     * The Content-Encoding header selects the decoding.
     */
    public static String getResponseBodyString(Response response) throws IOException {
        ResponseBody okResponse = response.errorBody();
        BufferedSource source = okResponse.source();
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();
        String cEncoding = response.headers().get("Content-Encoding");
        return praseBodyString(okResponse, cEncoding, buffer.clone());
    }

    /**
     * gzip and zlib bodies are decompressed through ZipHelper. Any other encoding, or none, is
     * read as text in the charset named by the content type, defaulting to UTF-8. Reading consumes
     * the passed buffer.
     */
    public static String praseBodyString(ResponseBody responseBody, String cEncoding, Buffer buffer) {
        String result;
        if (cEncoding != null && cEncoding.equalsIgnoreCase("gzip")) {
            result = ZipHelper.decompressForGzip(buffer.readByteArray());
        } else if (cEncoding != null && cEncoding.equalsIgnoreCase("zlib")) {
            result = ZipHelper.decompressToStringForZlib(buffer.readByteArray());
        } else {
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }
            result = buffer.readString(charset);
        }
        return result;
    }

    /**
     * Parses the JSON into a map and walks its entries in order, so a later match overwrites an
     * earlier one. A string under "message" is taken. A nested object under "errors" is
     * re-serialized and searched recursively. A list or array under any key supplies its first
     * element and stops the walk. Example: {"message":"bad","errors":{"name":["required"]}} yields
     * "required". Empty input makes Gson return null, which gives an empty string.
     */
    public static String praseErrorMessage(String jsonObj) {
        String message = "";
        Map<String, ?> map = new Gson().fromJson(jsonObj, new TypeToken<Map<String, Object>>() {
        }.getType());
        if (map == null) {
            return message;
        }
        Iterator<? extends Map.Entry<String, ?>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ?> item = iterator.next();
            if (item.getValue() instanceof String) {
                if ("message".equals(item.getKey())) {
                    message = (String) item.getValue();
                }
            } else if (item.getValue() instanceof Map) {
                if ("errors".equals(item.getKey())) {
                    message = praseErrorMessage(new Gson().toJson(item.getValue()));
                }
            } else if (item.getValue() instanceof String[]) {
                try {
                    String[] infos = (String[]) item.getValue();
                    message = infos[0];
                } catch (Exception e) {

                }
                break;
            } else if (item.getValue() instanceof List) {
                try {
                    List<String> errorList = (List<String>) item.getValue();
                    message = errorList.get(0);
                } catch (Exception e) {
                }
                break;
            }
        }
        return message;
    }

    /**
     * Counts each pair of flagged chars as one character. For "ab😀", the length is 4, two chars
     * are flagged and one emoji is counted, giving 4 - 2 + 1 = 3.
     */
    public static int stringLenghtDealForEmoji(final CharSequence value) {
        return value.length() - emojiStrLenght(value) + stringEmojiCount(value);
    }

    /**
     * Assumes every emoji takes two flagged chars, as a surrogate pair does.
     */
    public static int stringEmojiCount(final CharSequence value) {
        return emojiStrLenght(value) / 2;
    }

    /**
     * Counts single chars flagged by isEmojiCharacter, not whole emoji.
     */
    public static int emojiStrLenght(final CharSequence value) {
        int lenght = 0;
        for (int i = 0; i < value.length(); i++) {
            if (isEmojiCharacter(value.charAt(i))) {
                lenght++;
            }
        }
        return lenght;
    }

    /**
     * Inverse of stringEmojiCount: the char length of count two-char emoji.
     */
    public static int emojiStrLenght(int count) {
        return count * 2;
    }

    /**
     * Flags any char outside the listed ranges. Surrogate halves (0xD800 to 0xDFFF) lie outside
     * them, so each half of a supplementary character, such as most emoji, is flagged. 0xFFFE and
     * 0xFFFF are flagged as well.
     */
    private static boolean isEmojiCharacter(char codePoint) {
        return !(codePoint == 0x0 || codePoint == 0x9 || codePoint == 0xA || codePoint == 0xD ||
                (codePoint >= 0x20 && codePoint <= 0xD7FF) ||
                (codePoint >= 0xE000 && codePoint <= 0xFFFD));
    }

    /**
     * Pads to two digits: 5 gives "05", and 12 stays "12".
     */
    public static String appendZero(int num) {
        return num > 9 ? String.valueOf(num) : ("0" + num);
    }

    /**
     * Reads today from the default calendar and time zone and returns the Chinese weekday name.
     */
    public static String getCurrentDayOfWeekDesc() {
        String dayOfWeek = "";
        Calendar cal = Calendar.getInstance();
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                dayOfWeek = "星期一";
                break;
            case Calendar.TUESDAY:
                dayOfWeek = "星期二";
                break;
            case Calendar.WEDNESDAY:
                dayOfWeek = "星期三";
                break;
            case Calendar.THURSDAY:
                dayOfWeek = "星期四";
                break;
            case Calendar.FRIDAY:
                dayOfWeek = "星期五";
                break;
            case Calendar.SATURDAY:
                dayOfWeek = "星期六";
                break;
            case Calendar.SUNDAY:
                dayOfWeek = "星期日";
                break;
        }
        return dayOfWeek;
    }

    /**
     * Counts above 9999 are shown in units of 万 (ten thousand) using integer arithmetic. From
     * 100000 up, the fraction is dropped, so 123456 gives "12万". Between 10000 and 99999, one
     * truncated decimal is kept: 12345 gives 1 and (12345 - 10000) / 1000 = 2, so "1.2万".
     */
    public static String numberConvert(int num) {
        String result;
        if (num > 9999) {
            if (num >= 100000) {
                result = num / 10000 + "万";
            } else {
                int value = num / 10000;
                result = value + "." + (num - value * 10000) / 1000 + "万";
            }
        } else {
            result = String.valueOf(num);
        }
        return result;
    }

    /**
     * Double version of numberConvert that rounds through format to two decimals. 123456 gives
     * 12.3456, shown as "12.35万". Values up to 9999 go through String.valueOf, so 500 gives
     * "500.0".
     */
    public static String numberConverts(double num) {
        String result;
        if (num > 9999) {
            if (num >= 100000) {
                result = format(num / 10000, 2) + "万";
            } else {
                // value keeps its fraction here, so the remainder term is at most a rounding
                // error. numStr is appended only when it doesn't format to "0".
                double value = num / 10000;
                String numStr = format((num - value * 10000) / 1000, 2);
                if ("0".equals(numStr)) {
                    result = format(value, 2) + "万";
                } else {
                    result = format(value, 2) + "." + numStr + "万";
                }

            }
        } else {
            result = String.valueOf(num);
        }
        return result;
    }

    /**
     * Caps badge counts at 99, so 150 gives "99".
     */
    public static String messageNumberConvert(int num) {
        return num > 99 ? String.valueOf(99) : String.valueOf(num);
    }

    /**
     * URLEncoder produces form encoding. The replacements turn it into percent-encoding where a
     * space is %20, * is %2A and ~ stays literal, so "a b*" becomes "a%20b%2A".
     */
    public static String urlencode(String txt) {
        try {
            return URLEncoder.encode(txt, "utf-8").replace("+", "%20").replace("*", "%2A")
                    .replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * Reverses object2Base64Str: decodes the Base64 text and reads one Java-serialized object. The
     * cast to T is unchecked, so a wrong type fails only where the caller uses it. Null input or
     * any read error returns null.
     */
    public static <T> T base64Str2Object(String str) {
        if (str == null) {
            return null;
        }
        byte[] bytes = Base64.decode(str.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        ObjectInputStream objectInputStream;
        T obj = null;
        try {
            objectInputStream = new ObjectInputStream(byteArrayInputStream);
            obj = (T) objectInputStream.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Java-serializes the object and Base64-encodes it with DEFAULT flags, which insert line
     * breaks. The object must be Serializable; otherwise the exception is printed and null is
     * returned.
     */
    public static <T> String object2Base64Str(T object) {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(object);
            return new String(Base64.encode(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
