package messaging;

import com.netease.nimlib.sdk.Observer;

/** Marks the watcher's SDK init as done and runs its work, once. */
public final class InitCompleteObserver implements Observer<Boolean> {
    public final SdkInitWatcher watcher;

    public InitCompleteObserver(SdkInitWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onEvent(Boolean completed) {
        if (Boolean.TRUE.equals(completed) && !watcher.initCompleted) {
            watcher.initCompleted = true;
            watcher.onInitCompleted.run();
        }
    }
}
