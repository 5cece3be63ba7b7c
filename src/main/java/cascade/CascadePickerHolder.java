/*
 * Finds the year, month and day wheels in a root view and keeps them in step. The year wheel lists
 * startYear to endYear, so a year's wheel index is the year minus offset. setLunar fills the month
 * and day wheels and installs the listeners that rebuild the day list when the year or month
 * moves. In lunar mode that work goes to YearWheelListener and MonthWheelListener, which read the
 * wheels and offset back through this holder. getTime turns the current wheel positions into solar
 * millis.
 */
package cascade;

import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import adapter.ArrayWheelAdapter;
import area.LunarMonths;
import callback.OnChangeCallback;
import com.zentanex.social.youpu.R;

/**
 * The year, month and day wheels of the date picker. In lunar mode the month wheel lists the
 * year's lunar months, leap month included, and the day wheel the days of the chosen month.
 */
public class CascadePickerHolder {
  public final WheelView yearWheel;
  public final WheelView monthWheel;
  public final WheelView dayWheel;
  public final int offset;
  public OnChangeCallback changeCallback;
  public boolean lunar;

  public CascadePickerHolder(View root, int startYear, int endYear) {
    yearWheel = root.findViewById(R.id.year);
    monthWheel = root.findViewById(R.id.month);
    dayWheel = root.findViewById(R.id.day);
    offset = startYear;
    List<String> years = new ArrayList<>();
    for (int y = startYear; y <= endYear; y++) years.add(String.valueOf(y));
    yearWheel.setAdapter(new ArrayWheelAdapter<>(years));
  }

  /** Shows year/month/day of the given calendar, solar or lunar. */
  public void setLunar(boolean lunar, int year, int month, int day) {
    this.lunar = lunar;
    // The wheel index is the year minus offset. For example, startYear 1950 and year 1990 give
    // index 40.
    yearWheel.setCurrentItem(year - offset);
    if (lunar) {
      yearWheel.listener = new YearWheelListener(this);
      monthWheel.listener = new MonthWheelListener(this);
      monthWheel.setAdapter(new ArrayWheelAdapter<>(LunarMonths.monthLabels(year)));
      // The month argument is 1-based and the wheel position 0-based, so month 1 selects position
      // 0.
      monthWheel.setCurrentItem(month - 1);
      dayWheel.setAdapter(new ArrayWheelAdapter<>(LunarMonths.dayLabels(LunarMonths.monthDays(year, month))));
    } else {
      // In solar mode a move of either wheel rebuilds only the day list, and no change callback
      // fires.
      yearWheel.listener = index -> solarDays();
      monthWheel.listener = index -> solarDays();
      List<String> months = new ArrayList<>();
      for (int m = 1; m <= 12; m++) months.add(String.valueOf(m));
      monthWheel.setAdapter(new ArrayWheelAdapter<>(months));
      monthWheel.setCurrentItem(month - 1);
      solarDays();
    }
    // The day is set after the day adapter is built, so the index is checked against the new
    // month's list.
    dayWheel.setCurrentItem(day - 1);
  }

  private void solarDays() {
    Calendar cal = Calendar.getInstance();
    cal.clear();
    // Calendar months are 0-based, so the wheel position goes in unchanged. clear() drops the
    // current time fields first. For example, position 1 in 2024 is February, which gives 29 day
    // labels.
    cal.set(yearWheel.getCurrentItem() + offset, monthWheel.getCurrentItem(), 1);
    List<String> days = new ArrayList<>();
    for (int d = 1; d <= cal.getActualMaximum(Calendar.DAY_OF_MONTH); d++) days.add(String.valueOf(d));
    dayWheel.setAdapter(new ArrayWheelAdapter<>(days));
  }

  /** The chosen day as solar time in millis. */
  public long getTime() {
    int year = yearWheel.getCurrentItem() + offset;
    int day = dayWheel.getCurrentItem() + 1;
    if (!lunar) {
      Calendar cal = Calendar.getInstance();
      cal.clear();
      cal.set(year, monthWheel.getCurrentItem(), day);
      return cal.getTimeInMillis();
    }
    int leap = LunarMonths.leapMonth(year);
    int position = monthWheel.getCurrentItem();
    // With leapMonth 4, positions 0 to 3 are months 1 to 4, position 4 is the leap fourth month,
    // and position 5 is month 5.
    boolean isLeap = leap != 0 && position == leap;
    int month = leap != 0 && position >= leap ? position : position + 1;
    return LunarMonths.toSolarMillis(year, month, isLeap, day);
  }
}
