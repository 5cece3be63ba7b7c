package androidx.fragment.app;

/** The SDK's HTTP response holder, under the name its caller imports: a is the response body. */
public class g0_2 {
    public final byte[] a;

    public g0_2(byte[] body) {
        a = body;
    }
}
