package area;

import android.icu.util.ChineseCalendar;

import java.util.ArrayList;
import java.util.List;

/**
 * Lunar calendar facts for the date wheels: a year's months (with its leap month, if any) and the
 * length of each, computed by the platform's Chinese calendar.
 */
public final class LunarMonths {
  private static final String[] MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};
  private static final String[] TENS = {"初", "十", "廿", "三"};
  private static final String[] UNITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

  /** Each month of lunar year {@code year}: {month 1..12, 1 if leap, days}. */
  static List<int[]> months(int year) {
    ChineseCalendar cal = new ChineseCalendar();
    cal.clear();
    cal.set(ChineseCalendar.EXTENDED_YEAR, year + 2637);
    cal.set(ChineseCalendar.MONTH, 0);
    cal.set(ChineseCalendar.DAY_OF_MONTH, 1);
    List<int[]> months = new ArrayList<>();
    while (cal.get(ChineseCalendar.EXTENDED_YEAR) == year + 2637) {
      months.add(new int[] {cal.get(ChineseCalendar.MONTH) + 1, cal.get(ChineseCalendar.IS_LEAP_MONTH),
          cal.getActualMaximum(ChineseCalendar.DAY_OF_MONTH)});
      cal.add(ChineseCalendar.MONTH, 1);
    }
    return months;
  }

  /** The leap month of the year (1..12), or 0 when it has none. */
  public static int leapMonth(int year) {
    for (int[] m : months(year)) {
      if (m[1] == 1) return m[0];
    }
    return 0;
  }

  /** Days of the leap month, or 0. */
  public static int leapMonthDays(int year) {
    for (int[] m : months(year)) {
      if (m[1] == 1) return m[2];
    }
    return 0;
  }

  /** Days of the ordinary month {@code month} (1..12). */
  public static int monthDays(int year, int month) {
    for (int[] m : months(year)) {
      if (m[1] == 0 && m[0] == month) return m[2];
    }
    return 0;
  }

  /** The month names in order, the leap month included. */
  public static List<String> monthLabels(int year) {
    List<String> labels = new ArrayList<>();
    for (int[] m : months(year)) {
      labels.add((m[1] == 1 ? "闰" : "") + MONTHS[m[0] - 1]);
    }
    return labels;
  }

  /** Day names 初一 .. for a month of {@code count} days. */
  public static List<String> dayLabels(int count) {
    List<String> labels = new ArrayList<>();
    for (int d = 1; d <= count; d++) {
      labels.add(d == 10 ? "初十" : d == 20 ? "二十" : d == 30 ? "三十" : TENS[d / 10] + UNITS[d % 10]);
    }
    return labels;
  }

  /** The solar date of a lunar day. */
  public static long toSolarMillis(int year, int month, boolean leap, int day) {
    ChineseCalendar cal = new ChineseCalendar();
    cal.clear();
    cal.set(ChineseCalendar.EXTENDED_YEAR, year + 2637);
    cal.set(ChineseCalendar.MONTH, month - 1);
    cal.set(ChineseCalendar.IS_LEAP_MONTH, leap ? 1 : 0);
    cal.set(ChineseCalendar.DAY_OF_MONTH, day);
    return cal.getTimeInMillis();
  }
}
