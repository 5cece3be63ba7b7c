/*
 * Turns a NumberPicker into a wheel whose values are item indexes from 0 to count minus 1, with
 * labels taken from the adapter. Every value change goes to the listener field, if one is set.
 */
package cascade;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import adapter.ArrayWheelAdapter;
import listener.WheelItemSelectedListener;

/** One wheel of a picker: shows its adapter's items and reports the item it stops on. */
public class WheelView extends NumberPicker {
  public ArrayWheelAdapter<?> adapter;
  public WheelItemSelectedListener listener;

  public WheelView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOnValueChangedListener((picker, oldVal, newVal) -> {
      if (listener != null) listener.onItemSelected(newVal);
    });
  }

  public void setAdapter(ArrayWheelAdapter<?> adapter) {
    this.adapter = adapter;
    int current = getValue();
    // There is always at least one slot, so the max value stays non-negative for an empty adapter;
    // that slot's label stays null.
    String[] labels = new String[Math.max(1, adapter.getItemsCount())];
    for (int i = 0; i < adapter.getItemsCount(); i++) labels[i] = String.valueOf(adapter.getItem(i));
    // The old labels are dropped before the range changes, so the picker never pairs them with the
    // new range.
    setDisplayedValues(null);
    setMinValue(0);
    setMaxValue(labels.length - 1);
    setDisplayedValues(labels);
    // The previous position is kept but clamped to the last item. For example, position 30 with 28
    // labels becomes 27.
    setValue(Math.min(current, labels.length - 1));
  }

  public int getCurrentItem() {
    return getValue();
  }

  public void setCurrentItem(int item) {
    setValue(item);
  }
}
