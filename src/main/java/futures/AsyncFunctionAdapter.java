package futures;

import com.google.common.util.concurrent.ListenableFuture;

import functions.Mapper;

/** An AsyncFunction from a plain mapper: its result comes back as a finished future. */
public final class AsyncFunctionAdapter implements AsyncFunction {
    public final Mapper mapper;

    public AsyncFunctionAdapter(Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public ListenableFuture apply(Object input) {
        return Futures.immediateFuture(mapper.apply(input));
    }
}
