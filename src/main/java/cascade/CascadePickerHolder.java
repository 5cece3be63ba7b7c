package cascade;

import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import adapter.ArrayWheelAdapter;
import area.AreaData;
import callback.OnChangeCallback;
import com.zentanex.social.youpu.R;

/**
 * The year, month and day wheels of the date picker. In lunar mode the month wheel lists the
 * year's lunar months, leap month included, and the day wheel the days of the chosen month.
 */
public class CascadePickerHolder {
  public final WheelView provinceWheel;
  public final WheelView cityWheel;
  public final WheelView districtWheel;
  public final int offset;
  public OnChangeCallback changeCallback;
  public boolean lunar;

  public CascadePickerHolder(View root, int startYear, int endYear) {
    provinceWheel = root.findViewById(R.id.year);
    cityWheel = root.findViewById(R.id.month);
    districtWheel = root.findViewById(R.id.day);
    offset = startYear;
    List<String> years = new ArrayList<>();
    for (int y = startYear; y <= endYear; y++) years.add(String.valueOf(y));
    provinceWheel.setAdapter(new ArrayWheelAdapter<>(years));
  }

  /** Shows year/month/day of the given calendar, solar or lunar. */
  public void setLunar(boolean lunar, int year, int month, int day) {
    this.lunar = lunar;
    provinceWheel.setCurrentItem(year - offset);
    if (lunar) {
      provinceWheel.listener = new ProvinceWheelListener(this);
      cityWheel.listener = new CityWheelListener(this);
      cityWheel.setAdapter(new ArrayWheelAdapter<>(AreaData.childLabels(year)));
      cityWheel.setCurrentItem(month - 1);
      districtWheel.setAdapter(new ArrayWheelAdapter<>(AreaData.labels(AreaData.childCount(year, month))));
    } else {
      provinceWheel.listener = index -> solarDays();
      cityWheel.listener = index -> solarDays();
      List<String> months = new ArrayList<>();
      for (int m = 1; m <= 12; m++) months.add(String.valueOf(m));
      cityWheel.setAdapter(new ArrayWheelAdapter<>(months));
      cityWheel.setCurrentItem(month - 1);
      solarDays();
    }
    districtWheel.setCurrentItem(day - 1);
  }

  private void solarDays() {
    Calendar cal = Calendar.getInstance();
    cal.clear();
    cal.set(provinceWheel.getCurrentItem() + offset, cityWheel.getCurrentItem(), 1);
    List<String> days = new ArrayList<>();
    for (int d = 1; d <= cal.getActualMaximum(Calendar.DAY_OF_MONTH); d++) days.add(String.valueOf(d));
    districtWheel.setAdapter(new ArrayWheelAdapter<>(days));
  }

  /** The chosen day as solar time in millis. */
  public long getTime() {
    int year = provinceWheel.getCurrentItem() + offset;
    int day = districtWheel.getCurrentItem() + 1;
    if (!lunar) {
      Calendar cal = Calendar.getInstance();
      cal.clear();
      cal.set(year, cityWheel.getCurrentItem(), day);
      return cal.getTimeInMillis();
    }
    int leap = AreaData.insertedIndex(year);
    int position = cityWheel.getCurrentItem();
    boolean isLeap = leap != 0 && position == leap;
    int month = leap != 0 && position >= leap ? position : position + 1;
    return AreaData.toSolarMillis(year, month, isLeap, day);
  }
}
