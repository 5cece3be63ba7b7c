/*
 * Holds a request whose URL, headers, query params, body, response, cacheability and ETag are
 * public fields that callers assign directly. Each overridden getter returns its field unchanged,
 * so a field left unset yields null, except url, which starts empty, and cacheable, which starts
 * false.
 */
package app.telemetry;

import android.content.Context;

import java.util.Map;

public class MutableRequest extends BaseRequest {
  public Map<String, String> headers = null;
  public String url = "";
  public byte[] body = null;
  public byte[] response = null;
  public boolean cacheable = false;
  public String etag = null;
  public Map<String, String> params = null;

  public MutableRequest(Context context, RequestConfig requestConfig) {
    super(context, requestConfig);
  }

  @Override
  public Map<String, String> getHeaders() {
    return headers;
  }

  @Override
  public Map<String, String> getParams() {
    return params;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public byte[] getBody() {
    return body;
  }

  @Override
  public byte[] getResponse() {
    return response;
  }

  @Override
  public boolean isCacheable() {
    return cacheable;
  }

  @Override
  public String getEtag() {
    return etag;
  }
}
