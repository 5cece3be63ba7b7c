package impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** A surface handed to the camera later; terminationCompleter is completed when it is no longer used. */
public class DeferrableSurface {
    public final Object lock = new Object();
    public CallbackToFutureAdapter.Completer<Void> terminationCompleter;
}
