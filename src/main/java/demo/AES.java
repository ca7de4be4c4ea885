/*
 * Encrypts a request string into one token that can go straight into a URL. Each call builds its
 * own IV, Cipher and SecureRandom, so calls share no state beyond the two constants. The receiver
 * must split the decoded bytes the same way: the first 16 are the IV and the rest is the cipher
 * text.
 */
package demo;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The id-card server's request encoding: AES/CBC with a random IV in front of the cipher text,
 * in URL-safe Base64 without padding, so it goes into a query as it is.
 */
public class AES {

    public static final String KEY = "k2Xq8vR4mT7wZp1c";
    public static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    public static String encode(String content) {
        try {
            byte[] iv = new byte[16];
            // A fresh random IV on every call makes the same content encode differently each time.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The UTF-8 byte length of KEY sets the AES key size, so a KEY that is not 16, 24 or
            // 32 bytes makes init throw.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            // Worked size: 20 bytes of content pad to 32, plus the 16-byte IV gives 48 bytes,
            // which is 64 Base64 characters with no padding.
            byte[] out = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return Base64.encodeToString(out, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (Exception e) {
            // Every crypto failure is rethrown unchecked, so callers never get a fallback value.
            throw new IllegalStateException(e);
        }
    }
}
