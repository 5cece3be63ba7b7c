/*
 * Hashes bytes with a MessageDigest algorithm chosen by name.
 */
package app.telemetry;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtil {
    public static byte[] digest(byte[] data, String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (NoSuchAlgorithmException e) {
            // An unknown algorithm name is logged and yields an empty array instead of an
            // exception.
            ErrorLogger.log(e, "DigestUtil", "digest");
            return new byte[0];
        }
    }
}
