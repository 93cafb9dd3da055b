/*
 * File helpers that work on a File or a path: extension extraction, MIME lookup built on that
 * extension, a streamed MD5 of file contents, and choosing and creating an app cache directory.
 * getMimeType depends on getSuffix, so the suffix rules (no dot, trailing dot) decide whether the
 * platform map is consulted. Unreadable or unknown input is reported as an empty string or null,
 * not as an exception.
 */
package renvodor.dradetix.baseproject.utils;

import android.app.Activity;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 文件工具：后缀、MIME类型、MD5、缓存目录
 */
public class FileUtils {

    private FileUtils() {
    }

    /**
     * @return 不含点的后缀，如 "jpg"；没有后缀时为空串
     */
    public static String getSuffix(File file) {
        if (file == null) {
            return "";
        }
        String name = file.getName();
        // Uses the last dot, so "a.tar.gz" gives "gz" and ".bashrc" gives "bashrc". A name without
        // a dot or ending in one, like "file.", gives "".
        int index = name.lastIndexOf('.');
        if (index < 0 || index == name.length() - 1) {
            return "";
        }
        return name.substring(index + 1);
    }

    /**
     * @return 按后缀判断的MIME类型，未知时为null
     */
    public static String getMimeType(String path) {
        // Lower-casing lets "PHOTO.JPG" match the platform map's lower-case extension keys.
        String suffix = getSuffix(new File(path)).toLowerCase();
        String mimeType = null;
        if (!TextUtils.isEmpty(suffix)) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
        }
        // When the platform map has no entry, the JDK's name-based guess is tried on the full
        // path. Both lookups can yield null.
        if (mimeType == null) {
            mimeType = URLConnection.guessContentTypeFromName(path);
        }
        return mimeType;
    }

    /**
     * @return 文件内容的32位小写十六进制MD5，文件不可读时为null
     */
    public static String getFileMD5ToString(File file) {
        // Directories and missing files return null before any stream is opened.
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream inputStream = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Reads in 8 KB chunks, so large files are digested without being loaded whole.
            byte[] buffer = new byte[8192];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                digest.update(buffer, 0, length);
            }
            StringBuilder builder = new StringBuilder();
            // Uses the same two-digit-per-byte hex formatting as DradetixUtils.encodeToMD5, so
            // identical bytes give identical strings.
            for (byte b : digest.digest()) {
                int value = b & 0xFF;
                if (value < 16) {
                    builder.append('0');
                }
                builder.append(Integer.toHexString(value));
            }
            return builder.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * @param preferExternal 外部存储可用时使用外部缓存目录
     * @return 已创建的缓存目录
     */
    public static File getCacheFile(Activity activity, boolean preferExternal) {
        File dir = null;
        // External cache is used only when asked for and storage is mounted. getExternalCacheDir
        // can still return null, and then the internal cache directory is used.
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = activity.getExternalCacheDir();
        }
        if (dir == null) {
            dir = activity.getCacheDir();
        }
        // Created on demand, including any missing parent directories.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
