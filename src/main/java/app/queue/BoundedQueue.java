/*
 * Combines SimpleQueue with RxJava Disposable and adds a remaining-capacity query taking an int.
 */
package app.queue;

import io.reactivex.disposables.Disposable;

public interface BoundedQueue<T> extends Disposable, SimpleQueue<T> {
	int remainingCapacity(int i);
}
