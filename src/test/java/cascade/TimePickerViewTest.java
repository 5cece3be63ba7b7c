/*
 * Tests the cascading year, month and day wheels of a time picker dialog in lunar and solar modes.
 * open builds and shows the picker from PickerOptions, with a listener that stores the chosen date
 * in picked. The tests set wheel positions and fire each wheel's selection listener by hand so the
 * dependent wheels are rebuilt. confirm then presses submit and formats the stored date.
 */
package cascade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import options.PickerOptions;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class TimePickerViewTest {
  private Date picked;

  private TimePickerView open(boolean lunar) {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    PickerOptions options = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
    options.context = activity;
    options.isLunarCalendar = lunar;
    options.timeSelectListener = (date, view) -> picked = date;
    TimePickerView picker = new TimePickerView(options);
    picker.show();
    return picker;
  }

  private String confirm(TimePickerView picker) {
    picker.dialog.findViewById(com.zentanex.social.youpu.R.id.btnSubmit).performClick();
    // Idling the main looper lets the select listener run before picked is read.
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(picked);
  }

  @Test
  public void lunarYearWheelRebuildsMonthsWithTheLeapMonthAndDays() {
    TimePickerView picker = open(true);
    CascadePickerHolder holder = picker.holder;
    // Year positions count from holder.offset, so 2020 sits at index 2020 minus the offset.
    holder.yearWheel.setCurrentItem(2020 - holder.offset);
    holder.monthWheel.setCurrentItem(4);
    // The listener is called by hand so the month and day wheels are rebuilt for the new year.
    holder.yearWheel.listener.onItemSelected(2020 - holder.offset);
    // Lunar 2020 has a leap fourth month, which gives 13 month entries, with the leap month at
    // index 4 right after 四月.
    assertEquals(13, holder.monthWheel.getMaxValue() + 1);
    assertEquals("闰四月", holder.monthWheel.getDisplayedValues()[4]);
    // Max values are zero-based indices: 29 means the month at index 4 before the rebuild has 30
    // days, and the leap month selected next has 29, so its max is 28.
    assertEquals(29, holder.dayWheel.getMaxValue());
    holder.monthWheel.setCurrentItem(4);
    holder.monthWheel.listener.onItemSelected(4);
    assertEquals(28, holder.dayWheel.getMaxValue());
    holder.monthWheel.setCurrentItem(0);
    holder.monthWheel.listener.onItemSelected(0);
    holder.dayWheel.setCurrentItem(0);
    // lunar 2020 正月初一 is 25 January 2020
    assertEquals("2020-01-25", confirm(picker));
  }

  @Test
  public void solarMonthChangeClampsTheDayAndConfirmGivesTheDate() {
    TimePickerView picker = open(false);
    CascadePickerHolder holder = picker.holder;
    holder.yearWheel.setCurrentItem(2001 - holder.offset);
    holder.monthWheel.setCurrentItem(0);
    holder.monthWheel.listener.onItemSelected(0);
    // Index 30 is day 31 of January.
    holder.dayWheel.setCurrentItem(30);
    holder.monthWheel.setCurrentItem(1);
    holder.monthWheel.listener.onItemSelected(1);
    // Moving to February 2001, which is not a leap year, limits the wheel to 28 days, index 27,
    // and pulls the chosen 31st down to the 28th.
    assertTrue(holder.dayWheel.getMaxValue() == 27);
    assertEquals("2001-02-28", confirm(picker));
  }
}
