package futures;

import com.google.common.util.concurrent.ListenableFuture;

/** Turns a finished value into the next future of a chain. */
public interface AsyncFunction {
    ListenableFuture apply(Object input) throws Exception;
}
