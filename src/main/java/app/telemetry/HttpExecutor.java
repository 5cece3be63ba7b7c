/*
 * Turns a Request into one HTTP call. The scheme and host of the URL are swapped for
 * SearchSettings' server, and params are appended as an encoded query. Headers and any body are
 * then sent, and the response body is read into an HttpResponse, unzipped when it is gzip. Every
 * I/O failure comes out as a NetworkException.
 */
package app.telemetry;

import androidx.fragment.app.HttpResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import settings.SearchSettings;

/**
 * Sends SDK requests over HttpURLConnection. The host of every URL is replaced by
 * SearchSettings.server, the local stand-in of the SDK's servers.
 */
public class HttpExecutor {
    private static final HttpExecutor instance = new HttpExecutor();

    /** One executor serves both kinds of caller. */
    public static HttpExecutor getInstance(boolean shared) {
        // The shared flag is ignored, so every caller gets the same instance.
        return instance;
    }

    public byte[] send(Request request) throws NetworkException {
        return sendForResponse(request, true).body;
    }

    public HttpResponse sendForResponse(Request request, boolean followRedirects) throws NetworkException {
        try {
            StringBuilder url = new StringBuilder(request.getUrl().replaceFirst("^https?://[^/]+", SearchSettings.getInstance().server));
            Map<String, String> params = request.getParams();
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    // The first parameter gets "?" and later ones get "&", so a URL that already
                    // has a query is extended with "&". Values are URL-encoded but keys are not.
                    url.append(url.indexOf("?") < 0 ? '?' : '&').append(param.getKey()).append('=')
                            .append(URLEncoder.encode(param.getValue(), "UTF-8"));
                }
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            connection.setConnectTimeout(request.connectTimeout);
            connection.setReadTimeout(request.readTimeout);
            connection.setInstanceFollowRedirects(followRedirects);
            Map<String, String> headers = request.getHeaders();
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    // Headers with a null value are skipped.
                    if (header.getValue() != null) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
            }
            byte[] body = request.getBody();
            if (body != null) {
                // Setting doOutput lets the body be written, which also turns a default GET into a
                // POST.
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            // Any status outside 200-299 becomes a NetworkException, including a redirect that was
            // not followed.
            if (connection.getResponseCode() / 100 != 2) {
                throw new NetworkException("http\u8fde\u63a5\u5931\u8d25 - ConnectionException");
            }
            InputStream in = connection.getInputStream();
            if ("gzip".equals(connection.getContentEncoding())) {
                in = new GZIPInputStream(in);
            }
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies the stream in 4096-byte chunks until it reaches the end.
            for (int n; (n = in.read(buffer)) > 0; ) {
                data.write(buffer, 0, n);
            }
            in.close();
            return new HttpResponse(data.toByteArray());
        } catch (UnknownHostException e) {
            throw new NetworkException("\u670d\u52a1\u5668\u8fde\u63a5\u5931\u8d25 - UnknownServiceException");
        } catch (SocketException e) {
            throw new NetworkException("socket \u8fde\u63a5\u5f02\u5e38 - SocketException");
        } catch (IOException e) {
            throw new NetworkException("http\u8fde\u63a5\u5931\u8d25 - ConnectionException");
        }
    }
}
