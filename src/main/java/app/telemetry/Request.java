package app.telemetry;

import java.util.Map;

/** An HTTP request for HttpExecutor: POSTs the body when there is one, else GETs the URL with its params. */
public abstract class Request {
    public int readTimeout = 20000;

    public int connectTimeout = 20000;

    public String token;

    public abstract String getUrl();

    public Map<String, String> getHeaders() {
        return null;
    }

    public Map<String, String> getParams() {
        return null;
    }

    public byte[] getBody() {
        return null;
    }
}
