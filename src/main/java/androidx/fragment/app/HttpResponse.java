package androidx.fragment.app;

/** The SDK's HTTP response holder, under the package its caller imports. */
public class HttpResponse {
    public final byte[] body;

    public HttpResponse(byte[] body) {
        this.body = body;
    }
}
