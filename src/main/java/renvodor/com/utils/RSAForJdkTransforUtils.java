/*
 * Encrypts a string with a built-in RSA public key and returns the result as Base64. The public
 * method decodes the key from Base64. The private overload turns it into an X.509 key spec,
 * initialises an RSA/ECB/PKCS1Padding cipher, and encrypts the whole input in one doFinal call.
 * Any failure is caught and turned into an empty string.
 */
package renvodor.com.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

@SuppressWarnings("all")
public class RSAForJdkTransforUtils {

    public static final String RSA = "RSA";// 非对称加密密钥算法
    /** 默认密钥大小 */
    public static final int DEFAULT_KEY_SIZE = 1024;
    private static final String PUB_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCsPTJyQfvJSUOOZ5sm9Xo+GdNwUivUS89cmDWz/JRljQtM20Zv5kJHiCsMQSlgK4JskObn9G6lyuvIpuS83auACuV4bnXGi1WKNbAnLWZwDfh7Jm+BH80W/z6a+UwgrszziyRJO6aeWTMhiplwhlWD1Q3ledY62B8sVfEzPxRP9QIDAQAB";

    public static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * 公钥加密
     */
    public static String encryptByPublicKey(String content) {

        try {
            String publicKey = PUB_KEY;
            // getBytes uses the platform default charset. Input is not split into blocks, so text
            // longer than the padding limit (for a 1024-bit key, 128 − 11 = 117 bytes) makes
            // doFinal throw and yields "".
            byte[] encryptedData = RSAForJdkTransforUtils.encryptByPublicKey(
                    content.getBytes(), Base64.decode(publicKey, Base64.NO_WRAP));
            // NO_WRAP keeps the Base64 output on one line with no line breaks.
            String data = new String(Base64.encode(encryptedData, Base64.NO_WRAP));
            return data;
        } catch (Exception e) {
            e.printStackTrace();
        }
       // Reached only when encryption throws, so callers get "" instead of an exception.
       return "";
    }

    /**
     * 用公钥加密<br>
     * 每次加密的字节数，不能超过密钥的长度值减去11
     *
     * @param data
     *            需加密数据的byte数据
     * @param publicKey
     *            公钥byte[]
     * @return 加密后的byte型数据
     */
    private static byte[] encryptByPublicKey(byte[] data, byte[] publicKey)
            throws Exception {

        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(publicKey);
        // 取公钥匙对象
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey pubKey = keyFactory
                .generatePublic(x509KeySpec);
        // 加密
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, pubKey);

        return cipher.doFinal(data);

    }
}
