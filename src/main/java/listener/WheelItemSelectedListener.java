package listener;

/** Told the new position when a wheel stops on an item. */
public interface WheelItemSelectedListener {
  void onItemSelected(int index);
}
