package options;

import android.content.Context;

import picker.TimeSelectedListener;

/** Settings of a picker dialog; type 2 is the date picker. */
public class PickerOptions {
  public static final int TYPE_PICKER_TIME = 2;
  public final int type;
  public Context context;
  public TimeSelectedListener timeSelectListener;
  public boolean isLunarCalendar;
  public int startYear = 1950;
  public int endYear = 2020;

  public PickerOptions(int type) {
    this.type = type;
  }
}
