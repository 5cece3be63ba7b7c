/*
 * Validated statistics record that serializes into one byte array. The constructor checks the
 * product name and setContent checks the content, both raising NetworkException on bad input.
 * toBytes then writes, in order, the SDK name, version, product name and device info through
 * ByteWriter, a four-byte big-endian millisecond value, a two-byte content length and the content
 * bytes. Any failure while writing is reported and yields an empty array.
 */
package app.telemetry;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class StatisticsEntity {
    public Context context;

    public String sdkName;

    public String sdkVersion;

    public String productName;

    public String content;

    public StatisticsEntity(Context context, String sdkName, String sdkVersion, String productName) throws NetworkException {
        // The product name must be non-empty and at most 256 characters. The application context
        // is kept rather than the one passed in.
        if (TextUtils.isEmpty(productName)) {
            throw new NetworkException("\u65e0\u6548\u7684\u53c2\u6570 - IllegalArgumentException");
        } else if (productName.length() > 256) {
            throw new NetworkException("\u65e0\u6548\u7684\u53c2\u6570 - IllegalArgumentException");
        } else {
            this.context = context.getApplicationContext();
            this.sdkName = sdkName;
            this.sdkVersion = sdkVersion;
            this.productName = productName;
        }
    }

    /**
     * content must be non-empty and at most 65535 characters.
     */
    public void setContent(String content) throws NetworkException {
        if (TextUtils.isEmpty(content)) {
            throw new NetworkException("\u65e0\u6548\u7684\u53c2\u6570 - IllegalArgumentException");
        } else if (content.length() > 65535) {
            throw new NetworkException("\u65e0\u6548\u7684\u53c2\u6570 - IllegalArgumentException");
        } else {
            this.content = content;
        }
    }

    public byte[] toBytes() {
        // Stays empty if any step throws, since it is replaced only after every field is written.
        byte[] datas = new byte[0];
        ByteArrayOutputStream outstream = null;
        try {
            outstream = new ByteArrayOutputStream();
            ByteWriter.writeField(outstream, this.sdkName);
            ByteWriter.writeField(outstream, sdkVersion);
            ByteWriter.writeField(outstream, productName);
            ByteWriter.writeField(outstream, String.valueOf(SystemInfo.getDeviceInfo(context)));
            new SimpleDateFormat("SSS").format(new Date());
            // Millisecond field of the current time, 0 to 999, written big-endian; 345 gives 00 00
            // 01 59.
            int millis = Calendar.getInstance().get(Calendar.MILLISECOND);
            byte[] bytes = new byte[4];
            bytes[0] = (byte) ((millis >> 24) & 255);
            bytes[1] = (byte) ((millis >> 16) & 255);
            bytes[2] = (byte) ((millis >> 8) & 255);
            bytes[3] = (byte) (millis & 255);
            outstream.write(bytes);
            // If setContent was never called, content is null and the length is written as 00 00.
            outstream.write(calculateBodyLength(this.content));
            outstream.write(ByteWriter.getBytes(this.content));
            datas = outstream.toByteArray();
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter errorReporter = ErrorReporter.instance;
            if (errorReporter != null) {
                errorReporter.report(e, 1, "StatisticsEntity", "toDatas");
            }
        } finally {
            if (outstream != null) {
                try {
                    outstream.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        return datas;
    }

    // Two-byte big-endian length of the content, zero when there is none
    private byte[] calculateBodyLength(String content) {
        byte[] datas = {0, 0};
        if (TextUtils.isEmpty(content)) {
            return datas;
        }
        // Counts the encoded bytes that follow. For example, 300 bytes give 01 2C.
        int length = ByteWriter.getBytes(content).length;
        return new byte[]{(byte) (length / 256), (byte) (length % 256)};
    }
}
