package worker;

import android.os.Handler;

import java.util.concurrent.Callable;

/**
 * A pool of worker threads, each calling task again and again until stopped, and sending message 0
 * to handler after each call that did some work. While paused they wait.
 */
public class WorkerPool {
    public volatile boolean paused;
    private final Thread[] threads;

    public WorkerPool(int count, Handler handler, Callable<Boolean> task) {
        threads = new Thread[count];
        for (int i = 0; i < count; i++) {
            threads[i] = new Thread(() -> {
                try {
                    while (!Thread.currentThread().isInterrupted()) {
                        if (paused) {
                            Thread.sleep(50);
                        } else {
                            if (task.call()) {
                                handler.sendEmptyMessage(0);
                            }
                        }
                    }
                } catch (InterruptedException e) {
                    // stopped
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, "tile-worker-" + i);
            threads[i].setDaemon(true);
        }
    }

    public void start() {
        for (Thread thread : threads) {
            thread.start();
        }
    }

    public void stop() {
        for (Thread thread : threads) {
            thread.interrupt();
        }
    }
}
