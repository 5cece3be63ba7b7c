/*
 * Turns strings into UTF-8 bytes, writes length-prefixed fields and formats bytes as hex.
 */
package app.telemetry;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class ByteWriter {
    /** One field: a length byte (at most 255), then that many UTF-8 bytes. */
    public static void writeField(ByteArrayOutputStream out, String value) throws IOException {
        // A null value is written as an empty field, a single 0 byte.
        byte[] bytes = getBytes(value == null ? "" : value);
        // Values longer than 255 bytes are cut so the count fits in one byte.
        int length = Math.min(bytes.length, 255);
        out.write(length);
        out.write(bytes, 0, length);
    }

    public static byte[] getBytes(String value) {
        return value.getBytes(StandardCharsets.UTF_8);
    }

    public static byte[] toBytes(String value) {
        return getBytes(value);
    }

    /** Lower-case hex digits. */
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 255 turns a negative byte such as -1 into 255, giving "ff" without a
            // sign.
            sb.append(String.format("%02x", b & 255));
        }
        return sb.toString();
    }
}
