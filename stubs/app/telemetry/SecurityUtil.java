package app.telemetry;

import android.content.Context;

/**
 * Stand-in for the service's key material: the signature is an MD5 over key, timestamp and query,
 * and the client info is sent unencrypted, as no public key of the service is at hand.
 */
public class SecurityUtil {
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String getSignature(Context context, String ts, String query) {
        return ByteWriter.toHex(DigestUtil.digest(ByteWriter.toBytes(TokenProvider.getToken(context) + ts + query), "MD5"));
    }

    public static String getClientInfo(Context context, boolean full) {
        return SystemInfo.getDeviceInfo(context);
    }

    public static byte[] rsaEncrypt(Context context, String info) {
        return ByteWriter.toBytes(info);
    }
}
