/*
 * Turns gzip- or zlib-compressed bytes into a UTF-8 string, buffering all decompressed output in
 * memory before decoding. The gzip path reads through GZIPInputStream. The zlib path drives an
 * Inflater directly and stops with what it has when no further progress is possible. Both paths
 * return null on format errors.
 */
package renvodor.dradetix.baseproject.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.DataFormatException;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;

/**
 * 解压gzip/zlib压缩的响应内容(UTF-8文本)
 */
public class ZipHelper {

    private ZipHelper() {
    }

    /**
     * @return 解压后的文本，数据不是gzip格式时为null
     */
    public static String decompressForGzip(byte[] compressed) {
        // Both streams are closed by try-with-resources. A bad header or corrupt data raises
        // IOException, and the result is null.
        try (GZIPInputStream inputStream = new GZIPInputStream(new ByteArrayInputStream(compressed));
             ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            return new String(outputStream.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * @return 解压后的文本，数据不是zlib格式时为null
     */
    public static String decompressToStringForZlib(byte[] compressed) {
        // Inflater holds native memory, so end() in finally releases it on every path, including
        // errors.
        Inflater inflater = new Inflater();
        inflater.setInput(compressed);
        // The output buffer starts at the compressed size as a first guess and grows as needed.
        try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream(compressed.length)) {
            byte[] buffer = new byte[4096];
            while (!inflater.finished()) {
                int length = inflater.inflate(buffer);
                // Zero output bytes with needsInput or needsDictionary means inflate cannot
                // progress. Without this break the loop would never end on data that also requires
                // a preset dictionary.
                if (length == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    // Truncated input: keep what was decoded so far.
                    break;
                }
                outputStream.write(buffer, 0, length);
            }
            return new String(outputStream.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException | DataFormatException e) {
            e.printStackTrace();
            return null;
        } finally {
            inflater.end();
        }
    }
}
