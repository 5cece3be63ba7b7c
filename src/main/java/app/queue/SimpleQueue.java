/*
 * Declares minimal queue operations; poll may throw a checked Exception.
 */
package app.queue;

public interface SimpleQueue<T> {
	void clear();

	boolean isEmpty();

	boolean offer(T t);

	T poll() throws Exception;
}
