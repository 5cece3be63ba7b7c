/*
 * Wraps a caller's list as one wheel's items; the count and each item are read straight from that
 * list.
 */
package adapter;

import java.util.List;

/** The items of one wheel. */
public class ArrayWheelAdapter<T> {
  public final List<T> items;

  public ArrayWheelAdapter(List<T> items) {
    this.items = items;
  }

  public int getItemsCount() {
    return items.size();
  }

  public T getItem(int index) {
    return items.get(index);
  }
}
