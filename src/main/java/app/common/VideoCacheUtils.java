package app.common;

import java.util.Calendar;

public class VideoCacheUtils {
  /**
   * Built from AppHolder.application when the class loads, so that field must be set before this
   * class is first used.
   */
  public static String cacheDir = AppHolder.application.getCacheDir() + "/VideoProcessor";

  /**
   * Compares the year and day of year in the default time zone. A null argument throws
   * NullPointerException when unboxed.
   */
  public static boolean isSameDay(Long millis) {
    Calendar now = Calendar.getInstance();
    Calendar day = Calendar.getInstance();
    day.setTimeInMillis(millis);
    return day.get(Calendar.YEAR) == now.get(Calendar.YEAR)
        && now.get(Calendar.DAY_OF_YEAR) - day.get(Calendar.DAY_OF_YEAR) == 0;
  }
}
