/*
 * Upload request that carries a copied zip body and sends it with zip content headers and no form
 * params to an upload URL, signed from the request type and a digest of the body.
 */
package app.telemetry;

import java.util.HashMap;
import java.util.Map;

public class LogUploadRequest extends Request {
    public String type;
    public byte[] body;

    public LogUploadRequest(byte[] bytes) {
        super();
        this.type = "1";
        this.body = bytes.clone();
    }

    /**
     * The type starts at "1" and is then replaced by the given value.
     */
    public LogUploadRequest(byte[] bytes, String type) {
        super();
        this.type = "1";
        this.body = bytes.clone();
        this.type = type;
    }

    @Override
    public byte[] getBody() {
        return this.body;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/zip");
        headers.put("Content-Length", String.valueOf(this.body.length));
        return headers;
    }

    @Override
    public Map<String, String> getParams() {
        return null;
    }

    @Override
    public String getUrl() {
        Object[] params = new Object[5];
        params[0] = "1";
        params[1] = this.type;
        params[2] = "1";
        params[3] = "open";
        // sign = MD5 of the first 50 body bytes followed by the key
        byte[] key = ByteWriter.toBytes("SIGN_KEY_PLACEHOLDER");
        // Assumes the body holds at least 50 bytes, or the first copy throws; the buffer is
        // exactly 50 plus the key length.
        byte[] signInput = new byte[key.length + 50];
        System.arraycopy(this.body, 0, signInput, 0, 50);
        System.arraycopy(key, 0, signInput, 50, key.length);
        // The digest is hex-encoded and fills the sign slot of the query string.
        params[4] = ByteWriter.toHex(DigestUtil.digest(signInput, "MD5"));
        return String.format("http://logs.amap.com/ws/log/upload?product=%s&type=%s&platform=%s&channel=%s&sign=%s", params);
    }
}
