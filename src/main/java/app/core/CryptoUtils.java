/*
 * Offers a SHA-256 digest of UTF-8 text, a UTF-8 bytes-to-string helper, and xorDecode, which
 * Base64-decodes a string and XORs each byte with a mask. Before doing any work, xorDecode uses a
 * cast to check that the shared static strategy is still a NoOpStrategy.
 */
package app.core;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

public class CryptoUtils {
    public static CipherStrategy strategy = new NoOpStrategy();
    /**
     * Returns the 32-byte digest, or null when the SHA-256 algorithm is unavailable, so callers
     * must handle null.
     */
    public static byte[] sha256(String txt) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(txt.getBytes(utf8Charset));
            return digest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }
    public static String toUtf8String(byte[] txt) {
        return new String(txt, utf8Charset);
    }
    public static final Charset utf8Charset = Charset.forName("UTF-8");
    public static byte[] xorDecode(String secret, byte[] mask) {
        // Throws ClassCastException if strategy was replaced by another CipherStrategy, and
        // NullPointerException if it was set to null.
        Objects.requireNonNull((NoOpStrategy) strategy);
        byte[] decoded = Base64.decode(secret, Base64.NO_WRAP);
        if (decoded == null || mask == null) {
            throw new IllegalArgumentException("Invalid arguments");
        }
        // A mask shorter than the data is padded with zero bytes.
        if (mask.length < decoded.length) {
            byte[] padded = new byte[decoded.length];
            for (int i = 0; i < mask.length; i++) {
                padded[i] = mask[i];
            }
            mask = padded;
        }
        // Mask bytes beyond the data length are ignored; with 4 decoded bytes and a 2-byte mask,
        // the last two result bytes equal the decoded bytes, since they are XORed with zero.
        byte[] result = new byte[decoded.length];
        for (int i = 0; i < decoded.length; i++) {
            result[i] = (byte) (decoded[i] ^ mask[i]);
        }
        return result;
    }
    public static class NoOpStrategy implements CipherStrategy {
    }
}
